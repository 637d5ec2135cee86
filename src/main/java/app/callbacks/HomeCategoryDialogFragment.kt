/*
 * Shows the home categories as a three-column bottom sheet and hands the user's choice to
 * onCategoryConfirmListener. initView builds the rows from categories, putting an "all" title row
 * first and, when there are three or more categories, a "genre" title row before the third. The
 * item, clear and save handlers each record a home_page_category_click event, call the listener
 * and dismiss the sheet. categories must be filled before the view is built.
 */
package app.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.CategoryBinding
import app.home.HomeCategory
import com.novelyouth.app.R
import com.cylemex.app.BaseBottomSheetFragment
import com.cylemex.app.ui.home.adapter.HomeCategoryAdapter
import app.data.AppDataProvider
import group.deny.app.analytics.Analytics
import org.json.JSONObject

class HomeCategoryDialogFragment : BaseBottomSheetFragment<CategoryBinding>() {

    /**
     * Set by the caller to receive the chosen HomeCategory, or null on clear.
     */
    var onCategoryConfirmListener: DispatchLambda? = null

    val categories = arrayListOf<HomeCategory>()

    val adapter: HomeCategoryAdapter by lazy { HomeCategoryAdapter() }

    override fun initView() {
        binding.categoryList.apply {
            itemAnimator = null
            adapter = this@HomeCategoryDialogFragment.adapter
            // Variant 0 gives positions 0 and 3 no offsets, which is where the title rows land
            // below.
            addItemDecoration(ItemSpacingDecoration(0))
            layoutManager = GridLayoutManager(requireContext(), 3)
            if (layoutManager is GridLayoutManager) {
                (layoutManager as GridLayoutManager).spanSizeLookup = ItemSpanSizeLookup(0)
            }
        }
        val realCategories = arrayListOf<HomeCategory>()
        realCategories.add(
            0,
            HomeCategory(null, false, getString(R.string.category_title_all))
        )
        // Needs at least two categories, or these reads throw. With five categories the rows are:
        // all title, c0, c1, genre title, c2, c3, c4.
        realCategories.add(1, categories[0])
        realCategories.add(2, categories[1])
        if (categories.size >= 3) {
            realCategories.add(
                3,
                HomeCategory(null, false, getString(R.string.category_title_genre))
            )
            realCategories.addAll(categories.slice(2 until categories.size))
        }

        adapter.setNewData(realCategories)

        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data.size == 0 || position >= adapter.data.size) {
                dismiss()
                return@setOnItemClickListener
            }

            val data = adapter.data[position]
            // Title rows ("all", "genre") are not categories.
            if (data.title != null) {
                return@setOnItemClickListener
            }

            // From here on, position is the clicked category's name, not an index.
            val position = data.category.name

            // The callback runs before dismiss. A click sends its category, clear sends none, and
            // save sends the first selected category.
            onCategoryConfirmListener?.invoke(data)
            dismiss()

            // The event is sent after dismiss, and it carries the category name rather than the
            // row index.
            Analytics.sensorsApi?.track("home_page_category_click", JSONObject().apply {
                put("section", AppDataProvider.createReadRepository().getSectionId())
                put("click_category", position)
            })
        }

        binding.tvClear.setOnClickListener {
            Analytics.sensorsApi?.track(
                "home_page_category_click",
                JSONObject().apply {
                    put("section", AppDataProvider.createReadRepository().getSectionId())
                    put("click_category", "reset")
                })

            onCategoryConfirmListener?.invoke(null)

            dismiss()
        }

        binding.tvSave.setOnClickListener {
            // Every checked row contributes its name, joined with colons, e.g. "a:b" for two
            // checked rows.
            val selectedCategories = adapter.data.filter { it.checked }.map { it.category.name }

            Analytics.sensorsApi?.track("home_page_category_click", JSONObject().apply {
                put("section", AppDataProvider.createReadRepository().getSectionId())
                put("click_category", selectedCategories.joinToString(":"))
            })

            // When nothing is checked this passes null, the same as clear.
            onCategoryConfirmListener?.invoke(adapter.data.firstOrNull { it.checked })

            dismiss()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = CategoryBinding.bind(
            inflater.inflate(R.layout.home_category_dialog_frag, container, false)
        )

}
