/*
 * Binds the email verification screen: a continue button with its loading progress bar, a resend
 * text, a pin-entry field and a description text under a ConstraintLayout root. bind checks six
 * children in a fixed order and throws on the first one absent. It stores five of them plus the
 * root in final fields, and the two getters expose two of those fields under a second name.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;
import com.cylemex.app.ui.settings.email.view.SquarePinField;


public final class EmailVerifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnContinue;

  @NonNull
  public final AppCompatTextView btnResend;

  @NonNull
  public final ProgressBar continueLoadingProgress;

  @NonNull
  public final SquarePinField editEmailCode;

  @NonNull
  public final TextView verifyCodeDes;

  /**
   * The argument order matches the sequence in which bind resolves the children, with the root
   * first.
   */
  public EmailVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnContinue, @NonNull AppCompatTextView btnResend,
      @NonNull ProgressBar continueLoadingProgress, @NonNull SquarePinField editEmailCode,
      @NonNull TextView verifyCodeDes) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnResend = btnResend;
    this.continueLoadingProgress = continueLoadingProgress;
    this.editEmailCode = editEmailCode;
    this.verifyCodeDes = verifyCodeDes;
  }

  /** The btnContinue view, under the name callers also use for it. */
  @NonNull
  public ConstraintLayout getBtnConfirm() {
    return btnContinue;
  }

  /** The verifyCodeDes view, under the name callers also use for it. */
  @NonNull
  public TextView getTvSubTitle() {
    return verifyCodeDes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailVerifyBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      // The lookup order decides which ID gets reported. If both btn_continue and btn_resend are
      // absent, the loop breaks at btn_continue, so only that ID is named.
      id = R.id.btn_continue;
      ConstraintLayout btnContinue = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.btn_continue);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      AppCompatTextView btnResend = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.btn_resend);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.continue_loading_progress;
      ProgressBar continueLoadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.continue_loading_progress);
      if (continueLoadingProgress == null) {
        break missingId;
      }

      id = R.id.edit_email_code;
      // The cast throws ClassCastException if the view under edit_email_code is not a
      // SquarePinField. The layout and this field's type must agree.
      SquarePinField editEmailCode = (SquarePinField) ViewBindings.findChildViewById(rootView, R.id.edit_email_code);
      if (editEmailCode == null) {
        break missingId;
      }

      id = R.id.verify_code_des;
      TextView verifyCodeDes = (TextView) ViewBindings.findChildViewById(rootView, R.id.verify_code_des);
      if (verifyCodeDes == null) {
        break missingId;
      }

      // The title view is required, so bind fails without it, yet no field keeps it.
      id = R.id.verify_code_title;
      TextView verifyCodeTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.verify_code_title);
      if (verifyCodeTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of any other class fails with
      // ClassCastException even when all six children were found.
      return new EmailVerifyBinding((ConstraintLayout) rootView, btnContinue, btnResend,
          continueLoadingProgress, editEmailCode, verifyCodeDes);
    }
    // Reached only through a break. For example, if verify_code_title alone is absent, id was last
    // set to R.id.verify_code_title, and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
