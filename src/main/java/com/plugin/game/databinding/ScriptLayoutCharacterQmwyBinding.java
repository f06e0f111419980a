/*
 * Binds the views of the script_layout_character_qmwy layout into final fields so callers can read
 * and update them directly. inflate builds the view tree from that layout and passes its root to
 * bind, which looks up each required child by id in a set order and throws, naming the absent id,
 * if any is not found. The root, a ShapeConstraintLayout, is exposed both through getRoot and as
 * the players field.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.views.CircleImageView;
import com.plugin.game.R;
import com.dornelia.base.widget.shape.ShapeConstraintLayout;
import com.dornelia.base.widget.shape.ShapeTextView;

public final class ScriptLayoutCharacterQmwyBinding implements ViewBinding {
  /**
   * The top of the inflated tree; bind casts its argument to this type, so a root of another type
   * throws ClassCastException once the lookups before that cast have passed.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowLeft;

  @NonNull
  public final AppCompatImageView arrowRight;

  @NonNull
  public final ShapeTextView cancel;

  @NonNull
  public final AppCompatImageView characterImg;

  @NonNull
  public final AppCompatTextView characterName;

  @NonNull
  public final AppCompatTextView characterSummary;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final AppCompatImageView playerBg;

  @NonNull
  public final CircleImageView playerLeft;

  @NonNull
  public final CircleImageView playerRight;

  /**
   * Holds the root itself rather than a separately found child, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ShapeConstraintLayout players;

  @NonNull
  public final TextView rightName;

  @NonNull
  public final ShapeConstraintLayout start;

  /**
   * Private, with bind as its only caller, which passes it only views it has already found.
   */
  private ScriptLayoutCharacterQmwyBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView arrowLeft, @NonNull AppCompatImageView arrowRight,
      @NonNull ShapeTextView cancel, @NonNull AppCompatImageView characterImg,
      @NonNull AppCompatTextView characterName, @NonNull AppCompatTextView characterSummary,
      @NonNull TextView leftName, @NonNull AppCompatImageView playerBg,
      @NonNull CircleImageView playerLeft, @NonNull CircleImageView playerRight,
      @NonNull ShapeConstraintLayout players, @NonNull TextView rightName,
      @NonNull ShapeConstraintLayout start) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.cancel = cancel;
    this.characterImg = characterImg;
    this.characterName = characterName;
    this.characterSummary = characterSummary;
    this.leftName = leftName;
    this.playerBg = playerBg;
    this.playerLeft = playerLeft;
    this.playerRight = playerRight;
    this.players = players;
    this.rightName = rightName;
    this.start = start;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptLayoutCharacterQmwyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and it is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptLayoutCharacterQmwyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never letting the inflater attach lets it size the root's params for
    // that parent and still return the root, not the parent, to bind.
    View root = inflater.inflate(R.layout.script_layout_character_qmwy, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptLayoutCharacterQmwyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when more than one view is
      // missing: the first absent one wins.
      id = R.id.arrow_left;
      // findChildViewById scans rootView's descendants for the id and returns null when nothing
      // matches.
      AppCompatImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      AppCompatImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.cancel;
      ShapeTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.character_img;
      AppCompatImageView characterImg = ViewBindings.findChildViewById(rootView, id);
      if (characterImg == null) {
        break missingId;
      }

      id = R.id.character_name;
      AppCompatTextView characterName = ViewBindings.findChildViewById(rootView, id);
      if (characterName == null) {
        break missingId;
      }

      id = R.id.character_summary;
      AppCompatTextView characterSummary = ViewBindings.findChildViewById(rootView, id);
      if (characterSummary == null) {
        break missingId;
      }

      id = R.id.left_name;
      TextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.player_bg;
      AppCompatImageView playerBg = ViewBindings.findChildViewById(rootView, id);
      if (playerBg == null) {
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

      // No lookup or null check for players: the root is used directly.
      ShapeConstraintLayout players = (ShapeConstraintLayout) rootView;

      id = R.id.right_name;
      TextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.start;
      ShapeConstraintLayout start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // Reached only if all twelve lookups above found their views.
      return new ScriptLayoutCharacterQmwyBinding((ShapeConstraintLayout) rootView, arrowLeft,
          arrowRight, cancel, characterImg, characterName, characterSummary, leftName, playerBg,
          playerLeft, playerRight, players, rightName, start);
    }
    // Converts the id held at the break into a readable resource name of the form
    // package:type/entry for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time so a layout missing any required child never yields a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
