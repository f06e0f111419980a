/*
 * Binds the script_layout_character_empty layout, whose root is a ShapeConstraintLayout holding
 * two CircleImageView avatars and two name texts. inflate builds the tree and passes its root to
 * bind. bind looks up left_name, player_left, player_right and right_name in that order. It
 * returns a binding only if all are found, and otherwise throws naming the first missing id. The
 * root is reachable through getRoot and through the players field.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.views.CircleImageView;
import com.plugin.game.R;
import com.dornelia.base.widget.shape.ShapeConstraintLayout;

public final class ScriptLayoutCharacterEmptyBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final CircleImageView playerLeft;

  @NonNull
  public final CircleImageView playerRight;

  /**
   * This is the same object as rootView, because bind assigns the cast root to it instead of
   * looking up a child.
   */
  @NonNull
  public final ShapeConstraintLayout players;

  @NonNull
  public final TextView rightName;

  private ScriptLayoutCharacterEmptyBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView leftName, @NonNull CircleImageView playerLeft,
      @NonNull CircleImageView playerRight, @NonNull ShapeConstraintLayout players,
      @NonNull TextView rightName) {
    this.rootView = rootView;
    this.leftName = leftName;
    this.playerLeft = playerLeft;
    this.playerRight = playerRight;
    this.players = players;
    this.rightName = rightName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptLayoutCharacterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptLayoutCharacterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the branch below, which
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.script_layout_character_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptLayoutCharacterEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it at the view that was
    // missing.
    missingId: {
      id = R.id.left_name;
      TextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.player_left;
      CircleImageView playerLeft = ViewBindings.findChildViewById(rootView, id);
      if (playerLeft == null) {
        break missingId;
      }

      id = R.id.player_right;
      CircleImageView playerRight = ViewBindings.findChildViewById(rootView, id);
      if (playerRight == null) {
        break missingId;
      }

      // The cast runs between lookups. If the root is not a ShapeConstraintLayout,
      // ClassCastException is thrown before right_name is checked, even when right_name is
      // missing.
      ShapeConstraintLayout players = (ShapeConstraintLayout) rootView;

      id = R.id.right_name;
      TextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      // rootView and players are passed the same object, so both fields refer to the root.
      return new ScriptLayoutCharacterEmptyBinding((ShapeConstraintLayout) rootView, leftName,
          playerLeft, playerRight, players, rightName);
    }
    // For example, if only right_name is absent, id still holds it here and the message names
    // right_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
