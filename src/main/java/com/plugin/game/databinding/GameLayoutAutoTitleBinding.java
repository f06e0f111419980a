/*
 * Binds the game_layout_auto_title layout, exposing its title TextView and back image as typed
 * fields under a ConstraintLayout root. inflate creates the layout and calls bind. bind finds both
 * children and throws a NullPointerException naming the first missing id.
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

public final class GameLayoutAutoTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoTitle;

  @NonNull
  public final AppCompatImageView icBack;

  private GameLayoutAutoTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoTitle, @NonNull AppCompatImageView icBack) {
    this.rootView = rootView;
    this.autoTitle = autoTitle;
    this.icBack = icBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameLayoutAutoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameLayoutAutoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches afterwards when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.game_layout_auto_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameLayoutAutoTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // auto_title is checked before ic_back, so when both are absent the message names only
    // auto_title.
    missingId: {
      id = R.id.auto_title;
      TextView autoTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoTitle == null) {
        break missingId;
      }

      id = R.id.ic_back;
      // A view under ic_back that is not an AppCompatImageView fails at this assignment with
      // ClassCastException, not with the missing-id message.
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      // Constructed only when both children exist; the root must be a ConstraintLayout or this
      // cast throws.
      return new GameLayoutAutoTitleBinding((ConstraintLayout) rootView, autoTitle, icBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
