/*
 * Wraps the game_adapter_hom_frag_unsupported layout, whose FrameLayout root is the only view
 * bound, so the binding holds nothing else.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.plugin.game.R;

public final class GameAdapterHomFragUnsupportedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GameAdapterHomFragUnsupportedBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameAdapterHomFragUnsupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameAdapterHomFragUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached to parent only on request, and parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.game_adapter_hom_frag_unsupported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are no ID lookups, so bind never fails for a missing view. It only checks for null and
   * casts.
   */
  @NonNull
  public static GameAdapterHomFragUnsupportedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new GameAdapterHomFragUnsupportedBinding((FrameLayout) rootView);
  }
}
