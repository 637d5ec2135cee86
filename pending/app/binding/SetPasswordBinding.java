package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.novelyouth.app.R;

/**
 * Typed references to the set password views. When built by bind(), none of them is null.
 */
public final class SetPasswordBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout completeButton;
    public final ProgressBar loadingProgress;
    public final AppCompatEditText pwdInput;
    public final ConstraintLayout pwdContainer;
    public final ImageView pwdSwitch;
    public final TextView setPwdDesc;
    public final TextView setPwdTitle;

    /**
     * Assigns the arguments unchecked, so a binding built here directly may hold nulls.
     */
    public SetPasswordBinding(ConstraintLayout root, ConstraintLayout completeButton, ProgressBar loadingProgress, AppCompatEditText pwdInput, ConstraintLayout pwdContainer, ImageView pwdSwitch, TextView setPwdDesc, TextView setPwdTitle) { this.root = root; this.completeButton = completeButton; this.loadingProgress = loadingProgress; this.pwdInput = pwdInput; this.pwdContainer = pwdContainer; this.pwdSwitch = pwdSwitch; this.setPwdDesc = setPwdDesc; this.setPwdTitle = setPwdTitle; }
    /**
     * Checks run in a fixed order and stop at the first null, whose ID the exception names.
     * pwd_des and pwd_rules must exist but have no field. pwd_des is a separate required ID from
     * set_pwd_des, which is kept as setPwdDesc. A root that is not a ConstraintLayout throws
     * ClassCastException.
     */
    @NonNull
    public static SetPasswordBinding bind(@NonNull View view) { int id = R.ViewIds.btn_complete; ConstraintLayout completeButton = (ConstraintLayout) je.n_2.c(R.ViewIds.btn_complete, view); if (completeButton != null) { id = R.ViewIds.complete_loading_progress; ProgressBar loadingProgress = (ProgressBar) je.n_2.c(R.ViewIds.complete_loading_progress, view); if (loadingProgress != null) { id = R.ViewIds.edit_pwd; AppCompatEditText pwdInput = (AppCompatEditText) je.n_2.c(R.ViewIds.edit_pwd, view); if (pwdInput != null) { id = R.ViewIds.edit_pwd_container; ConstraintLayout pwdContainer = (ConstraintLayout) je.n_2.c(R.ViewIds.edit_pwd_container, view); if (pwdContainer != null) { id = R.ViewIds.pwd_des; if (je.n_2.c(R.ViewIds.pwd_des, view) != null) { id = R.ViewIds.pwd_rules; if (je.n_2.c(R.ViewIds.pwd_rules, view) != null) { id = R.ViewIds.pwd_switch; ImageView pwdSwitch = (ImageView) je.n_2.c(R.ViewIds.pwd_switch, view); if (pwdSwitch != null) { id = R.ViewIds.set_pwd_des; TextView setPwdDesc = (TextView) je.n_2.c(R.ViewIds.set_pwd_des, view); if (setPwdDesc != null) { id = R.ViewIds.set_pwd_title; TextView setPwdTitle = (TextView) je.n_2.c(R.ViewIds.set_pwd_title, view); if (setPwdTitle != null) { return new SetPasswordBinding((ConstraintLayout) view, completeButton, loadingProgress, pwdInput, pwdContainer, pwdSwitch, setPwdDesc, setPwdTitle); } } } } } } } } } String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: " + missingId); }
    @Override
    public final View getRoot() { return root; }
}
