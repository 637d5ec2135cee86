/*
 * Binds a layout whose CoordinatorLayout root holds a fragment container and a bottom navigation
 * view. bind requires both children, checking the container first, and throws naming the first
 * missing id; only the navigation view is kept beside the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.novelyouth.app.R;

public final class MainHomeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView navigationView;

  public MainHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView navigationView) {
    this.rootView = rootView;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {

      // The container is checked only for presence; a layout without it fails here even though the
      // binding never exposes it.
      id = R.id.main_home_container;
      FragmentContainerView mainHomeContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView,
          id);
      if (mainHomeContainer == null) {
        break missingId;
      }

      id = R.id.main_home_navigation;
      BottomNavigationView navigationView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      return new MainHomeBinding((CoordinatorLayout) rootView, navigationView);
    }
    // Reached only after a break; if main_home_container is absent, the navigation view is never
    // searched for and the error names the container.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
