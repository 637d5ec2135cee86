/*
 * Binds a privacy dialog whose ConstraintLayout root holds agree, disagree, description and title
 * texts. bind checks all four children in order, throws on the first one absent, and keeps every
 * one except the title, along with the root, in final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;


public final class PrivacyDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView privacyAgree;

  @NonNull
  public final TextView privacyDesc;

  @NonNull
  public final TextView privacyDisagree;

  public PrivacyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView privacyAgree, @NonNull TextView privacyDesc,
      @NonNull TextView privacyDisagree) {
    this.rootView = rootView;
    this.privacyAgree = privacyAgree;
    this.privacyDesc = privacyDesc;
    this.privacyDisagree = privacyDisagree;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.privacy_agree;
      TextView privacyAgree = (TextView) ViewBindings.findChildViewById(rootView, R.id.privacy_agree);
      if (privacyAgree == null) {
        break missingId;
      }

      id = R.id.privacy_desc;
      TextView privacyDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.privacy_desc);
      if (privacyDesc == null) {
        break missingId;
      }

      id = R.id.privacy_disagree;
      TextView privacyDisagree = (TextView) ViewBindings.findChildViewById(rootView, R.id.privacy_disagree);
      if (privacyDisagree == null) {
        break missingId;
      }

      // The title must be present for bind to succeed, but no field keeps it.
      id = R.id.privacy_title;
      TextView privacyTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.privacy_title);
      if (privacyTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new PrivacyDialogBinding((ConstraintLayout) rootView, privacyAgree, privacyDesc,
          privacyDisagree);
    }
    // For example, if privacy_desc is absent, id was last set to R.id.privacy_desc. The lookups
    // for disagree and title never run, so they are not reported even if also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
