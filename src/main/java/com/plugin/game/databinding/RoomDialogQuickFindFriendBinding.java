/*
 * Ties the quick find friend dialog layout to typed fields, so callers reach its nine views
 * without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which checks
 * every required child and builds one immutable instance. The root must be a ConstraintLayout, and
 * an absent child stops binding with a NullPointerException that names that child's resource.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.views.CircleImageView;
import com.plugin.game.R;
import com.dornelia.base.widget.shape.ShapeConstraintLayout;

public final class RoomDialogQuickFindFriendBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; after bind it holds the same object as
   * conOut.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the layout root itself, not a child: bind fills it by casting rootView and never looks
   * it up by id.
   */
  @NonNull
  public final ConstraintLayout conOut;

  @NonNull
  public final ShapeConstraintLayout conQuick;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView mateLove;

  @NonNull
  public final CircleImageView playerOther;

  @NonNull
  public final CircleImageView playerSelf;

  @NonNull
  public final AppCompatTextView stopFind;

  @NonNull
  public final View topLine;

  @NonNull
  public final AppCompatTextView waitTimer;

  private RoomDialogQuickFindFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conOut, @NonNull ShapeConstraintLayout conQuick,
      @NonNull View line, @NonNull AppCompatImageView mateLove,
      @NonNull CircleImageView playerOther, @NonNull CircleImageView playerSelf,
      @NonNull AppCompatTextView stopFind, @NonNull View topLine,
      @NonNull AppCompatTextView waitTimer) {
    this.rootView = rootView;
    this.conOut = conOut;
    this.conQuick = conQuick;
    this.line = line;
    this.mateLove = mateLove;
    this.playerOther = playerOther;
    this.playerSelf = playerSelf;
    this.stopFind = stopFind;
    this.topLine = topLine;
    this.waitTimer = waitTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static RoomDialogQuickFindFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDialogQuickFindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout params that suit it. Attaching is
    // always left to the check below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.room_dialog_quick_find_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogQuickFindFriendBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error below.
    int id;
    // Each step stores its id before searching, so after a break, id holds the first absent child
    // in lookup order. For example, if both player_other and wait_timer are missing, the error
    // names player_other.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails at once with a
      // ClassCastException instead of after the eight searches.
      ConstraintLayout conOut = (ConstraintLayout) rootView;

      id = R.id.con_quick;
      ShapeConstraintLayout conQuick = ViewBindings.findChildViewById(rootView, id);
      if (conQuick == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mate_love;
      AppCompatImageView mateLove = ViewBindings.findChildViewById(rootView, id);
      if (mateLove == null) {
        break missingId;
      }

      id = R.id.player_other;
      CircleImageView playerOther = ViewBindings.findChildViewById(rootView, id);
      if (playerOther == null) {
        break missingId;
      }

      id = R.id.player_self;
      CircleImageView playerSelf = ViewBindings.findChildViewById(rootView, id);
      if (playerSelf == null) {
        break missingId;
      }

      id = R.id.stop_find;
      AppCompatTextView stopFind = ViewBindings.findChildViewById(rootView, id);
      if (stopFind == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.wait_timer;
      AppCompatTextView waitTimer = ViewBindings.findChildViewById(rootView, id);
      if (waitTimer == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. rootView is passed twice, once as the private
      // root and once as conOut.
      return new RoomDialogQuickFindFriendBinding((ConstraintLayout) rootView, conOut, conQuick,
          line, mateLove, playerOther, playerSelf, stopFind, topLine, waitTimer);
    }
    // Turns the numeric id into its full resource name for the message; this runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
