/*
 * A bottom sheet with three buttons over the share arguments read in initView. Facebook shares the
 * link with the title and description as the quote; Others sends plain text through the system
 * chooser; Cancel only closes. Every button dismisses the sheet after acting.
 */
package share

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ShareDialogBinding
import com.cylemex.app.BaseBottomSheetFragment
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.novelyouth.app.R

/**
 * The share sheet of the Mine tab: shares the server's share info (arguments "title", "des",
 * "img_url", "link") to Facebook or through the system chooser.
 */
class ShareDialogFragment : BaseBottomSheetFragment<ShareDialogBinding>() {

    init {
        // The sheet's height follows its content.
        fixedHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ShareDialogBinding =
        ShareDialogBinding.bind(inflater.inflate(R.layout.dialog_share, container, false))

    override fun initView() {
        // requireArguments throws when there is no bundle, while missing keys below become empty
        // strings.
        val args = requireArguments()
        val title = args.getString("title").orEmpty()
        val desc = args.getString("des").orEmpty()
        val link = args.getString("link").orEmpty()
        binding.btnFb.setOnClickListener {
            // Blank parts are dropped before joining: title "A" with a blank description gives the
            // quote "A" with no trailing newline.
            val content = ShareLinkContent.Builder()
                .setQuote(listOf(title, desc).filter { it.isNotBlank() }.joinToString("\n"))
                .setContentUrl(Uri.parse(link))
                .build()
            ShareDialog.show(this, content)
            dismiss()
        }
        binding.btnOthers.setOnClickListener {
            // Same filtering for the plain-text share: with all three present, the text is title,
            // description and link on separate lines.
            val text = listOf(title, desc, link).filter { it.isNotBlank() }.joinToString("\n")
            val send = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text)
            // The title also serves as the chooser heading, so an empty title gives an empty
            // heading.
            startActivity(Intent.createChooser(send, title))
            dismiss()
        }
        binding.cancelButton.setOnClickListener { dismiss() }
    }
}
