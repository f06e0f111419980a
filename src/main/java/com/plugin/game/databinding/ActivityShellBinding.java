/*
 * Binds the activity_shell layout, whose root FrameLayout is also the frameShell container. No
 * child lookups are made: bind casts the root and stores it twice, so getRoot and frameShell refer
 * to the same view.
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

public final class ActivityShellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameShell;

  private ActivityShellBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameShell) {
    this.rootView = rootView;
    this.frameShell = frameShell;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShellBinding bind(@NonNull View rootView) {
    // Explicit null check, since there is no lookup whose failure could report a missing ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    FrameLayout frameShell = (FrameLayout) rootView;

    return new ActivityShellBinding((FrameLayout) rootView, frameShell);
  }
}
