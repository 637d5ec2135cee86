/*
 * Shows the first-run privacy agreement as a dialog that cannot be cancelled, with agree and
 * disagree buttons and a description whose text becomes clickable spans. onCreateDialog builds the
 * window, onCreateView inflates the layout into mBinding, onStart sizes the window, and
 * onViewCreated wires the listeners, so mBinding is set before it is read. The hosting activity
 * assigns privacyListener. The same screen name feeds both tracking callbacks.
 */
package com.cylemex.app.ui.splash

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.facebook.appevents.g_2
import com.novelyouth.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.binding.PrivacyDialogBinding
import org.json.JSONObject
import text.TextLinkBuilder

class PrivacyAgreementDialog : DialogFragment(), ScreenAutoTracker {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: PrivacyDialogBinding
    /**
     * SplashActivity sets this before showing the dialog; a fragment recreated by the system
     * starts with null here.
     */
    var privacyListener: SplashAdListener? = null

    override fun getScreenUrl(): String {
        return "privacy_agreement"
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            put("\$title", "privacy_agreement")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen).apply {
            // Together with the next line, this means back presses and outside taps do not close
            // the dialog, so only the buttons or the key listener can act.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener(BackKeyListener())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment's own layoutInflater is used with no parent, so the XML root's layout
        // params are dropped; onStart sizes the window instead.
        val layout = layoutInflater.inflate(R.layout.dialog_privacy_agreement, null, false)
        mBinding = PrivacyDialogBinding.bind(layout)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The width comes from g_2.a(300) and the height wraps the content; the dialog window
        // exists by onStart.
        dialog?.window?.setLayout(g_2.a(300), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons share one listener class, told apart by the integer: 0 for agree, 1 for
        // disagree.
        mBinding.privacyAgree.setOnClickListener(DialogClickListener(this, 0))
        mBinding.privacyDisagree.setOnClickListener(DialogClickListener(this, 1))
        val linkBuilder = TextLinkBuilder(getString(R.string.splash_privacy_desc))
            .apply {
                parse()
                setListener(SplashAdListener(this@PrivacyAgreementDialog))
            }
        // Without LinkMovementMethod, taps on the spans built below would not reach their click
        // handlers.
        mBinding.privacyDesc.movementMethod = LinkMovementMethod.getInstance()
        mBinding.privacyDesc.text = TextLinkBuilder.build(linkBuilder, requireContext())
    }
}
