/*
 * Binds a layout whose ConstraintLayout root holds a frame for fragments, a StatusLayout and a
 * CustomTouchView. bind finds the three in that order and throws naming the first id it cannot
 * find. Otherwise it stores all three with the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;
import group.deny.app.widgets.StatusLayout;
import elritix.io.component.widget.CustomTouchView;

public final class StatusContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final CustomTouchView touchView;

  public StatusContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull StatusLayout statusLayout,
      @NonNull CustomTouchView touchView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.statusLayout = statusLayout;
    this.touchView = touchView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Every looked-up view is kept, so the constructor receives exactly the views that were checked.
   * A view with a matching id but another class raises ClassCastException, and a root that is not
   * a ConstraintLayout fails only at the final cast.
   */
  @NonNull
  public static StatusContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.touch_view;
      CustomTouchView touchView = (CustomTouchView) ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      return new StatusContainerBinding((ConstraintLayout) rootView, fragmentContainer, statusLayout,
          touchView);
    }
    // For example, with fragment_container present and status_layout absent, touch_view is never
    // searched and the message names status_layout.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
