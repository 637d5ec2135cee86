/*
 * Binds an email-and-password login screen rooted at a CoordinatorLayout. bind walks twelve
 * required child ids in a fixed order and keeps ten of them, plus the root, in public final
 * fields. It throws as soon as one is absent and names that view in the message. Three getters
 * return the same objects as the emailInput, pwdInput and loadingProgress fields, so callers may
 * use either form.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;

public final class LoginBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final TextView forgotPwd;
    /**
     * loginButton is a ConstraintLayout found under btn_login, so click handling attaches to a
     * layout rather than to a Button widget.
     */
    public final ConstraintLayout loginButton;
    /**
     * clearText, like the presence-only topPanel check, is looked up with an id from
     * com.appsflyer.R rather than from the app's own R.
     */
    public final ImageView clearText;
    public final AppCompatEditText emailInput;
    public final ConstraintLayout emailContainer;
    public final AppCompatEditText pwdInput;
    public final ConstraintLayout pwdContainer;
    public final ProgressBar loadingProgress;
    public final ImageView pwdSwitch;
    public final Toolbar toolbar;
    /**
     * Stores every argument without checking it; only bind guarantees they are non-null.
     */
    public LoginBinding(CoordinatorLayout root, TextView forgotPwd, ConstraintLayout loginButton, ImageView clearText, AppCompatEditText emailInput, ConstraintLayout emailContainer, AppCompatEditText pwdInput, ConstraintLayout pwdContainer, ProgressBar loadingProgress, ImageView pwdSwitch, Toolbar toolbar) { this.root = root; this.forgotPwd = forgotPwd; this.loginButton = loginButton; this.clearText = clearText; this.emailInput = emailInput; this.emailContainer = emailContainer; this.pwdInput = pwdInput; this.pwdContainer = pwdContainer; this.loadingProgress = loadingProgress; this.pwdSwitch = pwdSwitch; this.toolbar = toolbar; }
    /**
     * Each branch sets id before its lookup, so the message names the first absent view. For
     * example, with btn_forgot_pwd and btn_login present but clear_text missing, id is
     * com.appsflyer.R.id.clear_text when the throw runs. login_title and topPanel are checked only
     * for presence. The root is cast to CoordinatorLayout only on the success path, after all
     * twelve children are found.
     */
    @NonNull
    public static LoginBinding bind(@NonNull View view) { int id = R.id.btn_forgot_pwd; TextView forgotPwd = (TextView) ViewBindings.findChildViewById(view, R.id.btn_forgot_pwd); if (forgotPwd != null) { id = R.id.btn_login; ConstraintLayout loginButton = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btn_login); if (loginButton != null) { id = com.appsflyer.R.id.clear_text; ImageView clearText = (ImageView) ViewBindings.findChildViewById(view, com.appsflyer.R.id.clear_text); if (clearText != null) { id = R.id.edit_email; AppCompatEditText emailInput = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.edit_email); if (emailInput != null) { id = R.id.edit_email_container; ConstraintLayout emailContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.edit_email_container); if (emailContainer != null) { id = R.id.edit_pwd; AppCompatEditText pwdInput = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.edit_pwd); if (pwdInput != null) { id = R.id.edit_pwd_container; ConstraintLayout pwdContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.edit_pwd_container); if (pwdContainer != null) { id = R.id.login_loading_progress; ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.login_loading_progress); if (loadingProgress != null) { id = R.id.login_title; if (ViewBindings.findChildViewById(view, R.id.login_title) != null) { id = R.id.pwd_switch; ImageView pwdSwitch = (ImageView) ViewBindings.findChildViewById(view, R.id.pwd_switch); if (pwdSwitch != null) { id = R.id.toolbar; Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar); if (toolbar != null) { id = com.appsflyer.R.id.topPanel; if (ViewBindings.findChildViewById(view, com.appsflyer.R.id.topPanel) != null) { return new LoginBinding((CoordinatorLayout) view, forgotPwd, loginButton, clearText, emailInput, emailContainer, pwdInput, pwdContainer, loadingProgress, pwdSwitch, toolbar); } } } } } } } } } } } } String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: " + missingId); }
    /** The emailInput view, under the name callers also use for it. */
    @NonNull
    public AppCompatEditText getEditEmail() {
        // Returns the emailInput field itself. Because that field is final, this getter and the
        // field always give the same edit text.
        return emailInput;
    }

    /** The pwdInput view, under the name callers also use for it. */
    @NonNull
    public AppCompatEditText getEditPwd() {
        // Returns the pwdInput field, so both names reach the same password edit text.
        return pwdInput;
    }

    /** The loadingProgress view, under the name callers also use for it. */
    @NonNull
    public ProgressBar getLoginLoadingProgress() {
        // Returns the loadingProgress field, so this getter and the field give the same
        // ProgressBar.
        return loadingProgress;
    }

    /**
     * Returns the CoordinatorLayout that bind cast and stored, typed here as a plain View.
     */
    @Override
    public final View getRoot() { return root; }
}
