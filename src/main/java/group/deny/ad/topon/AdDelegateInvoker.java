/*
 * Supplies a fragment's values lazily, with the kind choosing which one. Kind 0 builds a
 * ViewModelFactory from the list held by the fragment's pages. Any other kind reads the "pages"
 * string list from the fragment's arguments.
 */
package group.deny.ad.topon;

import android.os.Bundle;

import com.cylemex.app.view.actiondialog.viewmodel.ViewModelFactory;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class AdDelegateInvoker implements Function0 {
    public final int kind;
    public final AdDelegateFragment fragment;

    public AdDelegateInvoker(AdDelegateFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ViewModelFactory((ArrayList) this.fragment.pages.getValue());
            default:
                // Missing arguments or a missing "pages" entry both yield a new empty list, so
                // callers never receive null.
                Bundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    ArrayList<String> stringArrayList = arguments.getStringArrayList("pages");
                    if (stringArrayList != null) {
                        return stringArrayList;
                    }
                }
                return new ArrayList();
        }
    }
}
