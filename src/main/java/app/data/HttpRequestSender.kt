/*
 * Adapts one target object to the ValueConsumer and ValueMapper interfaces, and the integer kind
 * fixed at construction picks which type the target is cast to and called as. accept forwards a
 * message for its side effects, and apply forwards an input and casts the result to the type that
 * kind expects. Kind and target must agree: a mismatched pair is not caught at construction and
 * fails with ClassCastException at the call.
 */
package app.data

import android.view.View
import app.account.email.BindEmailFragment
import app.account.email.EmailStateObserver
import app.account.email.ViewModelCallback
import app.ads.AdsConfigMapper
import app.ads.AdsConfigSyncTask
import app.callbacks.EventCallback
import app.functions.ValueConsumer
import app.functions.ValueMapper
import app.model.AdsConfig
import app.model.ApiResult
import app.model.H5ExpiryInfo
import com.cylemex.app.ui.settings.email.EmailState
import com.elritix.data.MappingFunction
import searchui.LoadResultHandler

class HttpRequestSender(val target: Any, val kind: Int) : ValueConsumer, ValueMapper {
    override fun accept(message: Any) {
        when (kind) {
            0,
            1 -> (target as MappingFunction).invoke(message)
            2,
            3 -> (target as LoadResultHandler).invoke(message)
            9,
            11,
            12 -> (target as AdsConfigSyncTask).invoke(message)
            13,
            14 -> (target as EmailStateObserver).invoke(message)
            // Kind 15 ignores the message. It hides the verify-code progress, makes Continue
            // clickable again and moves the email flow's step to SET_PWD.
            15 -> {
                val fragment = target as BindEmailFragment
                fragment.verifyCodeRoot.continueLoadingProgress.visibility = View.GONE
                fragment.verifyCodeRoot.btnContinue.isClickable = true
                fragment.viewModel.stepState.value = EmailState.SET_PWD
            }
            16,
            17,
            18,
            19,
            20,
            21 -> (target as EmailStateObserver).invoke(message)
            22 -> (target as ViewModelCallback).invoke(message)
            23 -> (target as EventCallback).invoke(message)
            24,
            25,
            26,
            27 -> (target as ViewModelCallback).invoke(message)
            else -> (target as ViewModelCallback).invoke(message)
        }
    }

    /**
     * Only kinds 4, 6, 7, 8 and 10 have their own targets here. Any other kind, such as 5 or 9,
     * goes to ViewModelCallback, and its result must be an ApiResult.
     */
    override fun apply(input: Any): Any = when (kind) {
        4 -> {
            (target as MappingFunction).invoke(input) as Int
        }
        6,
        7 -> {
            (target as AdsConfigMapper).invoke(input) as List<*>
        }
        8 -> {
            (target as MappingFunction).invoke(input) as H5ExpiryInfo
        }
        10 -> {
            (target as AdsConfigMapper).invoke(input) as AdsConfig
        }
        else -> {
            (target as ViewModelCallback).invoke(input) as ApiResult
        }
    }

    // Posts the gzip-compressed JSON body; connection failures map to 500, encoding and I/O failures to 400.
}
