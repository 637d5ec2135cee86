/*
 * Binds a login screen layout: bind looks up each required child id of an inflated root in turn
 * and aborts with a NullPointerException naming the first id it cannot find. Otherwise it builds
 * the binding from the found views. Only five of the eight checked views are kept as fields beside
 * the root, and getRoot and getRootLayout both hand back that root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;

public final class LoginBinding2 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView emailButton;

  @NonNull
  public final ConstraintLayout facebookButton;

  @NonNull
  public final AppCompatImageView googleButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only assigns the references; the root must already be a CoordinatorLayout because the field
   * has that type.
   */
  public LoginBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView emailButton, @NonNull ConstraintLayout facebookButton,
      @NonNull AppCompatImageView googleButton, @NonNull TextView hintText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emailButton = emailButton;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.hintText = hintText;
    this.toolbar = toolbar;
  }

  /** The rootView view, under the name callers also use for it. */
  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each lookup casts its result, so a view with the id but a different class raises
   * ClassCastException instead of the missing-view error. The cast at the return needs rootView
   * itself to be a CoordinatorLayout.
   */
  @NonNull
  public static LoginBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {

      id = R.id.login_email;
      AppCompatImageView emailButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.login_facebook;
      ConstraintLayout facebookButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      // login_facebook_img, login_facebook_text and tv1 are checked only for presence; none is
      // stored, but a missing one still fails the bind.
      id = R.id.login_facebook_img;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.login_facebook_text;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.login_google;
      AppCompatImageView googleButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.login_hint;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new LoginBinding2((CoordinatorLayout) rootView, emailButton, facebookButton,
          googleButton, hintText, toolbar);
    }
    // id holds the last id assigned before the break, for example R.id.login_google when the email
    // view and both Facebook views were found but the Google one was not.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
