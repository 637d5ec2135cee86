package searchui;

import androidx.activity.y_2;

import com.cylemex.app.ui.search.SearchActivity;

import kotlin.reflect.v_2;

public final class SearchBackCallback extends y_2 {
    public final SearchResultFragment fragment;

    public SearchBackCallback(SearchResultFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void b() {
        v_2.c().d(SearchActivity.SearchEvent.KEYWORD.setKeyword(""));
        this.fragment.requireActivity().getSupportFragmentManager().S();
    }
}
