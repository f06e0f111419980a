/*
 * Binds the layout_login_video layout, whose root ConstraintLayout holds a nested ConstraintLayout
 * and a LoginVideoView. bind looks up two children by id and takes the third view from the root
 * itself. A missing child ends in a NullPointerException naming its id.
 */
package com.dornelia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.login.R;
import com.dornelia.login.activities.LoginVideoView;

public final class LayoutLoginVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutLogin;

  /**
   * Same object as the root; it is reached both through this field and through getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutLoginBg;

  @NonNull
  public final LoginVideoView viewVideo;

  private LayoutLoginVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutLogin, @NonNull ConstraintLayout layoutLoginBg,
      @NonNull LoginVideoView viewVideo) {
    this.rootView = rootView;
    this.layoutLogin = layoutLogin;
    this.layoutLoginBg = layoutLoginBg;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree whose root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_login_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so getRoot on the result is already in parent when
    // attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static LayoutLoginVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.layout_login;
      ConstraintLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      // No lookup is needed here, because findChildViewById never matches the root and this field
      // is the root view itself; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout layoutLoginBg = (ConstraintLayout) rootView;

      id = R.id.view_video;
      // The type is taken on trust from the assignment; a view with this id of another class
      // throws ClassCastException here.
      LoginVideoView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      return new LayoutLoginVideoBinding((ConstraintLayout) rootView, layoutLogin, layoutLoginBg,
          viewVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
