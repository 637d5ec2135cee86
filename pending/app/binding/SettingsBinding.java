package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.novelyouth.app.R;

import common.ViewLookup;

/**
 * Holds the views of the settings layout, each found once in bind and kept in a final field. The
 * root must be a CoordinatorLayout.
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * This is the same object as rootView. bind fills it by casting the root itself, not by an id
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout aboutPrivacy;

  @NonNull
  public final FrameLayout aboutTerms;

  @NonNull
  public final FrameLayout accountSettings;

  @NonNull
  public final TextView adDebug;

  @NonNull
  public final TextView adId;

  @NonNull
  public final View notifyDivider;

  @NonNull
  public final TextView settingNotifyTurn;

  @NonNull
  public final ConstraintLayout settingNotifyView;

  @NonNull
  public final TextView settingsBottomtext;

  @NonNull
  public final TextView settingsCacheSize;

  @NonNull
  public final FrameLayout settingsCheckUpdate;

  @NonNull
  public final ProgressBar settingsCheckUpdateProgress;

  @NonNull
  public final FrameLayout settingsClearCache;

  @NonNull
  public final TextView settingsLoginout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topDivider;

  /**
   * Arguments are positional and several share a type, so callers must keep this exact order.
   * coordinator comes after settingNotifyView, not next to rootView, and a swapped TextView or
   * FrameLayout still compiles.
   */
  public SettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout aboutPrivacy,
      @NonNull FrameLayout aboutTerms, @NonNull FrameLayout accountSettings,
      @NonNull TextView adDebug, @NonNull TextView adId, @NonNull View notifyDivider,
      @NonNull TextView settingNotifyTurn, @NonNull ConstraintLayout settingNotifyView,
      @NonNull CoordinatorLayout coordinator,
      @NonNull TextView settingsBottomtext, @NonNull TextView settingsCacheSize,
      @NonNull FrameLayout settingsCheckUpdate, @NonNull ProgressBar settingsCheckUpdateProgress,
      @NonNull FrameLayout settingsClearCache, @NonNull TextView settingsLoginout,
      @NonNull Toolbar toolbar, @NonNull View topDivider) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.aboutPrivacy = aboutPrivacy;
    this.aboutTerms = aboutTerms;
    this.accountSettings = accountSettings;
    this.adDebug = adDebug;
    this.adId = adId;
    this.notifyDivider = notifyDivider;
    this.settingNotifyTurn = settingNotifyTurn;
    this.settingNotifyView = settingNotifyView;
    this.settingsBottomtext = settingsBottomtext;
    this.settingsCacheSize = settingsCacheSize;
    this.settingsCheckUpdate = settingsCheckUpdate;
    this.settingsCheckUpdateProgress = settingsCheckUpdateProgress;
    this.settingsClearCache = settingsClearCache;
    this.settingsLoginout = settingsLoginout;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that was absent.
    missingId: {
      id = R.id.about_privacy;
      // If a view with this id exists but has another type, the cast throws ClassCastException.
      // Only a null result gets the message below.
      FrameLayout aboutPrivacy = (FrameLayout) ViewLookup.findChildView(R.id.about_privacy, rootView);
      if (aboutPrivacy == null) {
        break missingId;
      }

      id = R.id.about_terms;
      FrameLayout aboutTerms = (FrameLayout) ViewLookup.findChildView(R.id.about_terms, rootView);
      if (aboutTerms == null) {
        break missingId;
      }

      id = R.id.account_settings;
      FrameLayout accountSettings = (FrameLayout) ViewLookup.findChildView(R.id.account_settings, rootView);
      if (accountSettings == null) {
        break missingId;
      }

      id = R.id.ad_debug;
      TextView adDebug = (TextView) ViewLookup.findChildView(R.id.ad_debug, rootView);
      if (adDebug == null) {
        break missingId;
      }

      id = R.id.ad_id;
      TextView adId = (TextView) ViewLookup.findChildView(R.id.ad_id, rootView);
      if (adId == null) {
        break missingId;
      }

      id = R.id.notify_divider;
      View notifyDivider = ViewLookup.findChildView(R.id.notify_divider, rootView);
      if (notifyDivider == null) {
        break missingId;
      }

      // setting_notify_right and setting_notify_title must exist for bind to succeed, though no
      // field keeps them.
      id = R.id.setting_notify_right;
      ImageView settingNotifyRight = (ImageView) ViewLookup.findChildView(R.id.setting_notify_right, rootView);
      if (settingNotifyRight == null) {
        break missingId;
      }

      id = R.id.setting_notify_title;
      TextView settingNotifyTitle = (TextView) ViewLookup.findChildView(R.id.setting_notify_title, rootView);
      if (settingNotifyTitle == null) {
        break missingId;
      }

      id = R.id.setting_notify_turn;
      TextView settingNotifyTurn = (TextView) ViewLookup.findChildView(R.id.setting_notify_turn, rootView);
      if (settingNotifyTurn == null) {
        break missingId;
      }

      id = R.id.setting_notify_view;
      ConstraintLayout settingNotifyView = (ConstraintLayout) ViewLookup.findChildView(R.id.setting_notify_view, rootView);
      if (settingNotifyView == null) {
        break missingId;
      }

      // This cast runs after ten lookups. A missing child among those is reported first; only then
      // does a root of the wrong type fail here with ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.settings_bottomtext;
      TextView settingsBottomtext = (TextView) ViewLookup.findChildView(R.id.settings_bottomtext, rootView);
      if (settingsBottomtext == null) {
        break missingId;
      }

      id = R.id.settings_cache_size;
      TextView settingsCacheSize = (TextView) ViewLookup.findChildView(R.id.settings_cache_size, rootView);
      if (settingsCacheSize == null) {
        break missingId;
      }

      id = R.id.settings_check_update;
      FrameLayout settingsCheckUpdate = (FrameLayout) ViewLookup.findChildView(R.id.settings_check_update, rootView);
      if (settingsCheckUpdate == null) {
        break missingId;
      }

      id = R.id.settings_check_update_progress;
      ProgressBar settingsCheckUpdateProgress = (ProgressBar) ViewLookup.findChildView(R.id.settings_check_update_progress, rootView);
      if (settingsCheckUpdateProgress == null) {
        break missingId;
      }

      id = R.id.settings_clear_cache;
      FrameLayout settingsClearCache = (FrameLayout) ViewLookup.findChildView(R.id.settings_clear_cache, rootView);
      if (settingsClearCache == null) {
        break missingId;
      }

      // Checked for presence only; the returned binding has no field for it.
      id = R.id.settings_content_view;
      LinearLayout settingsContentView = (LinearLayout) ViewLookup.findChildView(R.id.settings_content_view, rootView);
      if (settingsContentView == null) {
        break missingId;
      }

      id = R.id.settings_loginout;
      TextView settingsLoginout = (TextView) ViewLookup.findChildView(R.id.settings_loginout, rootView);
      if (settingsLoginout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewLookup.findChildView(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewLookup.findChildView(R.id.top_divider, rootView);
      if (topDivider == null) {
        break missingId;
      }

      // This id comes from com.appsflyer.R rather than the app's own R class. The AppBarLayout it
      // finds is required but not stored.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewLookup.findChildView(com.appsflyer.R.id.topPanel, rootView);
      if (topPanel == null) {
        break missingId;
      }

      return new SettingsBinding((CoordinatorLayout) rootView, aboutPrivacy, aboutTerms,
          accountSettings, adDebug, adId, notifyDivider, settingNotifyTurn, settingNotifyView,
          coordinator, settingsBottomtext, settingsCacheSize, settingsCheckUpdate,
          settingsCheckUpdateProgress, settingsClearCache, settingsLoginout, toolbar, topDivider);
    }
    // getResourceName gives "package:id/entry" and throws Resources.NotFoundException if id is not
    // a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a custom type, so callers that
    // catch by type must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
