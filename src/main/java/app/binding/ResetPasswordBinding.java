/*
 * Binds a CoordinatorLayout screen built from three included sub-layouts, each wrapped in its own
 * binding class, plus a toolbar. bind finds each container by ID and at once builds the nested
 * binding from it. It also requires the toolbar and an app-bar view it keeps no field for, and
 * throws with the ID's resource name on the first one it cannot find. Callers reach the included
 * views through the stored nested bindings.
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

public final class ResetPasswordBinding implements ViewBinding {
    public final CoordinatorLayout root;
    /**
     * Built by EditEmailBinding.bind from input_mail_root, the same ID that MailVerifyBinding
     * wraps in BindEmailBinding.
     */
    public final EditEmailBinding inputMailRoot;
    public final SetPasswordBinding setPwdRoot;
    public final Toolbar toolbar;
    public final EmailVerifyBinding verifyCodeRoot;

    public ResetPasswordBinding(
            CoordinatorLayout rootView,
            EditEmailBinding inputMailRoot,
            SetPasswordBinding setPwdRoot,
            Toolbar toolbar,
            EmailVerifyBinding verifyCodeRoot
    ) {
        this.root = rootView;
        this.inputMailRoot = inputMailRoot;
        this.setPwdRoot = setPwdRoot;
        this.toolbar = toolbar;
        this.verifyCodeRoot = verifyCodeRoot;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ResetPasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.input_mail_root;
            View inputMailRoot = ViewBindings.findChildViewById(rootView, R.id.input_mail_root);
            if (inputMailRoot == null) break missingId;
            // Nested bindings are built in lookup order: input mail, then set password, then
            // verify code once toolbar and topPanel have passed.
            EditEmailBinding inputMailBinding = EditEmailBinding.bind(inputMailRoot);

            id = R.id.set_pwd_root;
            View setPwdRoot = ViewBindings.findChildViewById(rootView, R.id.set_pwd_root);
            if (setPwdRoot == null) break missingId;
            SetPasswordBinding setPwdBinding = SetPasswordBinding.bind(setPwdRoot);

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) break missingId;

            // Required for bind to succeed but not stored; the ID comes from another package's
            // generated R class.
            id = com.appsflyer.R.id.topPanel;
            AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.topPanel);
            if (topPanel == null) break missingId;

            id = R.id.verify_code_root;
            View verifyCodeRoot = ViewBindings.findChildViewById(rootView, R.id.verify_code_root);
            if (verifyCodeRoot == null) break missingId;
            EmailVerifyBinding verifyCodeBinding = EmailVerifyBinding.bind(verifyCodeRoot);

            // The cast assumes the screen's top view is a CoordinatorLayout.
            return new ResetPasswordBinding(
                    (CoordinatorLayout) rootView,
                    inputMailBinding,
                    setPwdBinding,
                    toolbar,
                    verifyCodeBinding
            );
        }
        // Example: if set_pwd_root is absent, id was last set to R.id.set_pwd_root, so that name
        // is reported and no later lookups run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
