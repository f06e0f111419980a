/*
 * Binds a layout whose single child is a FrameLayout container. inflate inflates the layout and
 * attaches the root when asked, then calls bind. bind looks the container up by id and either
 * returns the binding or throws a NullPointerException naming the missing id.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.mine.R;

public final class ActivityAutoEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This container is the only child view the binding exposes.
   */
  @NonNull
  public final FrameLayout bodyContent;

  private ActivityAutoEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bodyContent) {
    this.rootView = rootView;
    this.bodyContent = bodyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand when asked, so bind always receives the
    // layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auto_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoEmptyBinding bind(@NonNull View rootView) {
    int id;
    // A missing container breaks out of this block to the throw below; otherwise the binding is
    // returned from inside it.
    missingId: {
      id = R.id.body_content;
      FrameLayout bodyContent = ViewBindings.findChildViewById(rootView, id);
      if (bodyContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityAutoEmptyBinding((ConstraintLayout) rootView, bodyContent);
    }
    // id still holds R.id.body_content here, since it is the only lookup, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
