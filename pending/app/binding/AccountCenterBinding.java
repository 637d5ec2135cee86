package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.novelyouth.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed references to the account center views. When built by bind(), none of them is null.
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
     * Assigns the arguments without null checks, so a binding built here directly may hold nulls.
     */
    public AccountCenterBinding(CoordinatorLayout root, CircleImageView avatar, ShapeableImageView loginMethodBg, AppCompatImageView vipIcon, TextView nickName, Toolbar toolbar, ConstraintLayout topHeader, TextView userId, ConstraintLayout userIdGroup, ConstraintLayout userNickNameGroup) { this.root = root; this.avatar = avatar; this.loginMethodBg = loginMethodBg; this.vipIcon = vipIcon; this.nickName = nickName; this.toolbar = toolbar; this.topHeader = topHeader; this.userId = userId; this.userIdGroup = userIdGroup; this.userNickNameGroup = userNickNameGroup; }
    /**
     * Checks the required views in order and throws at the first null. The message names it
     * through id, which is set just before each check. nick_name_des, nick_name_more and topPanel
     * are required but not kept. A failing bind always throws NullPointerException rather than
     * returning null. A root that is not a CoordinatorLayout throws ClassCastException.
     */
    @NonNull
    public static AccountCenterBinding bind(@NonNull View view) { int id = R.ViewIds.account_center_header_avatar; CircleImageView avatar = (CircleImageView) je.n_2.c(R.ViewIds.account_center_header_avatar, view); if (avatar != null) { id = R.ViewIds.bg_login_method; ShapeableImageView loginMethodBg = (ShapeableImageView) je.n_2.c(R.ViewIds.bg_login_method, view); if (loginMethodBg != null) { id = R.ViewIds.icon_vip; AppCompatImageView vipIcon = (AppCompatImageView) je.n_2.c(R.ViewIds.icon_vip, view); if (vipIcon != null) { id = R.ViewIds.nick_name; TextView nickName = (TextView) je.n_2.c(R.ViewIds.nick_name, view); if (nickName != null) { id = R.ViewIds.nick_name_des; if (je.n_2.c(R.ViewIds.nick_name_des, view) != null) { id = R.ViewIds.nick_name_more; if (je.n_2.c(R.ViewIds.nick_name_more, view) != null) { id = R.ViewIds.toolbar; Toolbar toolbar = (Toolbar) je.n_2.c(R.ViewIds.toolbar, view); if (toolbar != null) { id = R.ViewIds.top_header; ConstraintLayout topHeader = (ConstraintLayout) je.n_2.c(R.ViewIds.top_header, view); if (topHeader != null) { id = com.appsflyer.R.id.topPanel; if (je.n_2.c(com.appsflyer.R.id.topPanel, view) != null) { id = R.ViewIds.userId; TextView userId = (TextView) je.n_2.c(R.ViewIds.userId, view); if (userId != null) { id = R.ViewIds.user_id_group; ConstraintLayout userIdGroup = (ConstraintLayout) je.n_2.c(R.ViewIds.user_id_group, view); if (userIdGroup != null) { id = R.ViewIds.user_nick_name_group; ConstraintLayout userNickNameGroup = (ConstraintLayout) je.n_2.c(R.ViewIds.user_nick_name_group, view); if (userNickNameGroup != null) { return new AccountCenterBinding((CoordinatorLayout) view, avatar, loginMethodBg, vipIcon, nickName, toolbar, topHeader, userId, userIdGroup, userNickNameGroup); } } } } } } } } } } } } String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: " + missingId); }
    @Override
    public final View getRoot() { return root; }
}
