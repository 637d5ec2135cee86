/*
 * Binds a share dialog: a LinearLayoutCompat root holding two share-choice texts, a cancel text
 * and a title. bind checks all four children in order, throws on the first one absent, and stores
 * every one except the title, along with the root, in final fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.novelyouth.app.R;


public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView btnFb;

  @NonNull
  public final MaterialTextView btnOthers;

  @NonNull
  public final AppCompatTextView cancelButton;

  /**
   * The argument order matches the field order, with the root first.
   */
  public ShareDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView btnFb, @NonNull MaterialTextView btnOthers,
      @NonNull AppCompatTextView cancelButton) {
    this.rootView = rootView;
    this.btnFb = btnFb;
    this.btnOthers = btnOthers;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.btn_fb;
      MaterialTextView btnFb = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.btn_fb);
      if (btnFb == null) {
        break missingId;
      }

      id = R.id.btn_others;
      MaterialTextView btnOthers = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.btn_others);
      if (btnOthers == null) {
        break missingId;
      }

      // The cancel and title IDs come from another package's R class, not the app's own. Both are
      // resolved against the same root. The title is checked but not kept.
      id = com.appsflyer.R.id.cancel_button;
      AppCompatTextView cancelButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.title);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after all four
      // lookups succeed.
      return new ShareDialogBinding((LinearLayoutCompat) rootView, btnFb, btnOthers, cancelButton);
    }
    // For example, if btn_others is missing, id was last set to R.id.btn_others, and cancel_button
    // and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
