/*
 * Binds a notice dialog layout rooted in a ConstraintLayout to a check box, a background view and
 * left and right text views. bind demands six children in alphabetical id order but keeps four.
 * notice_content and notice_title must therefore exist in the layout even though the binding
 * offers no field for them. The first missing id ends bind with a NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;


public final class NoticeDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CheckBox noticeCheck;

    /**
     * Typed as plain View, so any view class carrying notice_tips_bg is accepted.
     */
    @NonNull
    public final View noticeTipsBg;

    @NonNull
    public final TextView noticeTipsLeftBtn;

    @NonNull
    public final TextView noticeTipsRightBtn;

    public NoticeDialogBinding(
            @NonNull ConstraintLayout root,
            @NonNull CheckBox noticeCheck,
            @NonNull View noticeTipsBg,
            @NonNull TextView noticeTipsLeftBtn,
            @NonNull TextView noticeTipsRightBtn
    ) {
        this.root = root;
        this.noticeCheck = noticeCheck;
        this.noticeTipsBg = noticeTipsBg;
        this.noticeTipsLeftBtn = noticeTipsLeftBtn;
        this.noticeTipsRightBtn = noticeTipsRightBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static NoticeDialogBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view.
        missingId:
        {
            id = R.id.notice_check;
            CheckBox noticeCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (noticeCheck == null) {
                break missingId;
            }

            // Required but not passed on; code that needs this text view has to find it from
            // getRoot.
            id = R.id.notice_content;
            TextView noticeContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noticeContent == null) {
                break missingId;
            }

            id = R.id.notice_tips_bg;
            View noticeTipsBg = ViewBindings.findChildViewById(rootView, id);
            if (noticeTipsBg == null) {
                break missingId;
            }

            // The left and right views share the TextView type, so their constructor arguments can
            // be swapped without a compile error.
            id = R.id.notice_tips_left_btn;
            TextView noticeTipsLeftBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noticeTipsLeftBtn == null) {
                break missingId;
            }

            id = R.id.notice_tips_right_btn;
            TextView noticeTipsRightBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noticeTipsRightBtn == null) {
                break missingId;
            }

            id = R.id.notice_title;
            TextView noticeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noticeTitle == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new NoticeDialogBinding((ConstraintLayout) rootView, noticeCheck, noticeTipsBg, noticeTipsLeftBtn,
                    noticeTipsRightBtn);
        }

        // Reached only by a break, naming the id that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
