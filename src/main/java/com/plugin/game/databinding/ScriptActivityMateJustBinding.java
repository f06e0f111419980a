/*
 * Holds typed references to the thirteen required children of the script_activity_mate_just layout
 * and to its ConstraintLayout root. The inflate overloads build the tree and pass its root to
 * bind. bind looks up each child by id in a fixed order and, if all are present, passes them to
 * the private constructor in the same order. Unlike bindings with included layouts, every field
 * here is a plain view. bind ends with a NullPointerException naming the first id it cannot find.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.common.script.views.CircleImageView;
import com.plugin.game.R;
import com.dornelia.base.widget.shape.ShapeTextView;
import com.dornelia.base.widget.shape.ShapeView;

public final class ScriptActivityMateJustBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the other fields are views found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView cancel;

  /**
   * Its declared type is CircleImageView, so the view with id current_player must be that class or
   * a subclass, or bind fails with a cast error.
   */
  @NonNull
  public final CircleImageView currentPlayer;

  @NonNull
  public final AppCompatTextView hasWait;

  @NonNull
  public final ImageView ivGameStatus;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final AppCompatImageView ivMating;

  @NonNull
  public final ShapeView k1;

  @NonNull
  public final ShapeView k2;

  @NonNull
  public final RelativeLayout linearCurrent;

  @NonNull
  public final RelativeLayout linearWait;

  /**
   * A LottieAnimationView from the Lottie library, bound like any other view; this binding does
   * not start or configure it.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ShapeTextView waitEnter;

  @NonNull
  public final CircleImageView waitPlayer;

  /**
   * Arguments arrive in the same order as the lookups in bind, and each one is stored unchanged in
   * the field of the same name.
   */
  private ScriptActivityMateJustBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView cancel, @NonNull CircleImageView currentPlayer,
      @NonNull AppCompatTextView hasWait, @NonNull ImageView ivGameStatus,
      @NonNull ImageView ivHeart, @NonNull AppCompatImageView ivMating, @NonNull ShapeView k1,
      @NonNull ShapeView k2, @NonNull RelativeLayout linearCurrent,
      @NonNull RelativeLayout linearWait, @NonNull LottieAnimationView lottie,
      @NonNull ShapeTextView waitEnter, @NonNull CircleImageView waitPlayer) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.currentPlayer = currentPlayer;
    this.hasWait = hasWait;
    this.ivGameStatus = ivGameStatus;
    this.ivHeart = ivHeart;
    this.ivMating = ivMating;
    this.k1 = k1;
    this.k2 = k2;
    this.linearCurrent = linearCurrent;
    this.linearWait = linearWait;
    this.lottie = lottie;
    this.waitEnter = waitEnter;
    this.waitPlayer = waitPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the full overload with a null parent and false, so nothing is attached and no parent
   * layout params are applied.
   */
  @NonNull
  public static ScriptActivityMateJustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptActivityMateJustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind expects.
    // Attaching is done separately, only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.script_activity_mate_just, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search everything below rootView but not rootView itself. Each assignment casts
   * the generic result to the declared field type, so a view with the right id but the wrong class
   * fails with ClassCastException instead of returning null.
   */
  @NonNull
  public static ScriptActivityMateJustBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      ShapeTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.current_player;
      CircleImageView currentPlayer = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayer == null) {
        break missingId;
      }

      id = R.id.has_wait;
      AppCompatTextView hasWait = ViewBindings.findChildViewById(rootView, id);
      if (hasWait == null) {
        break missingId;
      }

      id = R.id.iv_game_status;
      // ivGameStatus and ivHeart are declared as plain ImageView, while ivMating is an
      // AppCompatImageView. The layout's classes must be compatible with each of these types.
      ImageView ivGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivGameStatus == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_mating;
      AppCompatImageView ivMating = ViewBindings.findChildViewById(rootView, id);
      if (ivMating == null) {
        break missingId;
      }

      // This lookup and the next use ids k1 and k2 and both expect ShapeView instances.
      id = R.id.k1;
      ShapeView k1 = ViewBindings.findChildViewById(rootView, id);
      if (k1 == null) {
        break missingId;
      }

      id = R.id.k2;
      ShapeView k2 = ViewBindings.findChildViewById(rootView, id);
      if (k2 == null) {
        break missingId;
      }

      id = R.id.linear_current;
      RelativeLayout linearCurrent = ViewBindings.findChildViewById(rootView, id);
      if (linearCurrent == null) {
        break missingId;
      }

      id = R.id.linear_wait;
      RelativeLayout linearWait = ViewBindings.findChildViewById(rootView, id);
      if (linearWait == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.wait_enter;
      ShapeTextView waitEnter = ViewBindings.findChildViewById(rootView, id);
      if (waitEnter == null) {
        break missingId;
      }

      id = R.id.wait_player;
      CircleImageView waitPlayer = ViewBindings.findChildViewById(rootView, id);
      if (waitPlayer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root must be a
      // ConstraintLayout or this cast throws.
      return new ScriptActivityMateJustBinding((ConstraintLayout) rootView, cancel, currentPlayer,
          hasWait, ivGameStatus, ivHeart, ivMating, k1, k2, linearCurrent, linearWait, lottie,
          waitEnter, waitPlayer);
    }
    // Reached only through a break. If wait_player were the only missing view, id would hold
    // R.id.wait_player and the message would end with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
