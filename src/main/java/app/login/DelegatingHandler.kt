/*
 * Adapts one target object to several callback interfaces (RxJava Function, Consumer and
 * Predicate, adapter item clicks, and Google Play services task listeners), so one class can stand
 * behind many subscriptions. For accept, apply and test, kind decides which type the target is
 * cast to before the value is forwarded. apply and test also cast the target's result to what the
 * caller expects. onComplete, onItemClick, onSuccess and commitContent ignore kind and assume one
 * fixed target type. Each kind must be paired with a matching target, because a mismatch fails
 * with a ClassCastException only when the callback fires.
 */
package app.login

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import app.callbacks.MixedCallback
import app.callbacks.SuccessCallback
import app.profile.ProfileStateObserver
import state.CollectLoadResult
import app.value.ValueHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cylemex.app.ui.player.adapter.PlayerIndexAdapter
import com.elritix.data.MappingFunction
import cytadex.IndexDialog
import group.deny.ad.topon.AdEventHandler
import group.deny.ad.topon.AdRxPredicate
import group.deny.snsauth.AuthFragment
import group.deny.snsauth.GoogleLoginManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import org.reactivestreams.Publisher

class DelegatingHandler(val target: Any, val kind: Int) : Function<Any?, Any?>, Consumer<Any?>, Predicate<Any?>, BaseQuickAdapter.OnItemClickListener, OnSuccessListener<Any?>, OnCompleteListener<Any?> {
    /**
     * Wraps content committed by the keyboard in a ContentInfoCompat and offers it to the target
     * edit text. Returns true only when the view consumes all of it.
     */
    fun commitContent(d1: InputContentInfoCompat, i: Int, bundle: Bundle?): Boolean {
        var bundle = bundle
        // With read permission granted, request it and pass the content info along in the extras.
        if (Build.VERSION.SDK_INT >= 25 && (i and 1) != 0) { try { d1.requestPermission() } catch (e1: Exception) { return false }
            // Reached only after the permission request succeeded; if the request throws, the
            // method returns false and nothing is delivered.
            val parcelable: Parcelable = d1.unwrap() as Parcelable
            if (bundle == null) bundle = Bundle()
            else bundle = Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val e: ContentInfoCompat.Builder
        val target: InputContentInfoCompat = d1
        val data: ClipData = ClipData(target.description, ClipData.Item(target.contentUri))
        // Source 2 marks the content as coming from the input method.
        e = ContentInfoCompat.Builder(data, 2)
        e.setLinkUri(target.linkUri)
        e.setExtras(bundle)
        // performReceiveContent returns the part it did not consume, so null means every item was
        // handled.
        if (ViewCompat.performReceiveContent(this.target as AppCompatEditText, e.build()) == null) return true
        return false
    }

    /**
     * Kinds 1, 3, 9, 12 to 16, 18, 21 and 23 to 27 name the target type explicitly. Any other
     * kind, such as 0 or 2, treats the target as a MappingFunction.
     */
    override fun accept(p1: Any?) {
        when (kind) {
            1 -> (target as ActionDispatcher).invoke(p1)
            3 -> (target as MixedCallback).invoke(p1)
            9 -> (target as MixedCallback).invoke(p1)
            12 -> (target as ProfileStateObserver).invoke(p1)
            13 -> (target as ProfileStateObserver).invoke(p1)
            14 -> (target as ProfileStateObserver).invoke(p1)
            15 -> (target as ProfileStateObserver).invoke(p1)
            16 -> (target as AdEventHandler).invoke(p1)
            18 -> (target as MixedCallback).invoke(p1)
            21 -> (target as AdRxPredicate).invoke(p1)
            23 -> (target as MappingFunction).invoke(p1)
            25 -> (target as MappingFunction).invoke(p1)
            26 -> (target as MappingFunction).invoke(p1)
            27 -> (target as MappingFunction).invoke(p1)
            else -> (target as MappingFunction).invoke(p1)
        }
    }

    /**
     * Each branch casts the target's result to the source type the surrounding stream expects.
     * Kind 5 instead calls a no-argument function, wraps its value in a ValueHolder and ignores
     * the input.
     */
    override fun apply(p1: Any): Any {
        return when (kind) {
            0 -> (target as MappingFunction).invoke(p1) as CollectLoadResult<*>
            2 -> (target as MappingFunction).invoke(p1) as CompletableSource
            4 -> (target as MappingFunction).invoke(p1) as SingleSource<*>
            5 -> ValueHolder((target as Function0<*>).invoke())
            // A null result throws here, since an RxJava mapper may not return null.
            8 -> (target as MappingFunction).invoke(p1)!!
            19 -> (target as MappingFunction).invoke(p1) as Publisher<*>
            else -> (target as MappingFunction).invoke(p1) as CompletableSource
        }
    }

    /**
     * The task's outcome is not checked. When it finishes, the Google sign-in intent is launched
     * through the auth listener, if one is set.
     */
    override fun onComplete(task: Task<Any?>) { 
        val manager = target as GoogleLoginManager
        // Throws if the manager's sign-in client was never created.
        val e = manager.googleSignInClient!!.signInIntent
        val listener = manager.authListener
        if (listener != null) {
            (listener as AuthFragment).launchAuth(e, null)
        }
    }

    /**
     * Looks up the entry through the dialog's own adapter, not the adapter argument. The dialog is
     * dismissed whether or not a callback is set.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        val dialog: IndexDialog = target as IndexDialog
        val callback = dialog.selectionCallback
        if (callback != null) { callback.invoke((dialog.adapter as PlayerIndexAdapter).data[i])
        }
        dialog.dismiss()
    }

    override fun onSuccess(p1: Any?) { 
        (target as SuccessCallback)
            .invoke(p1)
    }

    /**
     * Kinds 6, 7 and 17 choose the target type, and all others use AdRxPredicate. The Boolean cast
     * throws if the target returns anything else.
     */
    override fun test(p1: Any): Boolean {
        return when (kind) {
            6 -> (target as MixedCallback).invoke(p1) as Boolean
            7 -> (target as MappingFunction).invoke(p1) as Boolean
            17 -> (target as MappingFunction).invoke(p1) as Boolean
            else -> (target as AdRxPredicate).invoke(p1) as Boolean
        }
    }

}
