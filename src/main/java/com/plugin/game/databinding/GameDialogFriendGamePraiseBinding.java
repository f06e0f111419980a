/*
 * Binds the game_dialog_friend_game_praise layout, whose root is a ShapeLinearLayout, to nine
 * typed children: two image views, two LoadingFrameLayout containers, a RoundedImageView, a
 * RecyclerView, a ShapeTextView and two text views. The inflate overloads only create the view
 * tree and hand it to bind, which resolves the ids one by one and keeps each result as a public
 * final field. A layout missing any id makes bind throw instead of returning a partly filled
 * binding.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.dornelia.base.loading.LoadingFrameLayout;
import com.dornelia.base.widget.RoundedImageView;
import com.dornelia.base.widget.shape.ShapeLinearLayout;
import com.dornelia.base.widget.shape.ShapeTextView;

public final class GameDialogFriendGamePraiseBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final LoadingFrameLayout lflListLoading;

  @NonNull
  public final LoadingFrameLayout lflPraiseLoading;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShapeTextView tvGameName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOk;

  private GameDialogFriendGamePraiseBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull ImageView ivGender,
      @NonNull LoadingFrameLayout lflListLoading, @NonNull LoadingFrameLayout lflPraiseLoading,
      @NonNull RoundedImageView rivAvatar, @NonNull RecyclerView rvList,
      @NonNull ShapeTextView tvGameName, @NonNull TextView tvNickname, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivGender = ivGender;
    this.lflListLoading = lflListLoading;
    this.lflPraiseLoading = lflPraiseLoading;
    this.rivAvatar = rivAvatar;
    this.rvList = rvList;
    this.tvGameName = tvGameName;
    this.tvNickname = tvNickname;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDialogFriendGamePraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDialogFriendGamePraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attachment is left to the
    // check below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.game_dialog_friend_game_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDialogFriendGamePraiseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in field order, from ivCancel through tvOk. The labelled block lets any failure
    // jump straight to the error path, with id naming the view that failed.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.lflListLoading;
      // findChildViewById is generic, so the result is typed by this declaration. If the view with
      // this id is of another class, a ClassCastException is thrown here instead of the missing-id
      // error.
      LoadingFrameLayout lflListLoading = ViewBindings.findChildViewById(rootView, id);
      if (lflListLoading == null) {
        break missingId;
      }

      id = R.id.lflPraiseLoading;
      LoadingFrameLayout lflPraiseLoading = ViewBindings.findChildViewById(rootView, id);
      if (lflPraiseLoading == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      ShapeTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new GameDialogFriendGamePraiseBinding((ShapeLinearLayout) rootView, ivCancel, ivGender,
          lflListLoading, lflPraiseLoading, rivAvatar, rvList, tvGameName, tvNickname, tvOk);
    }
    // getResourceName turns the int id into its package:type/name form. For example, when only the
    // last view is missing, the message ends in id/tvOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
