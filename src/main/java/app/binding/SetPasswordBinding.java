/*
 * Binds a set-password screen rooted at a ConstraintLayout. It covers the password input and its
 * container, the pwd_switch image, a completion button with its progress bar, and title and
 * description texts. bind needs nine child ids and stores seven. pwd_des and pwd_rules must exist
 * but get no field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;

public final class SetPasswordBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * A ConstraintLayout found under btn_complete, not a Button widget, so click handling attaches
     * to the layout.
     */
    public final ConstraintLayout completeButton;
    public final ProgressBar loadingProgress;
    /**
     * Uses the same R.id.edit_pwd and R.id.edit_pwd_container constants as LoginBinding, each
     * looked up inside its own view tree.
     */
    public final AppCompatEditText pwdInput;
    public final ConstraintLayout pwdContainer;
    public final ImageView pwdSwitch;
    public final TextView setPwdDesc;
    public final TextView setPwdTitle;

    /**
     * Stores every argument as given; a binding built here directly, not through bind, may hold
     * nulls.
     */
    public SetPasswordBinding(ConstraintLayout root, ConstraintLayout completeButton, ProgressBar loadingProgress, AppCompatEditText pwdInput, ConstraintLayout pwdContainer, ImageView pwdSwitch, TextView setPwdDesc, TextView setPwdTitle) { this.root = root; this.completeButton = completeButton; this.loadingProgress = loadingProgress; this.pwdInput = pwdInput; this.pwdContainer = pwdContainer; this.pwdSwitch = pwdSwitch; this.setPwdDesc = setPwdDesc; this.setPwdTitle = setPwdTitle; }
    /**
     * For example, with btn_complete and complete_loading_progress found but edit_pwd absent, id
     * is R.id.edit_pwd when the nested ifs unwind. getResourceName then turns it into the full
     * resource name for the NullPointerException message. The root cast to ConstraintLayout runs
     * only after set_pwd_title is found.
     */
    @NonNull
    public static SetPasswordBinding bind(@NonNull View view) { int id = R.id.btn_complete; ConstraintLayout completeButton = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btn_complete); if (completeButton != null) { id = R.id.complete_loading_progress; ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.complete_loading_progress); if (loadingProgress != null) { id = R.id.edit_pwd; AppCompatEditText pwdInput = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.edit_pwd); if (pwdInput != null) { id = R.id.edit_pwd_container; ConstraintLayout pwdContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.edit_pwd_container); if (pwdContainer != null) { id = R.id.pwd_des; if (ViewBindings.findChildViewById(view, R.id.pwd_des) != null) { id = R.id.pwd_rules; if (ViewBindings.findChildViewById(view, R.id.pwd_rules) != null) { id = R.id.pwd_switch; ImageView pwdSwitch = (ImageView) ViewBindings.findChildViewById(view, R.id.pwd_switch); if (pwdSwitch != null) { id = R.id.set_pwd_des; TextView setPwdDesc = (TextView) ViewBindings.findChildViewById(view, R.id.set_pwd_des); if (setPwdDesc != null) { id = R.id.set_pwd_title; TextView setPwdTitle = (TextView) ViewBindings.findChildViewById(view, R.id.set_pwd_title); if (setPwdTitle != null) { return new SetPasswordBinding((ConstraintLayout) view, completeButton, loadingProgress, pwdInput, pwdContainer, pwdSwitch, setPwdDesc, setPwdTitle); } } } } } } } } } String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: " + missingId); }
    /** The pwdInput view, under the name callers also use for it. */
    @NonNull
    public AppCompatEditText getEditPwd() {
        // Returns the pwdInput field, so both names reach the same password edit text.
        return pwdInput;
    }

    @Override
    public final View getRoot() { return root; }
}
