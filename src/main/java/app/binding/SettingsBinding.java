/*
 * Binds the settings screen. It covers about and terms rows, account, ad debug and ad id texts, a
 * notification row, cache size and clear, an update check with progress, a logout text, a bottom
 * text, dividers and a toolbar, all under a CoordinatorLayout root. bind walks eighteen child IDs
 * in order and throws on the first one absent. Fourteen children go into final fields, and the
 * rest are only checked. The root is stored twice, as rootView and as coordinator.
 */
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.novelyouth.app.R;


public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * bind sets this to the same object as rootView, cast from the root, so both fields always refer
   * to one CoordinatorLayout instance.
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

  /**
   * Typed as plain View, so any view class under this ID is accepted.
   */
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
   * coordinator sits between settingNotifyView and settingsBottomtext, not beside rootView. bind
   * passes it in that slot, so reordering either side silently swaps views of compatible types.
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
    missingId: {
      id = R.id.about_privacy;
      FrameLayout aboutPrivacy = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.about_privacy);
      if (aboutPrivacy == null) {
        break missingId;
      }

      id = R.id.about_terms;
      FrameLayout aboutTerms = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.about_terms);
      if (aboutTerms == null) {
        break missingId;
      }

      id = R.id.account_settings;
      FrameLayout accountSettings = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.account_settings);
      if (accountSettings == null) {
        break missingId;
      }

      id = R.id.ad_debug;
      TextView adDebug = (TextView) ViewBindings.findChildViewById(rootView, R.id.ad_debug);
      if (adDebug == null) {
        break missingId;
      }

      id = R.id.ad_id;
      TextView adId = (TextView) ViewBindings.findChildViewById(rootView, R.id.ad_id);
      if (adId == null) {
        break missingId;
      }

      id = R.id.notify_divider;
      // No cast here: only the divider's presence is checked, whatever its View subclass.
      View notifyDivider = ViewBindings.findChildViewById(rootView, R.id.notify_divider);
      if (notifyDivider == null) {
        break missingId;
      }

      // The notify arrow and notify title must exist, but neither is kept in a field.
      id = R.id.setting_notify_right;
      ImageView settingNotifyRight = (ImageView) ViewBindings.findChildViewById(rootView, R.id.setting_notify_right);
      if (settingNotifyRight == null) {
        break missingId;
      }

      id = R.id.setting_notify_title;
      TextView settingNotifyTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.setting_notify_title);
      if (settingNotifyTitle == null) {
        break missingId;
      }

      id = R.id.setting_notify_turn;
      TextView settingNotifyTurn = (TextView) ViewBindings.findChildViewById(rootView, R.id.setting_notify_turn);
      if (settingNotifyTurn == null) {
        break missingId;
      }

      id = R.id.setting_notify_view;
      ConstraintLayout settingNotifyView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.setting_notify_view);
      if (settingNotifyView == null) {
        break missingId;
      }

      // This cast runs between lookups. A root that is not a CoordinatorLayout throws
      // ClassCastException here, after the notify views pass but before settings_bottomtext and
      // later IDs are checked, so a wrong root type is reported ahead of those missing views.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.settings_bottomtext;
      TextView settingsBottomtext = (TextView) ViewBindings.findChildViewById(rootView, R.id.settings_bottomtext);
      if (settingsBottomtext == null) {
        break missingId;
      }

      id = R.id.settings_cache_size;
      TextView settingsCacheSize = (TextView) ViewBindings.findChildViewById(rootView, R.id.settings_cache_size);
      if (settingsCacheSize == null) {
        break missingId;
      }

      id = R.id.settings_check_update;
      FrameLayout settingsCheckUpdate = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.settings_check_update);
      if (settingsCheckUpdate == null) {
        break missingId;
      }

      id = R.id.settings_check_update_progress;
      ProgressBar settingsCheckUpdateProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.settings_check_update_progress);
      if (settingsCheckUpdateProgress == null) {
        break missingId;
      }

      id = R.id.settings_clear_cache;
      FrameLayout settingsClearCache = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.settings_clear_cache);
      if (settingsClearCache == null) {
        break missingId;
      }

      // The content container is required for bind to succeed but is not stored.
      id = R.id.settings_content_view;
      LinearLayout settingsContentView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.settings_content_view);
      if (settingsContentView == null) {
        break missingId;
      }

      id = R.id.settings_loginout;
      TextView settingsLoginout = (TextView) ViewBindings.findChildViewById(rootView, R.id.settings_loginout);
      if (settingsLoginout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_divider;
      // Like notifyDivider, this is checked without a cast, so any View subclass is accepted.
      View topDivider = ViewBindings.findChildViewById(rootView, R.id.top_divider);
      if (topDivider == null) {
        break missingId;
      }

      // This ID comes from another package's R class. The AppBarLayout is checked but not stored.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.topPanel);
      if (topPanel == null) {
        break missingId;
      }

      // The root is cast a second time here. Because it is the same object already cast into
      // coordinator, it cannot fail at this point.
      return new SettingsBinding((CoordinatorLayout) rootView, aboutPrivacy, aboutTerms,
          accountSettings, adDebug, adId, notifyDivider, settingNotifyTurn, settingNotifyView,
          coordinator, settingsBottomtext, settingsCacheSize, settingsCheckUpdate,
          settingsCheckUpdateProgress, settingsClearCache, settingsLoginout, toolbar, topDivider);
    }
    // id names the first absent view in lookup order. For example, if both ad_id and top_divider
    // are missing, the break happens at ad_id, so only ad_id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
