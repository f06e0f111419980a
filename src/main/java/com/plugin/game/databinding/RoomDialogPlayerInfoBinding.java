/*
 * Binds the room_dialog_player_info layout, a ConstraintLayout with seventeen other fields, to
 * final fields set once in the private constructor. inflate loads the layout and passes its root
 * to bind. bind looks up sixteen children by id in declaration order and takes the field out by
 * casting the root. The first child not found ends the block, and its id is named in a
 * NullPointerException. The root is cast twice, once for out and once for the private root, so
 * both refer to the same object.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.views.CircleImageView;
import com.plugin.game.R;
import com.plugin.game.views.ScriptTagView;
import com.dornelia.base.widget.shape.ShapeConstraintLayout;
import com.dornelia.base.widget.shape.ShapeTextView;

/**
 * Holds every view of the dialog layout; a caller gets either all of them or an exception from
 * bind.
 */
public final class RoomDialogPlayerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShapeConstraintLayout conBody;

  @NonNull
  public final ShapeTextView greeting;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final AppCompatTextView infoTitle;

  @NonNull
  public final AppCompatTextView kickTitle;

  @NonNull
  public final View line;

  /**
   * Same object as the root; bind sets it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout out;

  @NonNull
  public final CircleImageView playerHeader;

  @NonNull
  public final AppCompatTextView playerId;

  @NonNull
  public final AppCompatImageView playerInfo;

  @NonNull
  public final AppCompatImageView playerKick;

  @NonNull
  public final ShapeTextView playerKk;

  @NonNull
  public final AppCompatTextView playerName;

  /**
   * Typed as ScriptTagView, so the view under playerTags must be that class or a subclass, or bind
   * throws ClassCastException at the lookup.
   */
  @NonNull
  public final ScriptTagView playerTags;

  @NonNull
  public final AppCompatTextView tag;

  @NonNull
  public final ShapeTextView tvId;

  private RoomDialogPlayerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ShapeConstraintLayout conBody,
      @NonNull ShapeTextView greeting, @NonNull ImageView imgGender,
      @NonNull AppCompatTextView infoTitle, @NonNull AppCompatTextView kickTitle,
      @NonNull View line, @NonNull ConstraintLayout out, @NonNull CircleImageView playerHeader,
      @NonNull AppCompatTextView playerId, @NonNull AppCompatImageView playerInfo,
      @NonNull AppCompatImageView playerKick, @NonNull ShapeTextView playerKk,
      @NonNull AppCompatTextView playerName, @NonNull ScriptTagView playerTags,
      @NonNull AppCompatTextView tag, @NonNull ShapeTextView tvId) {
    this.rootView = rootView;
    this.close = close;
    this.conBody = conBody;
    this.greeting = greeting;
    this.imgGender = imgGender;
    this.infoTitle = infoTitle;
    this.kickTitle = kickTitle;
    this.line = line;
    this.out = out;
    this.playerHeader = playerHeader;
    this.playerId = playerId;
    this.playerInfo = playerInfo;
    this.playerKick = playerKick;
    this.playerKk = playerKk;
    this.playerName = playerName;
    this.playerTags = playerTags;
    this.tag = tag;
    this.tvId = tvId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDialogPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDialogPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its root, which bind needs.
    // Attaching afterwards by addView needs a non-null parent.
    View root = inflater.inflate(R.layout.room_dialog_player_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogPlayerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id at the failing lookup and skips the rest, so the exception reports one
    // missing view at a time even when several are absent.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.conBody;
      ShapeConstraintLayout conBody = ViewBindings.findChildViewById(rootView, id);
      if (conBody == null) {
        break missingId;
      }

      id = R.id.greeting;
      ShapeTextView greeting = ViewBindings.findChildViewById(rootView, id);
      if (greeting == null) {
        break missingId;
      }

      id = R.id.imgGender;
      ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      AppCompatTextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.kickTitle;
      AppCompatTextView kickTitle = ViewBindings.findChildViewById(rootView, id);
      if (kickTitle == null) {
        break missingId;
      }

      // Typed as plain View, so any view type under the line id is accepted; only its absence
      // stops the bind.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout raises
      // ClassCastException only after close through line are found. A missing one of those is
      // reported first. findChildViewById could not return the root, so out must come from a cast.
      ConstraintLayout out = (ConstraintLayout) rootView;

      id = R.id.playerHeader;
      CircleImageView playerHeader = ViewBindings.findChildViewById(rootView, id);
      if (playerHeader == null) {
        break missingId;
      }

      id = R.id.playerId;
      AppCompatTextView playerId = ViewBindings.findChildViewById(rootView, id);
      if (playerId == null) {
        break missingId;
      }

      id = R.id.playerInfo;
      AppCompatImageView playerInfo = ViewBindings.findChildViewById(rootView, id);
      if (playerInfo == null) {
        break missingId;
      }

      id = R.id.playerKick;
      AppCompatImageView playerKick = ViewBindings.findChildViewById(rootView, id);
      if (playerKick == null) {
        break missingId;
      }

      // playerKk, greeting and tvId share the ShapeTextView type, so only their distinct ids keep
      // each view in its own field.
      id = R.id.playerKk;
      ShapeTextView playerKk = ViewBindings.findChildViewById(rootView, id);
      if (playerKk == null) {
        break missingId;
      }

      id = R.id.playerName;
      AppCompatTextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.playerTags;
      ScriptTagView playerTags = ViewBindings.findChildViewById(rootView, id);
      if (playerTags == null) {
        break missingId;
      }

      id = R.id.tag;
      AppCompatTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tvId;
      ShapeTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Many parameters share
      // a type, so a swap would compile and bind views to the wrong fields. rootView is passed
      // cast twice, as the root and as out.
      return new RoomDialogPlayerInfoBinding((ConstraintLayout) rootView, close, conBody,
          greeting, imgGender, infoTitle, kickTitle, line, out, playerHeader, playerId, playerInfo,
          playerKick, playerKk, playerName, playerTags, tag, tvId);
    }
    // Reached only by a break. For example, if every view but tvId is found, id is tvId, and the
    // message ends in id/tvId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
