/*
 * Binds the activity_login_shell layout, whose root FrameLayout is also its only bound view, so no
 * child lookup happens and bind cannot report a missing id.
 */
package com.dornelia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornelia.login.R;

public final class ActivityLoginShellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameMainShell;

  private ActivityLoginShellBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameMainShell) {
    this.rootView = rootView;
    this.frameMainShell = frameMainShell;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginShellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is done by addView below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_shell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginShellBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // frameMainShell is the root itself, so both fields refer to the same FrameLayout; a root of
    // another class throws ClassCastException here.
    FrameLayout frameMainShell = (FrameLayout) rootView;

    return new ActivityLoginShellBinding((FrameLayout) rootView, frameMainShell);
  }
}
