/*
 * Binds the timer and prompt texts of the script_dialog_wait_switch_role layout under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind looks up timer
 * and then tv_prompt and returns a binding only if both exist. Otherwise it throws naming the
 * first one missing.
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

public final class ScriptDialogWaitSwitchRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView timer;

  @NonNull
  public final AppCompatTextView tvPrompt;

  private ScriptDialogWaitSwitchRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView timer, @NonNull AppCompatTextView tvPrompt) {
    this.rootView = rootView;
    this.timer = timer;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptDialogWaitSwitchRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptDialogWaitSwitchRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params. The addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.script_dialog_wait_switch_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptDialogWaitSwitchRoleBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the view whose lookup failed, so the error after the block names that
    // view.
    missingId: {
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

      // The root is cast only after both lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ScriptDialogWaitSwitchRoleBinding((ConstraintLayout) rootView, timer, tvPrompt);
    }
    // For example, if timer exists and tv_prompt does not, the message names tv_prompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
