/*
 * Holds typed references to the views of one home screen layout, looked up once from an already
 * inflated root view. bind searches the root for each required id in a fixed order and stops at
 * the first one that is absent, throwing with that id's resource name. Otherwise it passes the
 * found views to the constructor, which only stores them in final fields. The getters return those
 * same stored views under other names, and getRoot returns the layout root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.novelyouth.app.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Each field refers to a view inside rootView's hierarchy; the binding keeps references only and
 * never creates or replaces views.
 */
public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View searchBackground;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final ImageView languageImage;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final AppCompatTextView messageRedDot;

  @NonNull
  public final ViewPager2 typePager;

  @NonNull
  public final MagicIndicator typeTabs;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final AppBarLayout topPanel;

  public HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View searchBackground, @NonNull AppCompatImageView searchButton,
      @NonNull ImageView languageImage, @NonNull ImageView messageImage,
      @NonNull AppCompatTextView messageRedDot, @NonNull ViewPager2 typePager,
      @NonNull MagicIndicator typeTabs, @NonNull ConstraintLayout tabLayout,
      @NonNull AppBarLayout topPanel) {
    this.rootView = rootView;
    this.searchBackground = searchBackground;
    this.searchButton = searchButton;
    this.languageImage = languageImage;
    this.messageImage = messageImage;
    this.messageRedDot = messageRedDot;
    this.typePager = typePager;
    this.typeTabs = typeTabs;
    this.tabLayout = tabLayout;
    this.topPanel = topPanel;
  }

  /** The topPanel view, under the name callers also use for it. */
  @NonNull
  public AppBarLayout getAppBarLayout() {
    return topPanel;
  }

  /** The searchButton view, under the name callers also use for it. */
  @NonNull
  public AppCompatImageView getHomeSearch() {
    return searchButton;
  }

  /** The languageImage view, under the name callers also use for it. */
  @NonNull
  public ImageView getImgMainLanguage() {
    return languageImage;
  }

  /** The messageRedDot view, under the name callers also use for it. */
  @NonNull
  public AppCompatTextView getImgMainMessageRedDot() {
    return messageRedDot;
  }

  /** The typePager view, under the name callers also use for it. */
  @NonNull
  public ViewPager2 getMainTypePager() {
    return typePager;
  }

  /** The typeTabs view, under the name callers also use for it. */
  @NonNull
  public MagicIndicator getMainTypeTab() {
    return typeTabs;
  }

  /** The tabLayout view, under the name callers also use for it. */
  @NonNull
  public ConstraintLayout getMainTypeTabBar() {
    return tabLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order below, so when several ids are missing only the first one in that
   * order is reported. For example, if bg_search is found but home_search is not, id still holds
   * R.id.home_search at the break and the message names that resource. A found view of another
   * class fails its cast with ClassCastException, and a root that is not a ConstraintLayout fails
   * only at the final cast, after every lookup has passed.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {

      id = R.id.bg_search;
      View searchBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchBackground == null) {
        break missingId;
      }

      id = R.id.home_search;
      AppCompatImageView searchButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.img_main_language;
      ImageView languageImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (languageImage == null) {
        break missingId;
      }

      id = R.id.img_main_message;
      ImageView messageImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.img_main_message_red_dot;
      AppCompatTextView messageRedDot = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageRedDot == null) {
        break missingId;
      }

      id = R.id.main_type_pager;
      ViewPager2 typePager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (typePager == null) {
        break missingId;
      }

      id = R.id.main_type_tab;
      MagicIndicator typeTabs = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (typeTabs == null) {
        break missingId;
      }

      // search_image is checked only for presence; no field keeps it, yet its absence still aborts
      // the bind.
      id = R.id.search_image;
      AppCompatImageView searchImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      ConstraintLayout tabLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // This id is taken from com.appsflyer.R rather than the app's R class, and it is checked
      // last, so it is reported only when every earlier view exists.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      return new HomeFragmentBinding((ConstraintLayout) rootView, searchBackground, searchButton,
          languageImage, messageImage, messageRedDot, typePager, typeTabs, tabLayout, topPanel);
    }
    // Reached only by a break, with id set by the lookup that returned null; getResourceName
    // yields a package:type/entry name and throws Resources.NotFoundException if the id has no
    // resource.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
