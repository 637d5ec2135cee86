/*
 * Binds a history screen laid out under a CoordinatorLayout root. It holds a toolbar, a list with
 * a status wrapper, and a selection bar with select-all and delete controls. bind checks nine
 * children in order, throws on the first one absent, and stores eight of them plus the root. A
 * non-null result therefore means every stored view was found, and callers use the fields
 * directly.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.novelyouth.app.R;

import group.deny.app.widgets.StatusLayout;


public final class HistoryBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout historyDelete;

  @NonNull
  public final AppCompatCheckBox historyDeleteCb;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final StatusLayout historyListState;

  @NonNull
  public final AppCompatCheckBox selectAll;

  @NonNull
  public final FrameLayout selectAllGroup;

  @NonNull
  public final ConstraintLayout selectGroup;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The argument order matches the field order, with the root first. bind passes the children in
   * the same order it looked them up, leaving out the app bar.
   */
  public HistoryBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout historyDelete,
      @NonNull AppCompatCheckBox historyDeleteCb, @NonNull RecyclerView historyList,
      @NonNull StatusLayout historyListState, @NonNull AppCompatCheckBox selectAll,
      @NonNull FrameLayout selectAllGroup, @NonNull ConstraintLayout selectGroup,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.historyDelete = historyDelete;
    this.historyDeleteCb = historyDeleteCb;
    this.historyList = historyList;
    this.historyListState = historyListState;
    this.selectAll = selectAll;
    this.selectAllGroup = selectAllGroup;
    this.selectGroup = selectGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.history_delete;
      // Each cast assumes the layout's view class. For example, a history_delete that is not a
      // FrameLayout throws ClassCastException rather than reporting a missing ID.
      FrameLayout historyDelete = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.history_delete);
      if (historyDelete == null) {
        break missingId;
      }

      id = R.id.history_delete_cb;
      AppCompatCheckBox historyDeleteCb = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.history_delete_cb);
      if (historyDeleteCb == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.history_list);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.history_list_state;
      StatusLayout historyListState = (StatusLayout) ViewBindings.findChildViewById(rootView, R.id.history_list_state);
      if (historyListState == null) {
        break missingId;
      }

      id = R.id.select_all;
      AppCompatCheckBox selectAll = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.select_all);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_all_group;
      FrameLayout selectAllGroup = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.select_all_group);
      if (selectAllGroup == null) {
        break missingId;
      }

      id = R.id.select_group;
      ConstraintLayout selectGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.select_group);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // This ID comes from another package's R class, not the app's own. The AppBarLayout it finds
      // is required for bind to succeed but is not stored.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.topPanel);
      if (topPanel == null) {
        break missingId;
      }

      // The root is cast rather than searched. It must be a CoordinatorLayout, or a
      // ClassCastException follows once all nine lookups have passed.
      return new HistoryBinding((CoordinatorLayout) rootView, historyDelete, historyDeleteCb,
          historyList, historyListState, selectAll, selectAllGroup, selectGroup, toolbar);
    }
    // id holds the last ID assigned before the break. For example, with toolbar absent it equals
    // R.id.toolbar, so the message names the toolbar and not topPanel, which is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
