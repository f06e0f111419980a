/*
 * Binds the five views of the script_layout_character_qy_view layout: two names, two circular
 * images, and the root ShapeConstraintLayout, which also serves as players. inflate builds the
 * layout and calls bind, which looks up each child by id and throws with the resource name of the
 * first one missing.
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

public final class ScriptLayoutCharacterQyViewBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final CircleImageView playerLeft;

  @NonNull
  public final CircleImageView playerRight;

  /**
   * Set to the cast root by bind, so it is the same view getRoot returns.
   */
  @NonNull
  public final ShapeConstraintLayout players;

  @NonNull
  public final TextView rightName;

  private ScriptLayoutCharacterQyViewBinding(@NonNull ShapeConstraintLayout rootView,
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
  public static ScriptLayoutCharacterQyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptLayoutCharacterQyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the inflated root; parent only informs the
    // root's layout params.
    View root = inflater.inflate(R.layout.script_layout_character_qy_view, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptLayoutCharacterQyViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked in this order; the first missing id is the one reported.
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

      // The cast throws ClassCastException if the layout root is not a ShapeConstraintLayout,
      // after the first three lookups have already passed.
      ShapeConstraintLayout players = (ShapeConstraintLayout) rootView;

      id = R.id.right_name;
      TextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      return new ScriptLayoutCharacterQyViewBinding((ShapeConstraintLayout) rootView, leftName,
          playerLeft, playerRight, players, rightName);
    }
    // Turns the failing numeric id into its package:type/entry resource name so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
