package com.cylemex.app.ui.web

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.subjects.PublishSubject
import state.CollectLoadResult

/**
 * State of the web page screen, shared by the activity's fragments and its menu: the page title,
 * the page's menu items and metas, and the state of the page's requests.
 */
class ExternalWebViewModel : ViewModel() {
    val title = MutableLiveData<String>()

    /** Extra items of the page menu, as the page declares them (icon, title, action). */
    val items = MutableLiveData<List<Bundle>>()

    /** The metas the page declares. */
    val metas = MutableLiveData<Bundle>()

    val pageState: PublishSubject<CollectLoadResult<*>> = PublishSubject.create()
}
