/*
 * Holds typed references to an action bar layout that is inflated straight into a parent the
 * caller supplies. inflate adds the layout's views to that parent and then runs bind on the
 * parent, so the parent becomes the root. bind can also be called on its own for any view that
 * already contains the four ids, and it throws if any of them is absent.
 */
package com.dornelia.im.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.im.base.R;

public final class BaseActionBarBinding implements ViewBinding {
  /**
   * Typed as a plain View rather than a layout class because the root is whatever parent was
   * passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvTitle;

  private BaseActionBarBinding(@NonNull View rootView, @NonNull FrameLayout flRight,
      @NonNull ImageView ivClose, @NonNull ImageView ivLeft, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flRight = flRight;
    this.ivClose = ivClose;
    this.ivLeft = ivLeft;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so this check fails fast with the
    // parameter's name instead of failing less clearly further on.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views join parent; the
    // view it returns is not needed because bind searches parent.
    inflater.inflate(R.layout.base_action_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static BaseActionBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // When flRight and ivClose are found but ivLeft is not, the block is left with id equal to
    // R.id.ivLeft, and the message below names ivLeft.
    missingId: {
      id = R.id.flRight;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BaseActionBarBinding(rootView, flRight, ivClose, ivLeft, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
