/*
 * Binds the play-logs screen: a FrameLayout host and an included title bar under a
 * ConstraintLayout root. Either inflate overload produces the activity_play_logs tree and defers
 * to bind. bind looks up frame_my_logs, then title, and throws naming whichever is missing first.
 * Because that order is fixed, a layout lacking both reports frame_my_logs.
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

import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.dornelia.mine.R;

public final class ActivityPlayLogsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameMyLogs;

  /**
   * Holds the included title layout's binding, so callers use its fields rather than searching the
   * title view.
   */
  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  private ActivityPlayLogsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameMyLogs, @NonNull ScriptLayoutAutoTitleBinding title) {
    this.rootView = rootView;
    this.frameMyLogs = frameMyLogs;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by hand after inflating detached, so it may be true only with a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_play_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayLogsBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.frame_my_logs;
      FrameLayout frameMyLogs = ViewBindings.findChildViewById(rootView, id);
      if (frameMyLogs == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives an existing view.
      // Any exception it throws propagates out of this bind unchanged.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      return new ActivityPlayLogsBinding((ConstraintLayout) rootView, frameMyLogs, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
