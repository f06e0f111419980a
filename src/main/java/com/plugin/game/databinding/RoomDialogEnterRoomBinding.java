/*
 * Binds the room_dialog_enter_room layout to final fields: conOut, which is the root itself, an
 * image view, two CircleImageViews and a timer text view. inflate loads the layout and passes its
 * root to bind. bind casts the root first, then looks up four children in order. Any child that is
 * not found stops the bind and is named in a NullPointerException.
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

public final class RoomDialogEnterRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conOut;

  @NonNull
  public final AppCompatImageView mateLove;

  @NonNull
  public final CircleImageView playerOther;

  @NonNull
  public final CircleImageView playerSelf;

  @NonNull
  public final AppCompatTextView waitTimer;

  private RoomDialogEnterRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conOut, @NonNull AppCompatImageView mateLove,
      @NonNull CircleImageView playerOther, @NonNull CircleImageView playerSelf,
      @NonNull AppCompatTextView waitTimer) {
    this.rootView = rootView;
    this.conOut = conOut;
    this.mateLove = mateLove;
    this.playerOther = playerOther;
    this.playerSelf = playerSelf;
    this.waitTimer = waitTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDialogEnterRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDialogEnterRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root. Attaching is done by
    // addView afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.room_dialog_enter_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogEnterRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // conOut is the root itself and is taken by cast, because findChildViewById never matches
      // the view it starts from. Because this cast comes before any lookup, a root that is not a
      // ConstraintLayout fails with ClassCastException before missing children are checked.
      ConstraintLayout conOut = (ConstraintLayout) rootView;

      id = R.id.mate_love;
      AppCompatImageView mateLove = ViewBindings.findChildViewById(rootView, id);
      if (mateLove == null) {
        break missingId;
      }

      // player_other and player_self share the CircleImageView type, so the ids decide which field
      // each view lands in.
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

      id = R.id.wait_timer;
      AppCompatTextView waitTimer = ViewBindings.findChildViewById(rootView, id);
      if (waitTimer == null) {
        break missingId;
      }

      // rootView fills both the private root and conOut, so getRoot() and conOut are the same
      // object.
      return new RoomDialogEnterRoomBinding((ConstraintLayout) rootView, conOut, mateLove,
          playerOther, playerSelf, waitTimer);
    }
    // id holds the last lookup tried, for example wait_timer when only the timer is missing, and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
