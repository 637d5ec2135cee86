/*
 * Collects references to the views of a layout, including a nested header bound through
 * AccountHeaderBinding. bind walks the required ids in a fixed order, throwing with the resource
 * name of the first id that is absent. On success it passes the found views and the header binding
 * to the constructor, which stores them in final fields. Several getters expose the same views
 * under additional names, and two pairs of them return the very same RecyclerView objects. getRoot
 * returns the CoordinatorLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.novelyouth.app.R;
import com.cylemex.app.widgets.CustomNestScrollView;
import elritix.io.component.widget.BannerView;
import elritix.io.component.widget.IconTextView;

public final class MineFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Holds the result of AccountHeaderBinding.bind on the header_view child, not the header view
   * itself.
   */
  @NonNull
  public final AccountHeaderBinding header;

  @NonNull
  public final IconTextView helpCenterIcon;

  @NonNull
  public final TextView helpCenterText;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ConstraintLayout historyTitle;

  @NonNull
  public final BannerView recommendBanner;

  @NonNull
  public final CardView recommendBannerWrap;

  @NonNull
  public final CustomNestScrollView scrollView;

  @NonNull
  public final AppBarLayout topAppBar;

  @NonNull
  public final RecyclerView menuDownList;

  @NonNull
  public final RecyclerView menuUpList;

  @NonNull
  public final IconTextView ratingIcon;

  @NonNull
  public final IconTextView settingIcon;

  @NonNull
  public final IconTextView shareIcon;

  /**
   * Stores all sixteen references as given without checking them; bind builds an instance only
   * after every lookup has succeeded.
   */
  public MineFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull AccountHeaderBinding header,
      @NonNull IconTextView helpCenterIcon, @NonNull TextView helpCenterText,
      @NonNull RecyclerView historyList, @NonNull ConstraintLayout historyTitle,
      @NonNull BannerView recommendBanner, @NonNull CardView recommendBannerWrap,
      @NonNull CustomNestScrollView scrollView, @NonNull AppBarLayout topAppBar,
      @NonNull RecyclerView menuDownList, @NonNull RecyclerView menuUpList,
      @NonNull IconTextView ratingIcon, @NonNull IconTextView settingIcon,
      @NonNull IconTextView shareIcon) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.header = header;
    this.helpCenterIcon = helpCenterIcon;
    this.helpCenterText = helpCenterText;
    this.historyList = historyList;
    this.historyTitle = historyTitle;
    this.recommendBanner = recommendBanner;
    this.recommendBannerWrap = recommendBannerWrap;
    this.scrollView = scrollView;
    this.topAppBar = topAppBar;
    this.menuDownList = menuDownList;
    this.menuUpList = menuUpList;
    this.ratingIcon = ratingIcon;
    this.settingIcon = settingIcon;
    this.shareIcon = shareIcon;
  }

  /** The helpCenterIcon view, under the name callers also use for it. */
  @NonNull
  public IconTextView getHelpCenter() {
    return helpCenterIcon;
  }

  /** The ratingIcon view, under the name callers also use for it. */
  @NonNull
  public IconTextView getRating() {
    return ratingIcon;
  }

  /** The settingIcon view, under the name callers also use for it. */
  @NonNull
  public IconTextView getSetting() {
    return settingIcon;
  }

  /** The shareIcon view, under the name callers also use for it. */
  @NonNull
  public IconTextView getShare() {
    return shareIcon;
  }

  /** The menuUpList view, under the name callers also use for it. */
  @NonNull
  public RecyclerView getMainMenu() {
    // Same object that getMotionMenuUp returns, so anything set through either name affects one
    // list.
    return menuUpList;
  }

  /** The menuDownList view, under the name callers also use for it. */
  @NonNull
  public RecyclerView getSecondaryMenu() {
    // Same object that getMotionMenuDown returns.
    return menuDownList;
  }

  /** The menuUpList view, under the name callers also use for it. */
  @NonNull
  public RecyclerView getMotionMenuUp() {
    return menuUpList;
  }

  /** The menuDownList view, under the name callers also use for it. */
  @NonNull
  public RecyclerView getMotionMenuDown() {
    return menuDownList;
  }

  /** The recommendBanner view, under the name callers also use for it. */
  @NonNull
  public BannerView getBanner() {
    return recommendBanner;
  }

  /** The recommendBannerWrap view, under the name callers also use for it. */
  @NonNull
  public CardView getBannerContainer() {
    return recommendBannerWrap;
  }

  /**
   * Returns the CoordinatorLayout given to bind, which is the outermost view of this layout, not
   * the scroll view or the app bar inside it.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a CoordinatorLayout, but that is checked only by the cast when the binding is
   * built, after all lookups have passed. A lookup that finds a view of another class fails with
   * ClassCastException, not with the missing-view message. The order of checks decides what is
   * reported: with both help_center and rating absent, only help_center is named, since the walk
   * stops there.
   */
  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {

      id = R.id.ad_container;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // header_view is found as a plain View with no cast, because it is handed to
      // AccountHeaderBinding.bind rather than stored directly.
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Runs before any later lookup, and nothing here catches what this call throws, so such an
      // exception leaves bind and the remaining ids are not checked.
      AccountHeaderBinding header = AccountHeaderBinding.bind(headerView);

      id = R.id.help_center;
      IconTextView helpCenterIcon = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (helpCenterIcon == null) {
        break missingId;
      }

      id = R.id.help_center_text;
      TextView helpCenterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helpCenterText == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.history_title;
      ConstraintLayout historyTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.mine_recommend_banner;
      BannerView recommendBanner = (BannerView) ViewBindings.findChildViewById(rootView, id);
      if (recommendBanner == null) {
        break missingId;
      }

      // The banner and its card wrapper are separate lookups; both must exist, and each is exposed
      // again through getBanner and getBannerContainer.
      id = R.id.mine_recommend_banner_wrap;
      CardView recommendBannerWrap = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (recommendBannerWrap == null) {
        break missingId;
      }

      id = R.id.mine_scroll;
      CustomNestScrollView scrollView = (CustomNestScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.mine_top_appbar;
      AppBarLayout topAppBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // motion_menu_down is looked up before motion_menu_up, and the constructor receives them in
      // the same down-then-up order.
      id = R.id.motion_menu_down;
      RecyclerView menuDownList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (menuDownList == null) {
        break missingId;
      }

      id = R.id.motion_menu_up;
      RecyclerView menuUpList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (menuUpList == null) {
        break missingId;
      }

      id = R.id.rating;
      IconTextView ratingIcon = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }

      // The root LinearLayout is checked only for presence; no field keeps it, but a layout
      // without it cannot be bound.
      id = R.id.root;
      LinearLayout root = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.setting;
      IconTextView settingIcon = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.share;
      IconTextView shareIcon = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      return new MineFragmentBinding((CoordinatorLayout) rootView, adContainer, header,
          helpCenterIcon, helpCenterText, historyList, historyTitle, recommendBanner,
          recommendBannerWrap, scrollView, topAppBar, menuDownList, menuUpList, ratingIcon,
          settingIcon, shareIcon);
    }
    // id is the last value assigned before the break, for example R.id.share when every other view
    // was found; getResourceName turns it into a package:type/entry name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
