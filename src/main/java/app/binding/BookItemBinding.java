/*
 * Inflates and binds a book card layout whose root is a CardView, giving typed access to its cover
 * image, name, title and add-to-library button. inflate creates the view tree, attaches it to the
 * parent when asked, then hands it to bind. bind looks up each child in turn and throws with the
 * resource name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;

public final class BookItemBinding implements ViewBinding {
    public final AppCompatTextView addLibraryButton;

    public final AppCompatImageView coverImage;

    public final AppCompatTextView bookName;

    public final CardView rootCard;

    public final AppCompatTextView titleText;

    public BookItemBinding(CardView rootCard, AppCompatImageView coverImage,
                             AppCompatTextView bookName, AppCompatTextView addLibraryButton,
                             AppCompatTextView titleText) {
        this.rootCard = rootCard;
        this.coverImage = coverImage;
        this.bookName = bookName;
        this.addLibraryButton = addLibraryButton;
        this.titleText = titleText;
    }

    @NonNull
    public static BookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params while leaving
        // attachment to the next line. parent must be non-null when attachToParent is true, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.item_user_action_dialog_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing child throws even though the view has
        // already been added to the parent.
        return bind(root);
    }

    /** Inflates the item into parent and adds it there. */
    @NonNull
    public static BookItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static BookItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.book_cover;
        AppCompatImageView coverImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (coverImage != null) {
            id = R.id.book_name;
            AppCompatTextView bookName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (bookName != null) {
                id = R.id.btn_add_library;
                AppCompatTextView addLibraryButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (addLibraryButton != null) {
                    // The cardView lookup is only a required-child check: the found view is not
                    // stored, and the rootCard field gets the cast root instead.
                    id = R.id.cardView;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
                    if (cardView != null) {
                        id = R.id.tv_title;
                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            // rootView is cast to CardView, so the inflated layout's root must be
                            // a CardView.
                            return
                                    new BookItemBinding((CardView) rootView, coverImage, bookName, addLibraryButton,
                                    titleText);
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed, for example R.id.btn_add_library when only the
        // cover and name were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootCard;
    }
}
