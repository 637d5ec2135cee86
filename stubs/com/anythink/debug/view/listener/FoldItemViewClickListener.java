// Stand-in for the TopOn/AnyThink ad SDK's debugger fold-row listener (com.anythink.debug), which
// no registry serves.
package com.anythink.debug.view.listener;

import com.anythink.debug.view.FoldItemView;

public interface FoldItemViewClickListener {
    void onClick(FoldItemView view);
}
