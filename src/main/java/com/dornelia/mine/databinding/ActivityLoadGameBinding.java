/*
 * Wraps the activity_load_game layout in an object with typed references to a frame container, an
 * image view and a title text. Either inflate overload builds the tree and passes its root to
 * bind. bind looks up the three ids in a fixed order and returns a full binding or throws, naming
 * the first missing id. This layout includes no title-bar binding, so all fields are plain views.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.mine.R;

public final class ActivityLoadGameBinding implements ViewBinding {
  /**
   * Root ConstraintLayout returned by getRoot; bind's cast requires that root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Frame container found by R.id.frame_my_logs; whatever the caller places inside it is not
   * tracked by this class.
   */
  @NonNull
  public final FrameLayout frameMyLogs;

  @NonNull
  public final ImageView ivOutScriptDetail;

  @NonNull
  public final TextView tvScriptTitle;

  private ActivityLoadGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameMyLogs, @NonNull ImageView ivOutScriptDetail,
      @NonNull TextView tvScriptTitle) {
    this.rootView = rootView;
    this.frameMyLogs = frameMyLogs;
    this.ivOutScriptDetail = ivOutScriptDetail;
    this.tvScriptTitle = tvScriptTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using the parent only for layout params; the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_load_game, parent, false);
    // Requires a non-null parent when true, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each null lookup breaks out with id still naming that view, skipping the constructor call.
    missingId: {
      id = R.id.frame_my_logs;
      FrameLayout frameMyLogs = ViewBindings.findChildViewById(rootView, id);
      if (frameMyLogs == null) {
        break missingId;
      }

      id = R.id.iv_out_ScriptDetail;
      ImageView ivOutScriptDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivOutScriptDetail == null) {
        break missingId;
      }

      id = R.id.tv_script_title;
      TextView tvScriptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptTitle == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root cast can still throw ClassCastException.
      return new ActivityLoadGameBinding((ConstraintLayout) rootView, frameMyLogs, ivOutScriptDetail,
          tvScriptTitle);
    }
    // E.g. with frame_my_logs present but the image id absent, the message names that image id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
