/*
 * Holds typed references to the views of a bind-email form: the current and new email fields, the
 * send-code control, a progress bar and status text. bind looks up twelve child IDs in a fixed
 * order and throws for the first one that is missing. Only after every lookup succeeds does it
 * cast the root to ConstraintLayout and build the binding. Three getters expose the send button
 * and both edit fields under the names callers use.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;
import com.cylemex.app.ui.settings.email.view.AutoCompleteEditText;

public final class BindEmailBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout sendCodeButton;

  public final AppCompatEditText currentEmailEdit;

  public final LinearLayout currentEmailContainer;

  /**
   * The custom AutoCompleteEditText type from the settings email package; bind casts the found
   * view to it, so a layout that uses a plain EditText there fails with ClassCastException.
   */
  public final AutoCompleteEditText newEmailEdit;

  public final ConstraintLayout newEmailContainer;

  public final ProgressBar loadingProgress;

  public final TextView emailSuffix;

  /**
   * Text shown beside the send-code control; bind fills it from the send_status ID.
   */
  public final TextView sendStatus;

  public BindEmailBinding(ConstraintLayout rootLayout, ConstraintLayout sendCodeButton,
      AppCompatEditText currentEmailEdit, LinearLayout currentEmailContainer,
      AutoCompleteEditText newEmailEdit, ConstraintLayout newEmailContainer,
      ProgressBar loadingProgress, TextView emailSuffix, TextView sendStatus) {
    this.rootLayout = rootLayout;
    this.sendCodeButton = sendCodeButton;
    this.currentEmailEdit = currentEmailEdit;
    this.currentEmailContainer = currentEmailContainer;
    this.newEmailEdit = newEmailEdit;
    this.newEmailContainer = newEmailContainer;
    this.loadingProgress = loadingProgress;
    this.emailSuffix = emailSuffix;
    this.sendStatus = sendStatus;
  }

  /** The sendCodeButton view, under the name callers also use for it. */
  @NonNull
  public ConstraintLayout getBtnSendCode() {
    return sendCodeButton;
  }

  /** The currentEmailEdit view, under the name callers also use for it. */
  @NonNull
  public AppCompatEditText getEditCurrentEmail() {
    return currentEmailEdit;
  }

  /** The newEmailEdit view, under the name callers also use for it. */
  @NonNull
  public AutoCompleteEditText getEditNewEmail() {
    return newEmailEdit;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BindEmailBinding bind(@NonNull View view) {
    // Tracks the ID of the latest lookup so that the code after the labelled block can name the
    // view that was not found.
    int id;
    missingId: {
      // The description, the form title, and the titles of the current-email and new-email fields
      // are required like the rest, but none of them is stored in the binding.
      id = R.id.bind_email_des;
      TextView bindEmailDes = (TextView) ViewBindings.findChildViewById(view, id);
      if (bindEmailDes == null) {
        break missingId;
      }

      id = R.id.bind_email_title;
      TextView bindEmailTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (bindEmailTitle == null) {
        break missingId;
      }

      id = R.id.btn_send_code;
      ConstraintLayout sendCodeButton = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (sendCodeButton == null) {
        break missingId;
      }

      id = R.id.current_email_title;
      TextView currentEmailTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (currentEmailTitle == null) {
        break missingId;
      }

      // Stored in the currentEmailEdit field; getEditCurrentEmail returns the same object.
      id = R.id.edit_current_email;
      AppCompatEditText editCurrentEmail = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
      if (editCurrentEmail == null) {
        break missingId;
      }

      id = R.id.edit_current_email_container;
      LinearLayout currentEmailContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (currentEmailContainer == null) {
        break missingId;
      }

      id = R.id.edit_new_email;
      AutoCompleteEditText editNewEmail = (AutoCompleteEditText) ViewBindings.findChildViewById(view, id);
      if (editNewEmail == null) {
        break missingId;
      }

      id = R.id.edit_new_email_container;
      ConstraintLayout newEmailContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (newEmailContainer == null) {
        break missingId;
      }

      id = R.id.email_loading_progress;
      ProgressBar emailLoadingProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
      if (emailLoadingProgress == null) {
        break missingId;
      }

      id = R.id.email_suffix;
      TextView emailSuffix = (TextView) ViewBindings.findChildViewById(view, id);
      if (emailSuffix == null) {
        break missingId;
      }

      id = R.id.new_email_title;
      TextView newEmailTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (newEmailTitle == null) {
        break missingId;
      }

      id = R.id.send_status;
      TextView sendStatus = (TextView) ViewBindings.findChildViewById(view, id);
      if (sendStatus == null) {
        break missingId;
      }

      // The root cast comes after all twelve lookups, so a missing child is reported even when the
      // root type is also wrong. The arguments follow the constructor order, with the progress bar
      // in loadingProgress.
      return new BindEmailBinding((ConstraintLayout) view, sendCodeButton, editCurrentEmail,
          currentEmailContainer, editNewEmail, newEmailContainer, emailLoadingProgress, emailSuffix,
          sendStatus);
    }
    // For example, if only send_status is missing, id still equals R.id.send_status here and the
    // message ends with its resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
