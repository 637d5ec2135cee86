package app.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.CategoryBinding
import app.home.HomeCategory
import com.novelyouth.app.R
import com.cylemex.app.BaseBottomSheetFragment
import com.cylemex.app.ui.home.adapter.HomeCategoryAdapter
import com.elritix.data.PreferenceDataRepository
import group.deny.app.analytics.Analytics
import injection.RepositoryProvider
import org.json.JSONObject

class HomeCategoryDialogFragment : BaseBottomSheetFragment<CategoryBinding>() {

    var binding2: DispatchLambda? = null

    /**
     * This list must hold at least two entries before initView runs, because categories[0] and
     * categories[1] are read unconditionally.
     */
    val categories = arrayListOf<HomeCategory>()

    val adapter: HomeCategoryAdapter by lazy { HomeCategoryAdapter() }

    override fun initView() {
        binding.categoryList.apply {
            itemAnimator = null
            adapter = this@HomeCategoryDialogFragment.adapter
            addItemDecoration(ItemSpacingDecoration(0))
            layoutManager = GridLayoutManager(requireContext(), 3)
            if (layoutManager is GridLayoutManager) {
                (layoutManager as GridLayoutManager).spanSizeLookup = ItemSpanSizeLookup(0)
            }
        }
        // The order is: 0 the "all" title, 1–2 the first two categories, 3 the "genre" title, then
        // the rest. ItemSpacingDecoration(0) gives no offset at positions 0 and 3.
        val realCategories = arrayListOf<HomeCategory>()
        realCategories.add(
            0,
            HomeCategory(null, false, getString(R.string.category_title_all))
        )
        realCategories.add(1, categories[0])
        realCategories.add(2, categories[1])
        // The "genre" title is added only when a third category exists. With exactly two
        // categories the list has three entries.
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
            if (data.title.isBlank()) {
                return@setOnItemClickListener
            }

            // From here on, position is the clicked title string, not an index.
            val position = data.title

            // The callback runs before dismiss. A click sends one title, clear sends an empty
            // list, and save sends every selected title in list order.
            binding2?.invoke(listOf(position))
            dismiss()

            Analytics.sensorsApi?.track("home_page_category_click", JSONObject().apply {
                put("section", (RepositoryProvider.get().preferenceRepository as PreferenceDataRepository).store.section())
                put("click_category", position)
            })
        }

        binding.tvClear.setOnClickListener {
            Analytics.sensorsApi?.track(
                "home_page_category_click",
                JSONObject().apply {
                    put("section", (RepositoryProvider.get().preferenceRepository as PreferenceDataRepository).store.section())
                    put("click_category", "reset")
                })

            binding2?.invoke(listOf())

            dismiss()
        }

        binding.tvSave.setOnClickListener {
            val selectedCategories = adapter.data.filter { it.isSelected }.map { it.title }

            Analytics.sensorsApi?.track("home_page_category_click", JSONObject().apply {
                put("section", (RepositoryProvider.get().preferenceRepository as PreferenceDataRepository).store.section())
                // Selected titles are joined with ":", so ["A", "B"] becomes "A:B" and no
                // selection gives "".
                put("click_category", selectedCategories.joinToString(":"))
            })

            binding2?.invoke(selectedCategories)

            dismiss()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = CategoryBinding.bind(
            inflater.inflate(R.layout.home_category_dialog_frag, container, false)
        )

}
