/*
 * Wraps the game_adapter_friend_game_praise_detail_label layout, whose only view is its
 * ShapeTextView root, so the binding exposes that one view both through getRoot and as tvLabel.
 * inflate produces the view, and bind casts it without any ID lookup.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.plugin.game.R;
import com.dornelia.base.widget.shape.ShapeTextView;

public final class GameAdapterFriendGamePraiseDetailLabelBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvLabel;

  private GameAdapterFriendGamePraiseDetailLabelBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameAdapterFriendGamePraiseDetailLabelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameAdapterFriendGamePraiseDetailLabelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_adapter_friend_game_praise_detail_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameAdapterFriendGamePraiseDetailLabelBinding bind(@NonNull View rootView) {
    // Despite the annotation, a null from a caller fails here with a message naming rootView,
    // instead of producing a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child to look up, so tvLabel is the same object as rootView. A root of another
    // type throws ClassCastException here.
    ShapeTextView tvLabel = (ShapeTextView) rootView;

    return new GameAdapterFriendGamePraiseDetailLabelBinding((ShapeTextView) rootView, tvLabel);
  }
}
