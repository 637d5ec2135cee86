/*
 * Shows a dialog in which the user writes an error report about a web page, may attach a
 * screenshot, and sends it through ContentUploadViewModel. The page URL and screenshot path come
 * from the fragment arguments. initView wires the character counter, the screenshot checkbox and
 * the close and submit buttons, and submit calls sendMessage. The outcome comes back on the view
 * model's resultSubject, observed on the main thread, which shows a toast and may close the
 * dialog.
 */
package com.cylemex.app.ui.web

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.ReportErrorBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jakewharton.rxbinding3.view.clicks
import com.novelyouth.app.R
import com.cylemex.app.BaseDialogFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.common.ShareHelper
import state.EmptyResult
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import java.io.File

@SensorsDataIgnoreTrackAppViewScreen
class ReportErrorDialog : BaseDialogFragment<ReportErrorBinding>() {
  /**
   * A missing argument becomes an empty string, so a missing photo path counts as no screenshot at
   * submit time.
   */
  private val webUrl: String by lazy { arguments?.getString("web_url") ?: "" }
  private val photoFile: String by lazy { arguments?.getString("photo_file") ?: "" }

  /**
   * Scoped to this fragment, so the view model and its resultSubject live only as long as this
   * dialog.
   */
  private val viewModel: ContentUploadViewModel by lazy {
    ViewModelProvider(this)[ContentUploadViewModel::class.java]
  }

  override fun onResume() {
    super.onResume()
    val metrics = requireContext().resources.displayMetrics
    // Set on each resume so the window stays 83% of the screen width; a 1080-pixel-wide screen
    // gives 896 pixels.
    dialog?.window?.setLayout((0.83 * metrics.widthPixels).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  override fun initView() {
    binding!!.inputEdit.afterTextChangeEvents()
      .doOnNext {
        val length = it.editable?.length ?: 0
        val text = String.format("%s/500", length)
        val spannable = SpannableStringBuilder(text)
        // With 12 characters the text is "12/500" and the span ends at 6 - 4 = 2, covering just
        // "12". An empty field leaves "0/500" uncoloured.
        if (length > 0) {
          // Highlight the typed character count, leaving the "/500" suffix uncoloured
          spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorAccent)),
            0, text.length - 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE
          )
        }
        binding!!.countText.text = spannable
      }
      .map { it }
      .doOnNext { }
      .subscribe()

    disposables.add(
      binding!!.errorCheckBox.clicks()
        .subscribe {
          // The checkbox only shows or hides the preview; whether the file is attached is decided
          // again at submit.
          binding!!.screenshotImage.visibility = if (binding!!.errorCheckBox.isChecked) View.VISIBLE else View.GONE
        }
    )
    // Both caches are skipped so the file at this path is always read from disk, not from an
    // earlier image.
    Glide.with(binding!!.screenshotImage).load(photoFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
      .into(binding!!.screenshotImage)

    disposables.add(binding!!.closeButton.clicks().subscribe {
      dismiss()
    })
    disposables.add(binding!!.submitButton.clicks().subscribe {
      val text = binding!!.inputEdit.text.toString().trim()
      // The screenshot goes with the report only when the box is ticked and the path is not blank;
      // otherwise the file argument is null.
      if (binding!!.errorCheckBox.isChecked) {
        viewModel.sendMessage(text, webUrl, if (photoFile.isNotBlank()) File(photoFile) else null)
      } else {
        viewModel.sendMessage(text, webUrl, null)
      }
    })

    disposables.add(
      viewModel.resultSubject.hide().observeOn(UiSchedulers.mainThread())
        .doOnNext {
          val (state, data) = it
          ShareHelper.showToast(requireContext(), data?.message)
          // Every result shows its message, but the dialog closes only for EmptyResult; any other
          // state leaves it open.
          if (state == EmptyResult) dismiss()
        }
        .subscribe()
    )
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
    ReportErrorBinding.bind(inflater.inflate(R.layout.dialog_web_report_error, container, false))
}
