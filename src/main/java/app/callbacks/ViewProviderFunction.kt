/*
 * Builds one of five objects for a home fragment when invoked, chosen by type: a view model, a
 * refresh task, or a Disposable from subscribing to a button's clicks. View models come from
 * ViewModelProvider, so repeated calls on the same store return the same instance, while each
 * other call makes a new task or subscription. The button branches need owner.binding to be
 * non-null.
 */
package app.callbacks

import androidx.lifecycle.ViewModelProvider
import com.cylemex.app.ui.main.MainViewModel
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit

/**
 * Lazily provides an object for [owner]; [type] selects which one is built.
 */
class ViewProviderFunction(
    val owner: HomeFragment,
    val type: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (this.type) {
            1 -> {
                // The activity's store scopes MainViewModel to the activity rather than to this
                // fragment.
                val parentFragment = owner.requireActivity()
                return ViewModelProvider(
                    parentFragment.viewModelStore, 
                    ViewModelFactory(8)
                )[MainViewModel::class.java]
            }

            2 -> {
                return HomeRefreshTask(owner)
            }

            3 -> {
                val rewardsCloseButton = owner.binding!!.rewardsCloseButton
                // Errors go to RxJava's missing-error default because no handler of its own is
                // given.
                return rewardsCloseButton.clicks()
                    .subscribe(
                        CallbackDispatcher(HomeFeedCallback(owner, 6), 7),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION
                    )
            }

            0 -> {
                return ViewModelProvider(
                    owner.viewModelStore, 
                    ViewModelFactory(0)
                )[ShortPlayViewModel::class.java]
            }

            else -> {
                val tabMoreButton = owner.binding!!.tabMoreButton
                // throttleFirst passes the first click and drops any others within 500 ms; clicks
                // at 0, 200 and 600 ms let through only 0 and 600.
                return tabMoreButton.clicks()
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(
                        CallbackDispatcher(HomeFeedCallback(owner, 7), 8),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION
                    )
            }
        }
    }
}
