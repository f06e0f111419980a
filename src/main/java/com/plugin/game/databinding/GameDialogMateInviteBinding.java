/*
 * Binds the game_dialog_mate_invite layout, a ConstraintLayout root holding two image views, a
 * ShapeView and four text views including left and right buttons, to public final fields. inflate
 * creates the tree and defers to bind. bind resolves the seven ids in order, from character_header
 * to prompt, and either returns a complete binding or throws naming the first absent id. The
 * fields are final and set once in the private constructor, so a binding keeps pointing at the
 * views it was built from.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.dornelia.base.widget.shape.ShapeView;

public final class GameDialogMateInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView characterHeader;

  @NonNull
  public final AppCompatTextView dialogBtnLeft;

  @NonNull
  public final AppCompatTextView dialogBtnRight;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final ShapeView playerBg;

  @NonNull
  public final AppCompatTextView playerName;

  @NonNull
  public final AppCompatTextView prompt;

  /**
   * Private, so every instance comes from bind, which ensures no argument is null.
   */
  private GameDialogMateInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView characterHeader, @NonNull AppCompatTextView dialogBtnLeft,
      @NonNull AppCompatTextView dialogBtnRight, @NonNull AppCompatImageView ivTitle,
      @NonNull ShapeView playerBg, @NonNull AppCompatTextView playerName,
      @NonNull AppCompatTextView prompt) {
    this.rootView = rootView;
    this.characterHeader = characterHeader;
    this.dialogBtnLeft = dialogBtnLeft;
    this.dialogBtnRight = dialogBtnRight;
    this.ivTitle = ivTitle;
    this.playerBg = playerBg;
    this.playerName = playerName;
    this.prompt = prompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDialogMateInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the result is unattached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDialogMateInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind sees the layout root. A true attachToParent is
    // honoured by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.game_dialog_mate_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDialogMateInviteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // dialog_btn_left and dialog_btn_right are checked second and third, so a layout missing both
    // buttons reports dialog_btn_left.
    missingId: {
      id = R.id.character_header;
      AppCompatImageView characterHeader = ViewBindings.findChildViewById(rootView, id);
      if (characterHeader == null) {
        break missingId;
      }

      id = R.id.dialog_btn_left;
      AppCompatTextView dialogBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnLeft == null) {
        break missingId;
      }

      id = R.id.dialog_btn_right;
      AppCompatTextView dialogBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnRight == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.player_bg;
      ShapeView playerBg = ViewBindings.findChildViewById(rootView, id);
      if (playerBg == null) {
        break missingId;
      }

      id = R.id.player_name;
      AppCompatTextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.prompt;
      AppCompatTextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      return new GameDialogMateInviteBinding((ConstraintLayout) rootView, characterHeader,
          dialogBtnLeft, dialogBtnRight, ivTitle, playerBg, playerName, prompt);
    }
    // getResourceName runs only on this failure path, converting the stored int id into the
    // readable name placed after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
