/*
 * Shows a popup's books as a vertical list in a dialog built on ActionDialogBase. initView must
 * run before setData, because setData fills the binding that initView creates. setData shows the
 * title and list, connects item clicks and records the show. The cancel button is routed to
 * ClickDispatcher with this dialog.
 */
package app.ui.dialog

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.TypeListDialogBinding
import app.callbacks.ClickDispatcher
import popup.ItemDetail
import com.anythink.debug.adapter.a_2
import com.novelyouth.app.R
import com.cylemex.app.view.actiondialog.DialogType4
import group.deny.app.analytics.Analytics

class DialogType4Fragment(activity: FragmentActivity) : ActionDialogBase(activity) {

    lateinit var binding: TypeListDialogBinding
    override fun setupListeners() {
        binding.cancelButton.setOnClickListener(
            ClickDispatcher(
                this,
                19
            )
        )
    }

    override fun setPositiveListener(listener: a_2) {
        positiveListener = listener
    }

    override fun setNegativeListener(listener: a_2) {
        this.negativeListener = listener
    }

    override fun initView() {
        binding =
            TypeListDialogBinding.bind(
                LayoutInflater.from(activity).inflate(R.layout.dialog_user_action_type4, null, false)
            )
        setContentView(binding.root)
    }

    var actionIds : ArrayList<Int> = ArrayList()
    override fun setData(detail: ItemDetail) {
        actionDetail = detail
        binding.titleText.text = detail.title
        binding.listView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        val adapter = DialogType4.ExitDialogUserActionPopActionDetailAdapter()
        // Each setData call adds another touch listener and appends the book ids again, so calling
        // it twice doubles both.
        binding.listView.addOnItemTouchListener(
            DetailItemClickListener(
                detail,
                this
            )
        )
        adapter.setNewData(detail.books)
        binding.listView.adapter = adapter

        detail.books.forEach {
            actionIds.add(it.bookId)
        }

        // 埋点
        Analytics.trackPopupShow(detail.id.toString(), "1", detail.className, detail.sectionName, detail.pageName)
    }
}
