/*
 * Binds the player_auto_header layout, a ConstraintLayout with two required children, to final
 * fields: one typed as a plain View and one CircleImageView. inflate loads the layout and passes
 * its root to bind. bind looks up both ids among the root's descendants and throws a
 * NullPointerException naming the first id not found.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.views.CircleImageView;
import com.plugin.game.R;

public final class PlayerAutoHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View k1;

  @NonNull
  public final CircleImageView player;

  private PlayerAutoHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View k1,
      @NonNull CircleImageView player) {
    this.rootView = rootView;
    this.k1 = k1;
    this.player = player;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerAutoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerAutoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root for bind. When
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.player_auto_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerAutoHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup is typed as View, so any view type under this id passes; only its absence
      // stops the bind.
      id = R.id.k1;
      View k1 = ViewBindings.findChildViewById(rootView, id);
      if (k1 == null) {
        break missingId;
      }

      id = R.id.player;
      CircleImageView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // Both children are found before the root is cast, so a missing child is reported ahead of a
      // wrong root type.
      return new PlayerAutoHeaderBinding((ConstraintLayout) rootView, k1, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
