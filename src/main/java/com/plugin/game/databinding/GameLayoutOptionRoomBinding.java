/*
 * Binds the game_layout_option_room layout: bind looks up ic, room_body, scroll and title under
 * the root and exposes the root itself as out. Both inflate overloads end in bind, so a layout
 * lacking any of those ids fails at inflation time with a NullPointerException naming the first
 * absent one.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

public final class GameLayoutOptionRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ic;

  /**
   * Not a separate child: bind stores the cast root here, so out and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout out;

  @NonNull
  public final RelativeLayout roomBody;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final AppCompatTextView title;

  private GameLayoutOptionRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ic, @NonNull ConstraintLayout out,
      @NonNull RelativeLayout roomBody, @NonNull ScrollView scroll, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.ic = ic;
    this.out = out;
    this.roomBody = roomBody;
    this.scroll = scroll;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameLayoutOptionRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameLayoutOptionRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; the flag decides attachment, and
    // a true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.game_layout_option_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameLayoutOptionRoomBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // Lookups run in the order ic, room_body, scroll, title; id tracks the current one so the
    // break leaves the missing view's id for the message.
    missingId: {
      id = R.id.ic;
      AppCompatImageView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so out needs no null check; a root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout out = (ConstraintLayout) rootView;

      id = R.id.room_body;
      RelativeLayout roomBody = ViewBindings.findChildViewById(rootView, id);
      if (roomBody == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GameLayoutOptionRoomBinding((ConstraintLayout) rootView, ic, out, roomBody, scroll,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
