package com.cylemex.app

import androidx.lifecycle.Observer
import androidx.work.WorkInfo

/**
 * Watches the popup-configuration fetch for [page]: once it has succeeded, the page's popups are
 * handled with the fresh data.
 */
class PageDataObserver(val fragment: ActionDialogDelegateFragment, val page: String) : Observer<WorkInfo?> {
    override fun onChanged(info: WorkInfo?) {
        if (info?.state == WorkInfo.State.SUCCEEDED) {
            fragment.cyleMexApp.appGraph?.let { fragment.handlePageData(page, it) }
        }
    }
}
