/*
 * Binds the activity_one_key_login_delay layout, where the root ConstraintLayout is the only bound
 * view and is exposed both by getRoot and as layoutLoginBg. bind does no child lookup, so its only
 * failures are a null root or a root of another class.
 */
package com.dornelia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dornelia.login.R;

public final class ActivityOneKeyLoginDelayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutLoginBg;

  private ActivityOneKeyLoginDelayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutLoginBg) {
    this.rootView = rootView;
    this.layoutLoginBg = layoutLoginBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyLoginDelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyLoginDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_one_key_login_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyLoginDelayBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView, so layoutLoginBg and getRoot return one ConstraintLayout.
    ConstraintLayout layoutLoginBg = (ConstraintLayout) rootView;

    return new ActivityOneKeyLoginDelayBinding((ConstraintLayout) rootView, layoutLoginBg);
  }
}
