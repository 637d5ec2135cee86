/*
 * Binds a splash screen under a ConstraintLayout root. It holds a background image, a logo, an
 * active area with its own logo group, and a countdown group with a number text. bind checks nine
 * children in order and throws on the first one absent. It keeps six of them plus the root; the
 * active logo's image, its text and the active view are checked but not stored.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;


public final class SplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout splashActive;

  @NonNull
  public final LinearLayoutCompat splashActiveLogo;

  @NonNull
  public final ImageView splashBg;

  @NonNull
  public final LinearLayoutCompat splashCountdown;

  @NonNull
  public final AppCompatTextView splashCountdownNum;

  @NonNull
  public final ImageView splashLogo;

  /**
   * The argument order follows the lookup order in bind, minus the three unstored views.
   */
  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout splashActive,
      @NonNull LinearLayoutCompat splashActiveLogo, @NonNull ImageView splashBg,
      @NonNull LinearLayoutCompat splashCountdown, @NonNull AppCompatTextView splashCountdownNum,
      @NonNull ImageView splashLogo) {
    this.rootView = rootView;
    this.splashActive = splashActive;
    this.splashActiveLogo = splashActiveLogo;
    this.splashBg = splashBg;
    this.splashCountdown = splashCountdown;
    this.splashCountdownNum = splashCountdownNum;
    this.splashLogo = splashLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.splash_active;
      FrameLayout splashActive = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.splash_active);
      if (splashActive == null) {
        break missingId;
      }

      id = R.id.splash_active_logo;
      LinearLayoutCompat splashActiveLogo = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.splash_active_logo);
      if (splashActiveLogo == null) {
        break missingId;
      }

      // This view and the next two must exist for bind to succeed, but none of them is passed to
      // the constructor.
      id = R.id.splash_active_logo_iv;
      AppCompatImageView splashActiveLogoIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.splash_active_logo_iv);
      if (splashActiveLogoIv == null) {
        break missingId;
      }

      id = R.id.splash_active_logo_tv;
      AppCompatTextView splashActiveLogoTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.splash_active_logo_tv);
      if (splashActiveLogoTv == null) {
        break missingId;
      }

      id = R.id.splash_active_view;
      ConstraintLayout splashActiveView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.splash_active_view);
      if (splashActiveView == null) {
        break missingId;
      }

      id = R.id.splash_bg;
      ImageView splashBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.splash_bg);
      if (splashBg == null) {
        break missingId;
      }

      id = R.id.splash_countdown;
      LinearLayoutCompat splashCountdown = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.splash_countdown);
      if (splashCountdown == null) {
        break missingId;
      }

      id = R.id.splash_countdown_num;
      AppCompatTextView splashCountdownNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.splash_countdown_num);
      if (splashCountdownNum == null) {
        break missingId;
      }

      // splash_logo is the last lookup, so it is reported only when every earlier ID was found.
      id = R.id.splash_logo;
      ImageView splashLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.splash_logo);
      if (splashLogo == null) {
        break missingId;
      }

      // The root is cast rather than searched. A root that is not a ConstraintLayout throws
      // ClassCastException after all nine checks pass.
      return new SplashBinding((ConstraintLayout) rootView, splashActive, splashActiveLogo,
          splashBg, splashCountdown, splashCountdownNum, splashLogo);
    }
    // id holds the failing ID. For example, with splash_countdown absent, the message names
    // splash_countdown, and the later countdown_num and logo checks never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
