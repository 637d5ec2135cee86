/*
 * Holds typed references to the views of an account header layout, so callers reach them without
 * repeated lookups. The static bind method looks up each required child ID in turn. It stops at
 * the first one that is absent and throws with that ID's resource name; otherwise it builds the
 * binding from the views it found. The getters return the same objects as the public fields under
 * other names, and getRoot returns the outer frame. Every field is final, so a binding always
 * points into the one view tree it was bound to.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.novelyouth.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AccountHeaderBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout; rootFrame holds the very same object.
   */
  public final FrameLayout rootLayout;

  public final CircleImageView avatar;

  public final FrameLayout avatarLayout;

  public final TextView headerId;

  public final TextView headerNick;

  public final ConstraintLayout outLayout;

  public final FrameLayout rootFrame;

  public final ImageView messageIcon;

  public final AppCompatTextView messageText;

  public AccountHeaderBinding(FrameLayout rootLayout, CircleImageView avatar,
      FrameLayout avatarLayout, TextView headerId, TextView headerNick,
      ConstraintLayout outLayout, FrameLayout rootFrame, ImageView messageIcon,
      AppCompatTextView messageText) {
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.headerId = headerId;
    this.headerNick = headerNick;
    this.outLayout = outLayout;
    this.rootFrame = rootFrame;
    this.messageIcon = messageIcon;
    this.messageText = messageText;
  }

  /** The outLayout view, under the name callers also use for it. */
  @NonNull
  public ConstraintLayout getAccountCenterOut() {
    return outLayout;
  }

  /** The messageIcon view, under the name callers also use for it. */
  @NonNull
  public ImageView getIvMessage() {
    return messageIcon;
  }

  /** The avatar view, under the name callers also use for it. */
  @NonNull
  public CircleImageView getUserImage() {
    return avatar;
  }

  /** The headerNick view, under the name callers also use for it. */
  @NonNull
  public TextView getUserName() {
    return headerNick;
  }

  /** The headerId view, under the name callers also use for it. */
  @NonNull
  public TextView getUserIdText() {
    return headerId;
  }

  /** The messageText view, under the name callers also use for it. */
  @NonNull
  public AppCompatTextView getBadge() {
    return messageText;
  }

  @Override
  public final View getRoot() {
    // Returns the same object as rootFrame, because bind passes one view for both constructor
    // slots.
    return rootLayout;
  }

  @NonNull
  public static AccountHeaderBinding bind(@NonNull View view) {
    // id always holds the ID of the most recent lookup, so a null result that breaks out of the
    // labelled block leaves the missing view's ID here. For example, if the avatar is found but
    // the avatar layout is not, id is account_center_header_avatar_layout when the message is
    // built.
    int id;
    missingId: {
      id = R.id.account_center_header_avatar;
      // findChildViewById searches the children of view, so the root's own ID is never what
      // matches.
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(view, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.account_center_header_avatar_layout;
      FrameLayout avatarLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (avatarLayout == null) {
        break missingId;
      }

      // The VIP badge, the sign-in block and the copy row are only required here: bind throws when
      // any is absent, but none of them is passed to the constructor.
      id = R.id.account_center_header_avatar_vip;
      AppCompatImageView avatarVip = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (avatarVip == null) {
        break missingId;
      }

      id = R.id.account_center_header_id;
      TextView headerId = (TextView) ViewBindings.findChildViewById(view, id);
      if (headerId == null) {
        break missingId;
      }

      id = R.id.account_center_header_nick;
      TextView headerNick = (TextView) ViewBindings.findChildViewById(view, id);
      if (headerNick == null) {
        break missingId;
      }

      id = R.id.account_center_out;
      ConstraintLayout outLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (outLayout == null) {
        break missingId;
      }

      id = R.id.cl_sign_in;
      ConstraintLayout clSignIn = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (clSignIn == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout. It runs after the
      // first seven lookups succeed, so a missing earlier child is reported first.
      FrameLayout rootFrame = (FrameLayout) view;

      id = R.id.iv_message;
      ImageView messageIcon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (messageText == null) {
        break missingId;
      }

      // rootFrame fills both the rootLayout and rootFrame parameters.
      return new AccountHeaderBinding(rootFrame, avatar, avatarLayout, headerId, headerNick,
          outLayout, rootFrame, messageIcon, messageText);
    }
    // getResourceName yields the package-qualified name, in the form package:type/entry, which is
    // appended to the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
