/*
 * Holds typed references to the two player image views and their two name text views in the
 * game_dialog_wait_enting_room layout. Either inflate overload inflates that layout and calls
 * bind, which finds the four children in a fixed order and builds the binding. A missing child
 * aborts binding with a NullPointerException naming its id. The root must be a ConstraintLayout,
 * because bind casts it when constructing.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

public final class GameDialogWaitEntingRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView playerOne;

  @NonNull
  public final TextView playerOneName;

  @NonNull
  public final AppCompatImageView playerTwo;

  @NonNull
  public final TextView playerTwoName;

  private GameDialogWaitEntingRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView playerOne, @NonNull TextView playerOneName,
      @NonNull AppCompatImageView playerTwo, @NonNull TextView playerTwoName) {
    this.rootView = rootView;
    this.playerOne = playerOne;
    this.playerOneName = playerOneName;
    this.playerTwo = playerTwo;
    this.playerTwoName = playerTwoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDialogWaitEntingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDialogWaitEntingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens afterwards
    // through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.game_dialog_wait_enting_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDialogWaitEntingRoomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if player_one is
    // present but player_one_name is absent, id stays at R.id.player_one_name and the error names
    // that view, not the two players after it.
    missingId: {
      id = R.id.player_one;
      // The generic result is cast to the declared type at assignment, so a view of another class
      // under this id fails with ClassCastException rather than the missing-id error.
      AppCompatImageView playerOne = ViewBindings.findChildViewById(rootView, id);
      if (playerOne == null) {
        break missingId;
      }

      id = R.id.player_one_name;
      TextView playerOneName = ViewBindings.findChildViewById(rootView, id);
      if (playerOneName == null) {
        break missingId;
      }

      id = R.id.player_two;
      AppCompatImageView playerTwo = ViewBindings.findChildViewById(rootView, id);
      if (playerTwo == null) {
        break missingId;
      }

      id = R.id.player_two_name;
      TextView playerTwoName = ViewBindings.findChildViewById(rootView, id);
      if (playerTwoName == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a wrong root type surfaces as
      // ClassCastException only when no child is missing.
      return new GameDialogWaitEntingRoomBinding((ConstraintLayout) rootView, playerOne,
          playerOneName, playerTwo, playerTwoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
