package com.cylemex.app.ui.history;

import app.adapter.WrapperAdapter;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.measurement.internal.y_2;
import com.cylemex.app.ui.feedback.submit.FeedBackDispatcher;

import app.data.AppDataProvider;

import io.reactivex.disposables.a_2;
import io.reactivex.internal.operators.flowable.d0_2;
import io.reactivex.internal.operators.flowable.n_2;

/**
 * Holds the history screen's state and event subjects, and starts loading records as soon as it is
 * constructed.
 */
public final class HistoryViewModel extends ViewModel {

    public final a_2 disposables;
    public final io.reactivex.subjects.f_2 stateSubject;
    public final WrapperAdapter scheduler;
    public final io.reactivex.subjects.c_2 eventSubject;

    public HistoryViewModel() {
        a_2 disposables = new a_2();
        this.disposables = disposables;
        io.reactivex.subjects.f_2 stateSubject = com.mbridge.msdk.advanced.manager.e.i("create(...)");
        this.stateSubject = stateSubject;
        WrapperAdapter wrapperAdapter = AppDataProvider.createReadRepository();
        this.scheduler = wrapperAdapter;
        io.reactivex.subjects.c_2 eventSubject = com.mbridge.msdk.advanced.manager.e.h("create(...)");
        this.eventSubject = eventSubject;
        // Loading starts inside the constructor, so every field above must be assigned before this
        // call.
        this.loadHistory();
    }

    @Override
    public final void onCleared() {
        this.disposables.e();
    }

    public final void loadHistory() {
        io.reactivex.disposables.b_2 result;
        // Nothing is requested or subscribed when hasBalance() is false, so no callback runs on
        // that path.
        if (AppDataProvider.hasBalance()) {
            WrapperAdapter wrapperAdapter = this.scheduler;
            d0_2 records = wrapperAdapter.loadDramaRecords(50);
            // Callback kind 0 is wrapped with dispatcher code 14 in the first stage, and kind 1
            // with code 15 in the second.
            FeedLoadCallback callback2 = new FeedLoadCallback(this, 0);
            FeedBackDispatcher consumer1 = new FeedBackDispatcher(callback2, 14);
            y_2 consumer2 = io.reactivex.internal.functions.b_2.d;
            n_2 withNext = new n_2(records, consumer1, consumer2);
            FeedLoadCallback callback = new FeedLoadCallback(this, 1);
            FeedBackDispatcher consumer3 = new FeedBackDispatcher(callback, 15);
            n_2 withError = new n_2(withNext, consumer2, consumer3);
            result = withError.c();
            // The subscription joins the same disposables container that onCleared acts on.
            this.disposables.b(result);
        }
    }
}
