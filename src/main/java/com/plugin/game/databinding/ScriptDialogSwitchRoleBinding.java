/*
 * Binds the four views of the script_dialog_switch_role layout: two buttons, a timer text and a
 * prompt text, under a ConstraintLayout root. inflate builds the view tree and passes its root to
 * bind. bind can also be used alone on a tree that already exists. It finds dialog_btn_left,
 * dialog_btn_right, timer and tv_prompt in that order. It returns a binding only when all are
 * present, and otherwise throws naming the first id it could not find.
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

public final class ScriptDialogSwitchRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogBtnLeft;

  @NonNull
  public final AppCompatTextView dialogBtnRight;

  /**
   * All four child fields are AppCompatTextView, including timer, so the timer is shown as text.
   */
  @NonNull
  public final AppCompatTextView timer;

  @NonNull
  public final AppCompatTextView tvPrompt;

  private ScriptDialogSwitchRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogBtnLeft, @NonNull AppCompatTextView dialogBtnRight,
      @NonNull AppCompatTextView timer, @NonNull AppCompatTextView tvPrompt) {
    this.rootView = rootView;
    this.dialogBtnLeft = dialogBtnLeft;
    this.dialogBtnRight = dialogBtnRight;
    this.timer = timer;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptDialogSwitchRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptDialogSwitchRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives correct layout params. The view
    // is attached afterwards only when attachToParent is true, and that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.script_dialog_switch_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptDialogSwitchRoleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. For example, a missing timer skips the tv_prompt search, and
    // the error names timer even if tv_prompt is also absent.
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

      id = R.id.timer;
      AppCompatTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      AppCompatTextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root has any other
      // type.
      return new ScriptDialogSwitchRoleBinding((ConstraintLayout) rootView, dialogBtnLeft,
          dialogBtnRight, timer, tvPrompt);
    }
    // The numeric id is turned into its full resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
