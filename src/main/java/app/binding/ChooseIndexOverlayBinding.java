/*
 * Holds typed references to the views of an overlay that shows a name, a description, a title, a
 * seek bar and a more icon. bind looks up six child IDs in order, throws for the first one that is
 * missing, and otherwise returns a binding over the given root. The root is kept as a plain View,
 * so this class works with a root of any view type.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;

public final class ChooseIndexOverlayBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so bind never casts the root.
   */
  public final View rootView;

  public final ImageView moreIcon;

  public final LinearLayout chooseIndexLayout;

  public final AppCompatSeekBar overlaySeekBar;

  public final TextView chooseIndexTitle;

  public final TextView dramaDesc;

  public final TextView dramaName;

  public ChooseIndexOverlayBinding(View rootView, ImageView moreIcon,
      LinearLayout chooseIndexLayout, AppCompatSeekBar overlaySeekBar, TextView chooseIndexTitle,
      TextView dramaDesc, TextView dramaName) {
    this.rootView = rootView;
    this.moreIcon = moreIcon;
    this.chooseIndexLayout = chooseIndexLayout;
    this.overlaySeekBar = overlaySeekBar;
    this.chooseIndexTitle = chooseIndexTitle;
    this.dramaDesc = dramaDesc;
    this.dramaName = dramaName;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseIndexOverlayBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a failed lookup leaves the missing view's ID here for the
    // message.
    int id;
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_choose_index;
      LinearLayout llChooseIndex = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llChooseIndex == null) {
        break missingId;
      }

      id = R.id.sb_overlay;
      // An AppCompatSeekBar is required; a plain SeekBar in the layout makes this cast throw.
      AppCompatSeekBar sbOverlay = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbOverlay == null) {
        break missingId;
      }

      id = R.id.tv_overlay_choose_index_title;
      TextView tvOverlayChooseIndexTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayChooseIndexTitle == null) {
        break missingId;
      }

      id = R.id.tv_overlay_drama_desc;
      TextView tvOverlayDramaDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayDramaDesc == null) {
        break missingId;
      }

      id = R.id.tv_overlay_drama_name;
      TextView tvOverlayDramaName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayDramaName == null) {
        break missingId;
      }

      // The lookup results map to fields by position: iv_more to moreIcon, sb_overlay to
      // overlaySeekBar, and the three overlay texts to chooseIndexTitle, dramaDesc and dramaName.
      return new ChooseIndexOverlayBinding(rootView, ivMore, llChooseIndex, sbOverlay,
          tvOverlayChooseIndexTitle, tvOverlayDramaDesc, tvOverlayDramaName);
    }
    // For example, if only tv_overlay_drama_name is absent, the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
