/*
 * Binds the views of the game_dialog_prompt layout to typed fields. Both inflate overloads create
 * the layout and hand its root to bind, which looks up each required child by id and passes them
 * all to the private constructor. The root ConstraintLayout is also exposed as body. The other
 * seven views are required, and the first one not found stops binding with a NullPointerException
 * naming its id.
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
import com.dornelia.base.widget.shape.ShapeTextView;

public final class GameDialogPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup,
   * because findChildViewById searches only below the root.
   */
  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ShapeTextView tvBack;

  @NonNull
  public final ShapeTextView tvExit;

  @NonNull
  public final ShapeTextView tvExitSave;

  @NonNull
  public final AppCompatTextView tvPrompt;

  @NonNull
  public final ShapeTextView tvWait;

  private GameDialogPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout body, @NonNull ConstraintLayout content,
      @NonNull AppCompatTextView title, @NonNull ShapeTextView tvBack,
      @NonNull ShapeTextView tvExit, @NonNull ShapeTextView tvExitSave,
      @NonNull AppCompatTextView tvPrompt, @NonNull ShapeTextView tvWait) {
    this.rootView = rootView;
    this.body = body;
    this.content = content;
    this.title = title;
    this.tvBack = tvBack;
    this.tvExit = tvExit;
    this.tvExitSave = tvExitSave;
    this.tvPrompt = tvPrompt;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDialogPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDialogPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent only supplies layout params; attaching is done by addView
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.game_dialog_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDialogPromptBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    ConstraintLayout body = (ConstraintLayout) rootView;

    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that failed. For
    // example, if tv_back is found but tv_exit is not, id equals R.id.tv_exit and the message ends
    // in id/tv_exit.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ShapeTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      ShapeTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_exit_save;
      ShapeTextView tvExitSave = ViewBindings.findChildViewById(rootView, id);
      if (tvExitSave == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      AppCompatTextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      ShapeTextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; rootView is passed twice, once as the root
      // and once as body.
      return new GameDialogPromptBinding((ConstraintLayout) rootView, body, content, title, tvBack,
          tvExit, tvExitSave, tvPrompt, tvWait);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
