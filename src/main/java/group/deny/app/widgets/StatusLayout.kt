package group.deny.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.novelyouth.app.R

/**
 * A frame that shows either its own content children or one state page over them: loading, empty,
 * error, or empty with recommendations. Each state page is inflated from its layout the first time
 * it is needed and kept.
 */
class StatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class State(val layoutRes: Int) {
        CONTENT(0),
        LOADING(R.layout.state_layout_loading),
        EMPTY(R.layout.state_layout_empty),
        ERROR(R.layout.state_layout_error),
        EMPTY_RECOMMEND(R.layout.state_layout_empty_recommend)
    }

    private val stateViews = HashMap<State, View>()

    var state: State = State.CONTENT
        private set

    /** The page of a state, inflated on first use. CONTENT has no page of its own. */
    fun getStateView(state: State): View? {
        if (state == State.CONTENT) return null
        return stateViews.getOrPut(state) {
            LayoutInflater.from(context).inflate(state.layoutRes, this, false).also {
                it.visibility = View.GONE
                addView(it)
            }
        }
    }

    /** A view inside a state's page. */
    fun getStateView(state: State, id: Int): View? = getStateView(state)?.findViewById(id)

    fun findStateView(state: State, id: Int): View? = getStateView(state, id)

    fun getEmptyRecommendView(): View? = getStateView(State.EMPTY_RECOMMEND)

    /**
     * Shows the state's page and hides the others; CONTENT hides every page and shows the content
     * children, any other state hides the content. With animate the page fades in.
     */
    fun switchState(state: State, animate: Boolean) {
        this.state = state
        val page = getStateView(state)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isPage = stateViews.containsValue(child)
            child.visibility = when {
                page == null -> if (isPage) View.GONE else View.VISIBLE
                child === page -> View.VISIBLE
                else -> View.GONE
            }
        }
        if (animate && page != null) {
            page.alpha = 0f
            page.animate().alpha(1f).setDuration(200).start()
        }
    }

    fun showState(state: State, animate: Boolean) = switchState(state, animate)
}
