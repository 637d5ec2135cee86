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

import com.novelyouth.app.R;

/**
 * Typed references to the login layout's views. When built by bind(), none of them is null.
 */
public final class LoginBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final TextView forgotPwd;
    public final ConstraintLayout loginButton;
    public final ImageView clearText;
    public final AppCompatEditText emailInput;
    public final ConstraintLayout emailContainer;
    public final AppCompatEditText pwdInput;
    public final ConstraintLayout pwdContainer;
    public final ProgressBar loadingProgress;
    public final ImageView pwdSwitch;
    public final Toolbar toolbar;
    /**
     * Stores the arguments without null checks. Only bind() guarantees that every field is set.
     */
    public LoginBinding(CoordinatorLayout root, TextView forgotPwd, ConstraintLayout loginButton, ImageView clearText, AppCompatEditText emailInput, ConstraintLayout emailContainer, AppCompatEditText pwdInput, ConstraintLayout pwdContainer, ProgressBar loadingProgress, ImageView pwdSwitch, Toolbar toolbar) { this.root = root; this.forgotPwd = forgotPwd; this.loginButton = loginButton; this.clearText = clearText; this.emailInput = emailInput; this.emailContainer = emailContainer; this.pwdInput = pwdInput; this.pwdContainer = pwdContainer; this.loadingProgress = loadingProgress; this.pwdSwitch = pwdSwitch; this.toolbar = toolbar; }
    /**
     * Checks each required view in a fixed order and stops at the first null. id is set just
     * before each check, so the exception names the missing view. login_title and topPanel must
     * exist, though no field keeps them. clear_text and topPanel use IDs from com.appsflyer.R.id.
     * On failure this always throws NullPointerException and never returns null. A root that is
     * not a CoordinatorLayout throws ClassCastException.
     */
    @NonNull
    public static LoginBinding bind(@NonNull View view) { int id = R.ViewIds.btn_forgot_pwd; TextView forgotPwd = (TextView) je.n_2.c(R.ViewIds.btn_forgot_pwd, view); if (forgotPwd != null) { id = R.ViewIds.btn_login; ConstraintLayout loginButton = (ConstraintLayout) je.n_2.c(R.ViewIds.btn_login, view); if (loginButton != null) { id = com.appsflyer.R.id.clear_text; ImageView clearText = (ImageView) je.n_2.c(com.appsflyer.R.id.clear_text, view); if (clearText != null) { id = R.ViewIds.edit_email; AppCompatEditText emailInput = (AppCompatEditText) je.n_2.c(R.ViewIds.edit_email, view); if (emailInput != null) { id = R.ViewIds.edit_email_container; ConstraintLayout emailContainer = (ConstraintLayout) je.n_2.c(R.ViewIds.edit_email_container, view); if (emailContainer != null) { id = R.ViewIds.edit_pwd; AppCompatEditText pwdInput = (AppCompatEditText) je.n_2.c(R.ViewIds.edit_pwd, view); if (pwdInput != null) { id = R.ViewIds.edit_pwd_container; ConstraintLayout pwdContainer = (ConstraintLayout) je.n_2.c(R.ViewIds.edit_pwd_container, view); if (pwdContainer != null) { id = R.ViewIds.login_loading_progress; ProgressBar loadingProgress = (ProgressBar) je.n_2.c(R.ViewIds.login_loading_progress, view); if (loadingProgress != null) { id = R.ViewIds.login_title; if (je.n_2.c(R.ViewIds.login_title, view) != null) { id = R.ViewIds.pwd_switch; ImageView pwdSwitch = (ImageView) je.n_2.c(R.ViewIds.pwd_switch, view); if (pwdSwitch != null) { id = R.ViewIds.toolbar; Toolbar toolbar = (Toolbar) je.n_2.c(R.ViewIds.toolbar, view); if (toolbar != null) { id = com.appsflyer.R.id.topPanel; if (je.n_2.c(com.appsflyer.R.id.topPanel, view) != null) { return new LoginBinding((CoordinatorLayout) view, forgotPwd, loginButton, clearText, emailInput, emailContainer, pwdInput, pwdContainer, loadingProgress, pwdSwitch, toolbar); } } } } } } } } } } } } String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: " + missingId); }
    @Override
    public final View getRoot() { return root; }
}
