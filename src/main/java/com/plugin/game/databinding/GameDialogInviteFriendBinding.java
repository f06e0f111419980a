/*
 * Binds the game_dialog_invite_friend layout, a ConstraintLayout root holding an input field, a
 * search icon and search label, a search ConstraintLayout, a RecyclerView, a SmartRefreshLayout
 * and a title text view, to public final fields. inflate hands the root to bind, which resolves
 * seven child ids in a fixed order and throws on the first missing one. The inviteDialog field
 * refers to the root view itself rather than to a child.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class GameDialogInviteFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final ImageView imgSearch;

  /**
   * Same object as rootView, because bind fills it from the root; changes made through either
   * field affect one view.
   */
  @NonNull
  public final ConstraintLayout inviteDialog;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout srfView;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvSearch;

  private GameDialogInviteFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editInput, @NonNull ImageView imgSearch,
      @NonNull ConstraintLayout inviteDialog, @NonNull ConstraintLayout layoutSearch,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout srfView,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.editInput = editInput;
    this.imgSearch = imgSearch;
    this.inviteDialog = inviteDialog;
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
    this.srfView = srfView;
    this.tvDialogTitle = tvDialogTitle;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDialogInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDialogInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root itself, which both
    // inviteDialog and rootView rely on.
    View root = inflater.inflate(R.layout.game_dialog_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDialogInviteFriendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.edit_input;
      EditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      // findChildViewById skips the view it is called on, so the root is taken by cast instead of
      // being looked up. id is not updated here, and a root of another class throws a
      // ClassCastException before any later lookup runs.
      ConstraintLayout inviteDialog = (ConstraintLayout) rootView;

      id = R.id.layout_search;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // srf_view is checked after recyclerView, so a layout missing both reports recyclerView.
      id = R.id.srf_view;
      SmartRefreshLayout srfView = ViewBindings.findChildViewById(rootView, id);
      if (srfView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new GameDialogInviteFriendBinding((ConstraintLayout) rootView, editInput, imgSearch,
          inviteDialog, layoutSearch, recyclerView, srfView, tvDialogTitle, tvSearch);
    }
    // This line is reached only by a break, so id names a child that was not found; it is never
    // inviteDialog, since that field has no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
