package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.novelyouth.app.R;
import app.common.n_2;
import net.lucode.hackware.magicindicator.MagicIndicator;
import o1.a_2;

/**
 * Index page with a tab indicator above a list, plus title and description text.
 */
public final class IndexFragmentBinding implements a_2 {
    public final ConstraintLayout root;
    public final RecyclerView indexList;
    public final MagicIndicator indexTab;
    public final TextView tvDesc;
    public final TextView tvTitle;

    public IndexFragmentBinding(
            ConstraintLayout rootView,
            RecyclerView indexList,
            MagicIndicator indexTab,
            TextView tvDesc,
            TextView tvTitle
    ) {
        this.root = rootView;
        this.indexList = indexList;
        this.indexTab = indexTab;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static IndexFragmentBinding bind(@NonNull View rootView) {
        // Set before each lookup so the thrown message names the view that was null.
        int id;
        missingId:
        {
            id = R.id.index_list;
            RecyclerView indexList = (RecyclerView) n_2.c(R.id.index_list, rootView);
            if (indexList == null) break missingId;

            id = R.id.index_tab;
            // Must be a MagicIndicator. A view of another type fails with ClassCastException, not
            // the missing-view error.
            MagicIndicator indexTab = (MagicIndicator) n_2.c(R.id.index_tab, rootView);
            if (indexTab == null) break missingId;

            id = R.id.tv_desc;
            TextView tvDesc = (TextView) n_2.c(R.id.tv_desc, rootView);
            if (tvDesc == null) break missingId;

            id = R.id.tv_title;
            TextView tvTitle = (TextView) n_2.c(R.id.tv_title, rootView);
            if (tvTitle == null) break missingId;

            // tvDesc and tvTitle are both TextView, so swapping them here would compile and bind
            // the wrong views.
            return new IndexFragmentBinding(
                    (ConstraintLayout) rootView,
                    indexList,
                    indexTab,
                    tvDesc,
                    tvTitle
            );
        }
        // Only a break reaches this. The message uses the full resource name of the stored id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
