/*
 * Holds typed references to the views of an account-center screen whose root is a
 * CoordinatorLayout, built by the static bind method from a view tree that is already inflated.
 * bind searches that tree for each required child id in a fixed order. It keeps the views that
 * have fields, checks some others only for presence, and passes the kept ones to the constructor.
 * Callers reach the views through the public final fields, and getRoot returns the same view that
 * bind was given.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.novelyouth.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each field is final and assigned once in the constructor, so a binding keeps pointing at the
 * same views for its whole life.
 */
public final class AccountCenterBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final CircleImageView avatar;
    public final ShapeableImageView loginMethodBg;
    public final AppCompatImageView vipIcon;
    public final TextView nickName;
    public final Toolbar toolbar;
    public final ConstraintLayout topHeader;
    public final TextView userId;
    public final ConstraintLayout userIdGroup;
    public final ConstraintLayout userNickNameGroup;

    /**
     * Stores its arguments as given, without null checks. Only bind makes sure that each one was
     * actually found.
     */
    public AccountCenterBinding(CoordinatorLayout root, CircleImageView avatar, ShapeableImageView loginMethodBg, AppCompatImageView vipIcon, TextView nickName, Toolbar toolbar, ConstraintLayout topHeader, TextView userId, ConstraintLayout userIdGroup, ConstraintLayout userNickNameGroup) { this.root = root; this.avatar = avatar; this.loginMethodBg = loginMethodBg; this.vipIcon = vipIcon; this.nickName = nickName; this.toolbar = toolbar; this.topHeader = topHeader; this.userId = userId; this.userIdGroup = userIdGroup; this.userNickNameGroup = userNickNameGroup; }
    /**
     * Before each lookup, bind sets id to the view it is about to search for. When a lookup
     * returns null, control drops out of the nested ifs with id still naming that view. For
     * example, if the avatar is found but bg_login_method is not, id is R.id.bg_login_method, and
     * the NullPointerException message ends with that resource's full name. nick_name_des,
     * nick_name_more and topPanel must exist but are not stored. The cast of view to
     * CoordinatorLayout runs only after every lookup succeeds.
     */
    @NonNull
    public static AccountCenterBinding bind(@NonNull View view) { int id = R.id.account_center_header_avatar; CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(view, R.id.account_center_header_avatar); if (avatar != null) { id = R.id.bg_login_method; ShapeableImageView loginMethodBg = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.bg_login_method); if (loginMethodBg != null) { id = R.id.icon_vip; AppCompatImageView vipIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon_vip); if (vipIcon != null) { id = R.id.nick_name; TextView nickName = (TextView) ViewBindings.findChildViewById(view, R.id.nick_name); if (nickName != null) { id = R.id.nick_name_des; if (ViewBindings.findChildViewById(view, R.id.nick_name_des) != null) { id = R.id.nick_name_more; if (ViewBindings.findChildViewById(view, R.id.nick_name_more) != null) { id = R.id.toolbar; Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar); if (toolbar != null) { id = R.id.top_header; ConstraintLayout topHeader = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.top_header); if (topHeader != null) { id = com.appsflyer.R.id.topPanel; if (ViewBindings.findChildViewById(view, com.appsflyer.R.id.topPanel) != null) { id = R.id.userId; TextView userId = (TextView) ViewBindings.findChildViewById(view, R.id.userId); if (userId != null) { id = R.id.user_id_group; ConstraintLayout userIdGroup = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.user_id_group); if (userIdGroup != null) { id = R.id.user_nick_name_group; ConstraintLayout userNickNameGroup = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.user_nick_name_group); if (userNickNameGroup != null) { return new AccountCenterBinding((CoordinatorLayout) view, avatar, loginMethodBg, vipIcon, nickName, toolbar, topHeader, userId, userIdGroup, userNickNameGroup); } } } } } } } } } } } } String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: " + missingId); }
    /**
     * Returns the stored root, which is the same view that was passed to bind.
     */
    @Override
    public final View getRoot() { return root; }
}
