/*
 * Binds a CoordinatorLayout screen made of two included sub-layouts, each wrapped in its own
 * binding class, plus a toolbar. bind finds each sub-layout's container by ID and passes it to
 * that class's bind to build the nested binding. It also requires the toolbar and an app-bar view
 * in between, and the first container or view it cannot find makes it throw with that ID's name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.novelyouth.app.R;

public final class MailVerifyBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final BindEmailBinding inputMailRoot;
    public final Toolbar toolbar;
    public final EmailVerifyBinding verifyCodeRoot;

    public MailVerifyBinding(
            CoordinatorLayout rootView,
            BindEmailBinding inputMailRoot,
            Toolbar toolbar,
            EmailVerifyBinding verifyCodeRoot
    ) {
        this.root = rootView;
        this.inputMailRoot = inputMailRoot;
        this.toolbar = toolbar;
        this.verifyCodeRoot = verifyCodeRoot;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static MailVerifyBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.input_mail_root;
            View inputMailRoot = ViewBindings.findChildViewById(rootView, R.id.input_mail_root);
            if (inputMailRoot == null) break missingId;
            // The nested binding is built as soon as its container is found, so its own lookups
            // run before the toolbar and verify_code_root checks here.
            BindEmailBinding inputMailBinding = BindEmailBinding.bind(inputMailRoot);

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) break missingId;

            // Must exist for bind to succeed, though no field holds it; the ID comes from another
            // package's generated R class.
            id = com.appsflyer.R.id.topPanel;
            AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.topPanel);
            if (topPanel == null) break missingId;

            id = R.id.verify_code_root;
            View verifyCodeRoot = ViewBindings.findChildViewById(rootView, R.id.verify_code_root);
            if (verifyCodeRoot == null) break missingId;
            // verify_code_root is the last lookup, so this nested binding is built only after
            // everything before it has been found.
            EmailVerifyBinding verifyCodeBinding = EmailVerifyBinding.bind(verifyCodeRoot);

            return new MailVerifyBinding(
                    (CoordinatorLayout) rootView,
                    inputMailBinding,
                    toolbar,
                    verifyCodeBinding
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
