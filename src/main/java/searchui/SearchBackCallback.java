/*
 * Back handler, enabled from construction, that posts the KEYWORD search event with an empty
 * keyword on the default EventBus, then pops the top entry of the host activity's fragment back
 * stack.
 */
package searchui;

import androidx.activity.OnBackPressedCallback;

import com.cylemex.app.ui.search.SearchActivity;

import org.greenrobot.eventbus.EventBus;

public final class SearchBackCallback extends OnBackPressedCallback {
    public final SearchResultFragment fragment;

    public SearchBackCallback(SearchResultFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        EventBus.getDefault().post(SearchActivity.SearchEvent.KEYWORD.setKeyword(""));
        this.fragment.requireActivity().getSupportFragmentManager().popBackStack();
    }
}
