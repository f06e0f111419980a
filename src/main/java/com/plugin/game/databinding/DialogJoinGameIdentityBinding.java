/*
 * Binds dialog_join_game_identity: a ConstraintLayout root with a hint text view and two text
 * views stored as tvIdOb and tvIdPlayer. Inflation goes through bind, which requires all three
 * children and fails on the first one missing, in the order hint, tv_id_ob, tv_id_player.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

public final class DialogJoinGameIdentityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView tvIdOb;

  @NonNull
  public final TextView tvIdPlayer;

  private DialogJoinGameIdentityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hint,
      @NonNull TextView tvIdOb, @NonNull TextView tvIdPlayer) {
    this.rootView = rootView;
    this.hint = hint;
    this.tvIdOb = tvIdOb;
    this.tvIdPlayer = tvIdPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinGameIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinGameIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params may come from parent; the addView branch attaches and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_join_game_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinGameIdentityBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // If tv_id_ob is missing, hint was found, id equals R.id.tv_id_ob at the break, and
    // tv_id_player is never looked up.
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.tv_id_ob;
      TextView tvIdOb = ViewBindings.findChildViewById(rootView, id);
      if (tvIdOb == null) {
        break missingId;
      }

      id = R.id.tv_id_player;
      TextView tvIdPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvIdPlayer == null) {
        break missingId;
      }

      // rootView is cast only here and stored as the value getRoot returns; no other field aliases
      // it.
      return new DialogJoinGameIdentityBinding((ConstraintLayout) rootView, hint, tvIdOb,
          tvIdPlayer);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
