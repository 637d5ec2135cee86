// Parked from com/cylemex/app/ui/web/ReportErrorDialog.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import app.callbacks.ViewModelFactory
import com.facebook.appevents.k_2
import result.EmptyResult
import schedulers.UiSchedulers
import textbinding.TextViewTextObservable
    ViewModelProvider(this, ViewModelFactory { ContentUploadViewModel() })[ContentUploadViewModel::class.java]
    TextViewTextObservable(binding!!.inputEdit)
      k_2.e(binding!!.errorCheckBox)
    Glide.with(binding!!.screenshotImage).load(photoFile).v().diskCacheStrategy(DiskCacheStrategy.b)
    disposables.add(k_2.e(binding!!.closeButton).subscribe {
      dismiss(isCancel = false, isDelete = false)
    disposables.add(k_2.e(binding!!.submitButton).subscribe {
      viewModel.submitResult.hide().observeOn(UiSchedulers.mainThread())
          if (state == EmptyResult) dismiss(isCancel = false, isDelete = false)
