/*
 * Binds a form layout with a close image, an input field with a count text, a submit text, a
 * checkbox and a screenshot image under a ConstraintLayout root. bind looks up eight ids in order
 * and throws naming the first missing one. Otherwise it keeps six of them in final fields, exposed
 * directly with no getters beyond getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;

public final class ReportErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final CheckBox errorCheckBox;

  @NonNull
  public final ImageView screenshotImage;

  /**
   * Assigns the six references as given; no view is checked or modified.
   */
  public ReportErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView countText, @NonNull AppCompatEditText inputEdit,
      @NonNull TextView submitButton, @NonNull CheckBox errorCheckBox,
      @NonNull ImageView screenshotImage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.countText = countText;
    this.inputEdit = inputEdit;
    this.submitButton = submitButton;
    this.errorCheckBox = errorCheckBox;
    this.screenshotImage = screenshotImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each result is cast to the class named at its lookup, so a mismatch raises ClassCastException
   * instead of the missing-view error. The root cast happens only when the binding is built.
   */
  @NonNull
  public static ReportErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {

      id = R.id.report_close;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.report_error_edit_count;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.report_error_edit_input;
      AppCompatEditText inputEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      // report_input is required for the bind to succeed but is not stored; the same holds for the
      // title lookup below.
      id = R.id.report_input;
      ConstraintLayout reportInput = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (reportInput == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submitButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // This id comes from com.appsflyer.R rather than the app's R class, and the lookup uses
      // whatever value that class holds.
      id = com.appsflyer.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_report_error_cb;
      CheckBox errorCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (errorCheckBox == null) {
        break missingId;
      }

      id = R.id.web_report_screenshot;
      ImageView screenshotImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (screenshotImage == null) {
        break missingId;
      }

      return new ReportErrorBinding((ConstraintLayout) rootView, closeButton, countText, inputEdit,
          submitButton, errorCheckBox, screenshotImage);
    }
    // If report_error_edit_count is the first missing id, id still holds it here and the message
    // ends with id/report_error_edit_count.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
