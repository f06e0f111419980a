/*
 * Holds the two text views of the activity_script_game layout under its root ConstraintLayout.
 * inflate passes through to bind, which finds tv_join_game and then tv_script_list. bind either
 * returns the binding or throws a NullPointerException naming the first ID it could not find.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

public final class ActivityScriptGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvJoinGame;

  @NonNull
  public final TextView tvScriptList;

  private ActivityScriptGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvJoinGame, @NonNull TextView tvScriptList) {
    this.rootView = rootView;
    this.tvJoinGame = tvJoinGame;
    this.tvScriptList = tvScriptList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScriptGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScriptGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_script_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScriptGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that after a break it names the missing view; if
    // tv_join_game is absent, tv_script_list is never searched.
    missingId: {
      id = R.id.tv_join_game;
      TextView tvJoinGame = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinGame == null) {
        break missingId;
      }

      id = R.id.tv_script_list;
      TextView tvScriptList = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new ActivityScriptGameBinding((ConstraintLayout) rootView, tvJoinGame, tvScriptList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
