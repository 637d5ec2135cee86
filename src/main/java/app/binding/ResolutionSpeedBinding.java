/*
 * Holds typed references to a panel with two RecyclerViews, one for resolutions and one for
 * speeds, plus the resolution title. bind looks up four child IDs in order and throws for the
 * first one that is missing. It then casts the root to ConstraintLayout and builds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;

public final class ResolutionSpeedBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final RecyclerView resolutionList;

  public final RecyclerView speedList;

  public final TextView resolutionTitle;

  public ResolutionSpeedBinding(ConstraintLayout rootLayout, RecyclerView resolutionList,
      RecyclerView speedList, TextView resolutionTitle) {
    this.rootLayout = rootLayout;
    this.resolutionList = resolutionList;
    this.speedList = speedList;
    this.resolutionTitle = resolutionTitle;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ResolutionSpeedBinding bind(@NonNull View view) {
    // Set before each lookup, so the failure path names the ID that was not found.
    int id;
    missingId: {
      id = R.id.resolution_list;
      RecyclerView resolutionList = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (resolutionList == null) {
        break missingId;
      }

      id = R.id.speed_list;
      RecyclerView speedList = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (speedList == null) {
        break missingId;
      }

      id = R.id.tv_resolution_title;
      TextView tvResolutionTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvResolutionTitle == null) {
        break missingId;
      }

      // The speed title is required for bind to succeed, but it is not stored in the binding.
      id = R.id.tv_speed_title;
      TextView tvSpeedTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed.
      return new ResolutionSpeedBinding((ConstraintLayout) view, resolutionList, speedList,
          tvResolutionTitle);
    }
    // For example, if speed_list is absent, the lookup loop stops there and the message ends with
    // that ID's resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
