/*
 * Binds the script_activity_room layout, exposing its root ConstraintLayout, a plain View under
 * bottom, and two FrameLayouts under frame_content and frame_info. inflate creates the tree and
 * calls bind, which checks the three ids in that order and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

public final class ScriptActivityRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final FrameLayout frameInfo;

  private ScriptActivityRoomBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull FrameLayout frameContent, @NonNull FrameLayout frameInfo) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.frameContent = frameContent;
    this.frameInfo = frameInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptActivityRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root that has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.script_activity_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptActivityRoomBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.frame_info;
      FrameLayout frameInfo = ViewBindings.findChildViewById(rootView, id);
      if (frameInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. Because all three views were non-null,
      // the binding holds no null field.
      return new ScriptActivityRoomBinding((ConstraintLayout) rootView, bottom, frameContent,
          frameInfo);
    }
    // Runs only when a break has left the block, so id names the first missing view; for example,
    // with frame_info absent it is R.id.frame_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
