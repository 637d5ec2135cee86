/*
 * Feeds the preview pager with one page fragment per image path. Each fragment receives its path
 * in its arguments and loads it with Glide once its full-size ImageView exists.
 */
package pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bumptech.glide.Glide

/**
 * One page per image path of the preview screen.
 */
class PreviewPagerAdapter(
    manager: FragmentManager,
    private val images: Array<String>
) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The page count follows the array, so an empty array gives a pager with no pages.
     */
    override fun getCount(): Int = images.size

    override fun getItem(position: Int): Fragment = PreviewPageFragment().apply {
        // The framework restores arguments when it recreates the fragment, which a constructor
        // field would not survive.
        arguments = Bundle().apply { putString(PreviewPageFragment.ARG_IMAGE, images[position]) }
    }

    /** One image, fitted to the screen. */
    class PreviewPageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ImageView(inflater.context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // Loading runs after the view exists, and Glide.with(this) ties the request to this
            // fragment's lifecycle.
            Glide.with(this).load(arguments?.getString(ARG_IMAGE)).into(view as ImageView)
        }

        companion object {
            const val ARG_IMAGE = "image"
        }
    }
}
