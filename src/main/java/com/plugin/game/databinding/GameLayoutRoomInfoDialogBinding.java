/*
 * Binds game_layout_room_info_dialog, whose only looked-up child is tv_room_info under a
 * ConstraintLayout root. inflate hands the new root to bind, which returns the binding or throws
 * when that child is absent.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

public final class GameLayoutRoomInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvRoomInfo;

  private GameLayoutRoomInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvRoomInfo) {
    this.rootView = rootView;
    this.tvRoomInfo = tvRoomInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameLayoutRoomInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameLayoutRoomInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; attachment happens below only when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.game_layout_room_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameLayoutRoomInfoDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // With a single lookup, any break here means tv_room_info was not found, and the message below
    // names that id.
    missingId: {
      id = R.id.tv_room_info;
      AppCompatTextView tvRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomInfo == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, matching the type getRoot declares.
      return new GameLayoutRoomInfoDialogBinding((ConstraintLayout) rootView, tvRoomInfo);
    }
    // getResourceName turns the stored id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
