package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.novelyouth.app.R;
import com.cylemex.app.widgets.FolderTextView;
import app.common.n_2;
import o1.a_2;

/**
 * Views of one message row that shows a book. bind succeeds only if every view listed below is
 * present, including two that no field keeps.
 */
public final class MessageBookItemBinding implements a_2 {
    public final ConstraintLayout root;
    public final ImageView actionMore;
    public final ConstraintLayout contentLayout;
    public final FolderTextView itemMessageDesc;
    public final AppCompatTextView itemMessageHint;
    public final FolderTextView itemMessageTitle;
    public final ImageView messageBookCover;
    public final TextView messageBookTitle;
    public final TextView messageCreateTime;
    public final TextView messageMore;

    public MessageBookItemBinding(
            ConstraintLayout rootView,
            ImageView actionMore,
            ConstraintLayout contentLayout,
            FolderTextView itemMessageDesc,
            AppCompatTextView itemMessageHint,
            FolderTextView itemMessageTitle,
            ImageView messageBookCover,
            TextView messageBookTitle,
            TextView messageCreateTime,
            TextView messageMore
    ) {
        this.root = rootView;
        this.actionMore = actionMore;
        this.contentLayout = contentLayout;
        this.itemMessageDesc = itemMessageDesc;
        this.itemMessageHint = itemMessageHint;
        this.itemMessageTitle = itemMessageTitle;
        this.messageBookCover = messageBookCover;
        this.messageBookTitle = messageBookTitle;
        this.messageCreateTime = messageCreateTime;
        this.messageMore = messageMore;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static MessageBookItemBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the error below names the first view that came back null.
        int id;
        missingId:
        {
            id = R.id.action_more;
            ImageView actionMore = (ImageView) n_2.c(R.id.action_more, rootView);
            if (actionMore == null) break missingId;

            id = R.id.cl_content;
            // The cl_content view is stored in the field contentLayout.
            ConstraintLayout clContent = (ConstraintLayout) n_2.c(R.id.cl_content, rootView);
            if (clContent == null) break missingId;

            // item_book_info and item_message_book_cv are required but not kept. Removing either
            // from the layout makes bind throw.
            id = R.id.item_book_info;
            ConstraintLayout itemBookInfo = (ConstraintLayout) n_2.c(R.id.item_book_info, rootView);
            if (itemBookInfo == null) break missingId;

            id = R.id.item_message_book_cv;
            CardView itemMessageBookCv = (CardView) n_2.c(R.id.item_message_book_cv, rootView);
            if (itemMessageBookCv == null) break missingId;

            id = R.id.item_message_desc;
            // The view must be a FolderTextView. A view of another type here throws
            // ClassCastException, not the missing-view error.
            FolderTextView itemMessageDesc = (FolderTextView) n_2.c(R.id.item_message_desc, rootView);
            if (itemMessageDesc == null) break missingId;

            id = R.id.item_message_hint;
            AppCompatTextView itemMessageHint = (AppCompatTextView) n_2.c(R.id.item_message_hint, rootView);
            if (itemMessageHint == null) break missingId;

            id = R.id.item_message_title;
            FolderTextView itemMessageTitle = (FolderTextView) n_2.c(R.id.item_message_title, rootView);
            if (itemMessageTitle == null) break missingId;

            id = R.id.message_book_cover;
            ImageView messageBookCover = (ImageView) n_2.c(R.id.message_book_cover, rootView);
            if (messageBookCover == null) break missingId;

            id = R.id.message_book_title;
            TextView messageBookTitle = (TextView) n_2.c(R.id.message_book_title, rootView);
            if (messageBookTitle == null) break missingId;

            id = R.id.message_create_time;
            TextView messageCreateTime = (TextView) n_2.c(R.id.message_create_time, rootView);
            if (messageCreateTime == null) break missingId;

            id = R.id.message_more;
            TextView messageMore = (TextView) n_2.c(R.id.message_more, rootView);
            if (messageMore == null) break missingId;

            // Argument order must match the constructor. Several parameters share a type, so a
            // swap would still compile and bind the wrong view.
            return new MessageBookItemBinding(
                    (ConstraintLayout) rootView,
                    actionMore,
                    clContent,
                    itemMessageDesc,
                    itemMessageHint,
                    itemMessageTitle,
                    messageBookCover,
                    messageBookTitle,
                    messageCreateTime,
                    messageMore
            );
        }
        // Only a break reaches this. The message carries the resource name of the id stored last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
