/*
 * Wraps the activity_mine_main layout, whose only exposed view is its ConstraintLayout root. The
 * inflate overloads build the tree and pass the root to bind. bind looks up no child ids, so it
 * checks only that the root is non-null and of the right type.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dornelia.mine.R;

public final class ActivityMineMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMineMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_mine_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineMainBinding bind(@NonNull View rootView) {
    // No child lookups run here, and casting null succeeds, so without this check a null root
    // would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of another view type throws ClassCastException here.
    return new ActivityMineMainBinding((ConstraintLayout) rootView);
  }
}
