/*
 * Binds a layout rooted in a ConstraintLayout that holds a RecyclerView list, a MagicIndicator tab
 * strip and two TextViews. bind checks the four children in the order index_list, index_tab,
 * tv_desc, tv_title and throws on the first one absent, so when several are absent only the
 * earliest is reported. The constructor just stores what bind found.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.novelyouth.app.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IndexFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView indexList;
    public final MagicIndicator indexTab;
    public final TextView tvDesc;
    public final TextView tvTitle;

    /**
     * Does no lookups of its own, so presence of each view is enforced only when the instance
     * comes from bind.
     */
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
        int id;
        missingId:
        {
            id = R.id.index_list;
            RecyclerView indexList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.index_list);
            if (indexList == null) break missingId;

            id = R.id.index_tab;
            MagicIndicator indexTab = (MagicIndicator) ViewBindings.findChildViewById(rootView, R.id.index_tab);
            if (indexTab == null) break missingId;

            id = R.id.tv_desc;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_desc);
            if (tvDesc == null) break missingId;

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) break missingId;

            return new IndexFragmentBinding(
                    (ConstraintLayout) rootView,
                    indexList,
                    indexTab,
                    tvDesc,
                    tvTitle
            );
        }
        // id holds the last ID tried, which is the one whose lookup returned null, so the name
        // resolved here matches the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
