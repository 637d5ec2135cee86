/*
 * Shows a bottom sheet of fixed height that lists the app languages through LanguageAdapter.
 * initView attaches the list, preselects the row that matches AppDataProvider.locale, and makes
 * the cancel button close the sheet. The view model is created only when viewModel.value is first
 * read.
 */
package ui.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LanguageSelectBinding
import app.callbacks.DispatchLambda
import app.data.AppDataProvider
import com.facebook.appevents.g_2
import com.novelyouth.app.R
import com.cylemex.app.BaseBottomSheetFragment
import com.elritix.data.CoreStoreHolder
import java.util.Locale

class LanguageSelectDialog : BaseBottomSheetFragment<LanguageSelectBinding>() {

    init {
        fixedHeight = g_2.d(270).toInt()
    }

    /**
     * This is a Lazy wrapper, not the view model itself, so callers read viewModel.value. The
     * ViewModelFactory builds it with this fragment as owner.
     */
    val viewModel = lazy { ViewModelProvider(this, ViewModelFactory())[LanguageViewModel::class.java] }

    class LanguageViewModel : ViewModel() {
        val repository = CoreStoreHolder(AppDataProvider.store, 1)
        val disposables = io.reactivex.disposables.CompositeDisposable()
        override fun onCleared() {
            // Disposes every subscription added to disposables once the view model's owner is
            // finished with it.
            disposables.clear()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
            inflater.inflate(R.layout.dialog_language_select, container, false)
                    .let(LanguageSelectBinding::bind)


    override fun initView() = binding!!.run {
        languageList.run {
            // With no item animator, the notifyItemChanged calls on a selection change redraw rows
            // at once, without the default change animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            val adapter = LanguageAdapter(requireContext(), DispatchLambda(-1, this, this@LanguageSelectDialog))
            // The values must match the order of language_select_items. For example,
            // TRADITIONAL_CHINESE gives 2, and any other locale, including US, gives 0.
            val index = when (AppDataProvider.locale) {
                Locale.SIMPLIFIED_CHINESE -> 1
                Locale.TRADITIONAL_CHINESE -> 2
                Locale.US -> 0
                else -> 0
            }
            // The adapter is not attached yet at this point, so the rows are first bound with the
            // new selectedIndex anyway.
            val previous = adapter.selectedIndex
            if (previous != index){
                adapter.selectedIndex = index
                adapter.run { notifyItemChanged(index);notifyItemChanged(previous) }
            }
            this.adapter = adapter
        }
        // dismissAllowingStateLoss also closes the sheet if the fragment's state has already been
        // saved.
        cancel.setOnClickListener { this@LanguageSelectDialog.dismissAllowingStateLoss() }
    }
}
