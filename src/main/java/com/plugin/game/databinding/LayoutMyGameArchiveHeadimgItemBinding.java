/*
 * Binds a layout whose root view is itself a CircleImageView, so bind does no child lookup. It
 * casts the root and uses that same object for both getRoot() and imgHeader.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.script.views.CircleImageView;
import com.plugin.game.R;

public final class LayoutMyGameArchiveHeadimgItemBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView imgHeader;

  private LayoutMyGameArchiveHeadimgItemBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView imgHeader) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyGameArchiveHeadimgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyGameArchiveHeadimgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_game_archive_headimg_item_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyGameArchiveHeadimgItemBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass both casts and yield a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is some other view type.
    CircleImageView imgHeader = (CircleImageView) rootView;

    return new LayoutMyGameArchiveHeadimgItemBinding((CircleImageView) rootView, imgHeader);
  }
}
