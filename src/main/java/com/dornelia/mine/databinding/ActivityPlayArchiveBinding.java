/*
 * Binds the play-archive screen, whose root holds a FrameLayout container and an included title
 * bar. inflate builds the activity_play_archive tree and passes its root to bind, which checks
 * both children in order and throws on the first one missing. The title child is wrapped in its
 * own binding rather than kept as a View, so callers reach the bar's children through title.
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

public final class ActivityPlayArchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameMyArchive;

  /**
   * A nested binding, not a view. Its root is the child found at R.id.title, and it is built only
   * after that child is known to exist.
   */
  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  private ActivityPlayArchiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameMyArchive, @NonNull ScriptLayoutAutoTitleBinding title) {
    this.rootView = rootView;
    this.frameMyArchive = frameMyArchive;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root is bound before it joins parent. attachToParent set to true
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_play_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayArchiveBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.frame_my_archive;
      FrameLayout frameMyArchive = ViewBindings.findChildViewById(rootView, id);
      if (frameMyArchive == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View, because checking the included layout's contents is left to that
      // layout's binding.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      return new ActivityPlayArchiveBinding((ConstraintLayout) rootView, frameMyArchive,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
