// Stand-in for the TopOn/AnyThink ad SDK's online placement debugger (com.anythink.debug), which
// no registry serves.
package com.anythink.debug.contract.onlineplc.presenter;

public class OnlineAdPlcDebugPresenter {
    private final Runnable reload;

    public OnlineAdPlcDebugPresenter(Runnable reload) {
        this.reload = reload;
    }

    /** The posted refresh: reloads the placement list. */
    public static void g(OnlineAdPlcDebugPresenter presenter) {
        presenter.reload.run();
    }
}
