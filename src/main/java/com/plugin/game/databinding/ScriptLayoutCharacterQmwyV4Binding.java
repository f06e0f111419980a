/*
 * Binds the views of the script_layout_character_qmwy_v4 layout, including one nested
 * ScriptLayoutRoleSingleInfoBinding for the single_role region. inflate creates the tree from the
 * layout and calls bind on its root; bind finds each required child by id in a fixed sequence and
 * throws with the resource name of the first id it cannot find. The root ShapeConstraintLayout
 * doubles as the players field, and all references stay fixed after construction.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.views.CircleImageView;
import com.plugin.game.R;
import com.dornelia.base.widget.shape.ShapeConstraintLayout;
import com.dornelia.base.widget.shape.ShapeTextView;

public final class ScriptLayoutCharacterQmwyV4Binding implements ViewBinding {
  /**
   * Root of the tree passed to bind, which casts it to this type only after the player_right
   * lookup succeeds.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout conHost;

  @NonNull
  public final ShapeConstraintLayout conPlayer;

  @NonNull
  public final ShapeTextView hasPrepare;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final LinearLayout notPrepare;

  @NonNull
  public final ShapeTextView playerHasPrepare;

  @NonNull
  public final CircleImageView playerLeft;

  @NonNull
  public final LinearLayout playerNotPrepare;

  @NonNull
  public final CircleImageView playerRight;

  /**
   * The root again, not a child: bind assigns the cast rootView here.
   */
  @NonNull
  public final ShapeConstraintLayout players;

  @NonNull
  public final TextView rightName;

  /**
   * A nested binding created from the single_role view, so the role info's own views are reached
   * through it rather than through this class.
   */
  @NonNull
  public final ScriptLayoutRoleSingleInfoBinding singleRole;

  /**
   * Only bind calls this, and only once every view and the nested binding exist.
   */
  private ScriptLayoutCharacterQmwyV4Binding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout conHost, @NonNull ShapeConstraintLayout conPlayer,
      @NonNull ShapeTextView hasPrepare, @NonNull TextView leftName,
      @NonNull LinearLayout notPrepare, @NonNull ShapeTextView playerHasPrepare,
      @NonNull CircleImageView playerLeft, @NonNull LinearLayout playerNotPrepare,
      @NonNull CircleImageView playerRight, @NonNull ShapeConstraintLayout players,
      @NonNull TextView rightName, @NonNull ScriptLayoutRoleSingleInfoBinding singleRole) {
    this.rootView = rootView;
    this.conHost = conHost;
    this.conPlayer = conPlayer;
    this.hasPrepare = hasPrepare;
    this.leftName = leftName;
    this.notPrepare = notPrepare;
    this.playerHasPrepare = playerHasPrepare;
    this.playerLeft = playerLeft;
    this.playerNotPrepare = playerNotPrepare;
    this.playerRight = playerRight;
    this.players = players;
    this.rightName = rightName;
    this.singleRole = singleRole;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptLayoutCharacterQmwyV4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds the returned root to a hierarchy and
    // supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptLayoutCharacterQmwyV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off in the inflater so the returned view is the layout root; parent still
    // lets the root's params be generated for that container.
    View root = inflater.inflate(R.layout.script_layout_character_qmwy_v4, parent, false);
    // When true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptLayoutCharacterQmwyV4Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If several ids are missing, only the first in this order reaches the error.
      id = R.id.con_host;
      ShapeConstraintLayout conHost = ViewBindings.findChildViewById(rootView, id);
      if (conHost == null) {
        break missingId;
      }

      id = R.id.con_player;
      ShapeConstraintLayout conPlayer = ViewBindings.findChildViewById(rootView, id);
      if (conPlayer == null) {
        break missingId;
      }

      id = R.id.has_prepare;
      ShapeTextView hasPrepare = ViewBindings.findChildViewById(rootView, id);
      if (hasPrepare == null) {
        break missingId;
      }

      id = R.id.left_name;
      TextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.not_prepare;
      LinearLayout notPrepare = ViewBindings.findChildViewById(rootView, id);
      if (notPrepare == null) {
        break missingId;
      }

      id = R.id.player_has_prepare;
      ShapeTextView playerHasPrepare = ViewBindings.findChildViewById(rootView, id);
      if (playerHasPrepare == null) {
        break missingId;
      }

      id = R.id.player_left;
      CircleImageView playerLeft = ViewBindings.findChildViewById(rootView, id);
      if (playerLeft == null) {
        break missingId;
      }

      id = R.id.player_not_prepare;
      LinearLayout playerNotPrepare = ViewBindings.findChildViewById(rootView, id);
      if (playerNotPrepare == null) {
        break missingId;
      }

      id = R.id.player_right;
      CircleImageView playerRight = ViewBindings.findChildViewById(rootView, id);
      if (playerRight == null) {
        break missingId;
      }

      ShapeConstraintLayout players = (ShapeConstraintLayout) rootView;

      id = R.id.right_name;
      TextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.single_role;
      // Looked up as a plain View; only its binding is kept.
      View singleRole = ViewBindings.findChildViewById(rootView, id);
      if (singleRole == null) {
        break missingId;
      }
      // The nested bind runs its own lookups at this point, before the constructor below is
      // reached.
      ScriptLayoutRoleSingleInfoBinding binding_singleRole = ScriptLayoutRoleSingleInfoBinding.bind(singleRole);

      return new ScriptLayoutCharacterQmwyV4Binding((ShapeConstraintLayout) rootView, conHost,
          conPlayer, hasPrepare, leftName, notPrepare, playerHasPrepare, playerLeft,
          playerNotPrepare, playerRight, players, rightName, binding_singleRole);
    }
    // Maps the id from the failed lookup to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
