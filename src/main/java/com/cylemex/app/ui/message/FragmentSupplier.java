/*
 * No-argument Kotlin supplier bound to a NotificationFragment that yields one of four values by
 * kind: the fragment's type argument, a page name string derived from that type, a
 * FeedbackDetailViewModelFactory, or a HideLoadingRunnable for the fragment.
 */
package com.cylemex.app.ui.message;

import android.os.BaseBundle;

import com.cylemex.app.ui.feedback.detail.FeedbackDetailViewModelFactory;

import kotlin.jvm.functions.Function0;

public final class FragmentSupplier implements Function0 {

    public final int kind;

    public final NotificationFragment fragment;

    public FragmentSupplier(NotificationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object result;
        int type;
        NotificationFragment fragment;
        switch (this.kind) {
            case 0:
                fragment = this.fragment;
                BaseBundle arguments = fragment.getArguments();
                if (arguments != null) {
                    // Falls back to type 2 when the fragment has no arguments or the "type" key is
                    // absent.
                    type = arguments.getInt("type", 2);
                } else {
                    type = 2;
                }
                result = Integer.valueOf(type);
                break;
            case 1:
                fragment = this.fragment;
                type = fragment.getType();
                // Type 1 maps to "notification_system" and type 3 to "notification_comment"; any
                // other type, including the default 2, maps to "notification".
                if (type != 1) {
                    if (type != 3) {
                        result = "notification";
                    } else {
                        result = "notification_comment";
                    }
                } else {
                    result = "notification_system";
                }
                break;
            case 2:
                type = this.fragment.getType();
                // The fragment's current type is passed, with a fixed 1 as the second constructor
                // argument.
                result = new FeedbackDetailViewModelFactory(type, 1);
                break;
            default:
                result = new HideLoadingRunnable(this.fragment);
        }
        return result;
    }
}
