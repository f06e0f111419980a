/*
 * Wraps the game_adapter_praise_game_friend_tag layout, a single ShapeTextView that serves as both
 * root and tvAdvantage. inflate creates it, and bind casts it without any child lookup.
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

public final class GameAdapterPraiseGameFriendTagBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvAdvantage;

  private GameAdapterPraiseGameFriendTagBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView tvAdvantage) {
    this.rootView = rootView;
    this.tvAdvantage = tvAdvantage;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameAdapterPraiseGameFriendTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameAdapterPraiseGameFriendTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the explicit addView.
    View root = inflater.inflate(R.layout.game_adapter_praise_game_friend_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameAdapterPraiseGameFriendTagBinding bind(@NonNull View rootView) {
    // Checked explicitly so a null rootView fails at once with a message naming it, instead of
    // yielding a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvAdvantage and rootView are the same object. A root that is not a ShapeTextView throws
    // ClassCastException here.
    ShapeTextView tvAdvantage = (ShapeTextView) rootView;

    return new GameAdapterPraiseGameFriendTagBinding((ShapeTextView) rootView, tvAdvantage);
  }
}
