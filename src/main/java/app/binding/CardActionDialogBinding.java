/*
 * Binds an action dialog whose root is a CardView, giving text views for the cancel and check
 * buttons, the title and the description, and an image view for the cover. bind checks the five
 * children in a fixed order. It either builds the binding from all of them or throws a
 * NullPointerException naming the first id that is absent. getRoot returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;

public final class CardActionDialogBinding implements ViewBinding {
    public final TextView cancelButton;

    public final TextView checkButton;

    public final AppCompatImageView coverImage;

    public final TextView descText;

    public final CardView rootCard;

    public final TextView titleText;

    public CardActionDialogBinding(CardView rootCard, TextView cancelButton, TextView checkButton,
                                     AppCompatImageView coverImage, TextView descText, TextView titleText) {
        this.rootCard = rootCard;
        this.cancelButton = cancelButton;
        this.checkButton = checkButton;
        this.coverImage = coverImage;
        this.descText = descText;
        this.titleText = titleText;
    }

    @NonNull
    public static CardActionDialogBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.dialog_action_cancel;
        // The cancel id is cast to TextView here, so the layout must hold a TextView or a subclass
        // under that id, or the cast throws.
        TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cancelButton != null) {
            id = R.id.dialog_action_check;
            TextView checkButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (checkButton != null) {
                id = R.id.user_action_cover;
                AppCompatImageView coverImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (coverImage != null) {
                    id = R.id.user_action_desc;
                    TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (descText != null) {
                        id = R.id.user_action_title;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            // The root cast requires a CardView at the top of the layout.
                            return
                                    new CardActionDialogBinding((CardView) rootView, cancelButton, checkButton,
                                    coverImage, descText, titleText);
                        }
                    }
                }
            }
        }
        // Example: if the title is the only missing view, id equals R.id.user_action_title and its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootCard;
    }
}
