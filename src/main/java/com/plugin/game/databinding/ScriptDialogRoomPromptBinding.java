/*
 * Binds the three views of the script_dialog_room_prompt layout, two buttons and a prompt text,
 * under a ConstraintLayout root. inflate builds the tree and hands its root to bind. bind resolves
 * dialog_btn_left, dialog_btn_right and tv_prompt in that order and returns a binding only if all
 * three exist. Otherwise it throws naming the first absent one.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

public final class ScriptDialogRoomPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogBtnLeft;

  @NonNull
  public final AppCompatTextView dialogBtnRight;

  @NonNull
  public final AppCompatTextView tvPrompt;

  private ScriptDialogRoomPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogBtnLeft, @NonNull AppCompatTextView dialogBtnRight,
      @NonNull AppCompatTextView tvPrompt) {
    this.rootView = rootView;
    this.dialogBtnLeft = dialogBtnLeft;
    this.dialogBtnRight = dialogBtnRight;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptDialogRoomPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptDialogRoomPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Adding the view to it is left to
    // the attachToParent branch, which requires a non-null parent.
    View root = inflater.inflate(R.layout.script_dialog_room_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptDialogRoomPromptBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, with id still
    // holding the failing view's id.
    missingId: {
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

      id = R.id.tv_prompt;
      AppCompatTextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a ConstraintLayout. Any other root type
      // throws ClassCastException.
      return new ScriptDialogRoomPromptBinding((ConstraintLayout) rootView, dialogBtnLeft,
          dialogBtnRight, tvPrompt);
    }
    // For example, if both buttons exist but tv_prompt does not, id is still tv_prompt here and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
