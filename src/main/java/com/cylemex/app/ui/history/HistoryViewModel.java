/*
 * Holds the history screen's state and requests up to 50 drama records as soon as the ViewModel is
 * built, but only when AppDataProvider.hasBalance() returns true. The record stream's item and
 * error consumers are each a FeedLoadCallback (kinds 0 and 1) wrapped in a FeedBackDispatcher. The
 * resulting subscription goes into a CompositeDisposable, which onCleared clears so no callback
 * outlives the ViewModel.
 */
package com.cylemex.app.ui.history;

import app.adapter.WrapperAdapter;

import androidx.lifecycle.ViewModel;

import com.cylemex.app.ui.feedback.submit.FeedBackDispatcher;

import app.data.AppDataProvider;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public final class HistoryViewModel extends ViewModel {

    public final CompositeDisposable disposables;
    public final PublishSubject<Object> stateSubject;
    public final WrapperAdapter scheduler;
    public final BehaviorSubject<Object> eventSubject;

    public HistoryViewModel() {
        CompositeDisposable disposables = new CompositeDisposable();
        this.disposables = disposables;
        PublishSubject<Object> stateSubject = PublishSubject.create();
        this.stateSubject = stateSubject;
        WrapperAdapter wrapperAdapter = AppDataProvider.createReadRepository();
        this.scheduler = wrapperAdapter;
        BehaviorSubject<Object> eventSubject = BehaviorSubject.create();
        this.eventSubject = eventSubject;
        // loadHistory reads scheduler and disposables, so both must be assigned before this call.
        this.loadHistory();
    }

    @Override
    public final void onCleared() {
        // clear() disposes every held subscription and leaves the container usable.
        this.disposables.clear();
    }

    public final void loadHistory() {
        Disposable result;
        // If the check fails, nothing is requested and no subscription is added.
        if (AppDataProvider.hasBalance()) {
            WrapperAdapter wrapperAdapter = this.scheduler;
            Flowable<?> records = wrapperAdapter.loadDramaRecords(50);
            FeedLoadCallback callback2 = new FeedLoadCallback(this, 0);
            FeedBackDispatcher consumer1 = new FeedBackDispatcher(callback2, 14);
            FeedLoadCallback callback = new FeedLoadCallback(this, 1);
            FeedBackDispatcher consumer3 = new FeedBackDispatcher(callback, 15);
            result = records.subscribe(consumer1, consumer3);
            this.disposables.add(result);
        }
    }
}
