/*
 * Binds the game_layout_drop_friend_imprint layout. It exposes two CircleImageView player images,
 * an image view and two text views as typed fields. inflate creates the layout and calls bind,
 * which resolves the five children by id in a fixed order. If any is absent, bind throws a
 * NullPointerException naming the first absent id. The ConstraintLayout root itself is kept
 * privately and returned by getRoot.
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

public final class GameLayoutDropFriendImprintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView goldOver;

  @NonNull
  public final AppCompatImageView mateLove;

  @NonNull
  public final CircleImageView playerOther;

  @NonNull
  public final CircleImageView playerSelf;

  @NonNull
  public final AppCompatTextView waitTimer;

  private GameLayoutDropFriendImprintBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView goldOver, @NonNull AppCompatImageView mateLove,
      @NonNull CircleImageView playerOther, @NonNull CircleImageView playerSelf,
      @NonNull AppCompatTextView waitTimer) {
    this.rootView = rootView;
    this.goldOver = goldOver;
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
  public static GameLayoutDropFriendImprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameLayoutDropFriendImprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the flag below decides attachment; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.game_layout_drop_friend_imprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameLayoutDropFriendImprintBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Order matters only for the report. For example, with gold_over and mate_love found and
    // player_other absent, id stays at R.id.player_other and player_self and wait_timer are not
    // searched.
    missingId: {
      id = R.id.gold_over;
      AppCompatTextView goldOver = ViewBindings.findChildViewById(rootView, id);
      if (goldOver == null) {
        break missingId;
      }

      id = R.id.mate_love;
      AppCompatImageView mateLove = ViewBindings.findChildViewById(rootView, id);
      if (mateLove == null) {
        break missingId;
      }

      id = R.id.player_other;
      // Both player views must be CircleImageView; another class under this id fails at the
      // assignment with ClassCastException.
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

      // Reached only when all five lookups succeeded; the root is cast to ConstraintLayout here.
      return new GameLayoutDropFriendImprintBinding((ConstraintLayout) rootView, goldOver, mateLove,
          playerOther, playerSelf, waitTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
