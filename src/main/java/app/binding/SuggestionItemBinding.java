/*
 * Binds a suggestion item whose FrameLayout root holds a head image, a rating text and a
 * suggestion text. bind checks all three in order, throws on the first one absent, and keeps the
 * two texts and the root in final fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;


public final class SuggestionItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView suggesting;

  public SuggestionItemBinding(@NonNull FrameLayout rootView, @NonNull TextView rating,
      @NonNull TextView suggesting) {
    this.rootView = rootView;
    this.rating = rating;
    this.suggesting = suggesting;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      // The head image is required for bind to succeed but is not kept in any field.
      id = R.id.head_img;
      ImageView headImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.head_img);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = (TextView) ViewBindings.findChildViewById(rootView, R.id.rating);
      if (rating == null) {
        break missingId;
      }

      id = R.id.suggesting;
      TextView suggesting = (TextView) ViewBindings.findChildViewById(rootView, R.id.suggesting);
      if (suggesting == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new SuggestionItemBinding((FrameLayout) rootView, rating, suggesting);
    }
    // For example, if head_img is absent, the break happens before the rating or suggestion
    // lookups, so head_img is the only ID named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
