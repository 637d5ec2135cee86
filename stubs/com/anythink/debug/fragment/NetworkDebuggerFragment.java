// Stand-in for the TopOn/AnyThink ad SDK's network debugger page (com.anythink.debug), which no
// registry serves; only the back-button click that the app's merged click dispatcher calls.
package com.anythink.debug.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

public class NetworkDebuggerFragment extends Fragment {
    /** The page's back button leaves the page. */
    public static void l(NetworkDebuggerFragment fragment, View view) {
        if (fragment.getActivity() != null) {
            fragment.requireActivity().onBackPressed();
        }
    }
}
