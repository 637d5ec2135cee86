/*
 * Binds a history row with a ConstraintLayout root, exposing its clear image button and the word
 * text; bind finds both children or throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;

public final class HistoryItemBinding implements ViewBinding {
    public final AppCompatImageView clearButton;

    public final ConstraintLayout rootLayout;

    public final TextView wordText;

    public HistoryItemBinding(ConstraintLayout rootLayout, AppCompatImageView clearButton,
                                TextView wordText) {
        this.rootLayout = rootLayout;
        this.clearButton = clearButton;
        this.wordText = wordText;
    }

    @NonNull
    public static HistoryItemBinding bind(@NonNull View rootView) {
        int id;
        // The clear button is checked first, so if both children are absent the message names
        // item_history_clear.
        id = R.id.item_history_clear;
        AppCompatImageView clearButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (clearButton != null) {
            id = R.id.item_history_word;
            TextView wordText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (wordText != null) {
                // The root must be a ConstraintLayout for this cast to succeed.
                return new HistoryItemBinding((ConstraintLayout) rootView, clearButton, wordText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
