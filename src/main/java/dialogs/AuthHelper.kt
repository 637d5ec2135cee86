/*
 * Shows a full-screen loading dialog with an optional message; the message must be set before
 * show(), which copies it into the text view.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.novelyouth.app.R

class AuthHelper(context: Context) :
    Dialog(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen) {
    lateinit var mTextView: TextView

    @JvmField
    var message: String? = null

    /**
     * Back press cancels the dialog, but a touch outside it does not.
     */
    init {
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        // The text view exists only after onCreate, which Dialog.show() triggers first, so show()
        // can safely write to it.
        mTextView = findViewById(R.id.dialog_loading_text)!!
        if (window != null) {
            window!!.setGravity(Gravity.CENTER)
        }
    }


    override fun show() {
        super.show()
        // A message set after show() appears only at the next show() call.
        if (message != null) mTextView.text = message
    }

    fun setMessage(message: String) {
        this.message = message
    }
}
