/*
 * Binds the setting screen, whose ConstraintLayout root holds a title text, a cancel image, five
 * plain views and five more text views. inflate builds the activity_setting tree and passes its
 * root to bind, which resolves all twelve children in field order before calling the private
 * constructor. Here the title is a plain TextView found by auto_title, not an included layout with
 * its own binding as on the set-up, play-logs and play-archive screens.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.mine.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A direct TextView, so no nested binding is created for the title on this screen.
   */
  @NonNull
  public final TextView autoTitle;

  @NonNull
  public final ImageView ivCancel;

  /**
   * line1 to line5 are typed as plain View. Any widget at these ids passes, and bind checks only
   * that each one exists.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvGameFiles;

  @NonNull
  public final TextView tvLookErrorFile;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private. bind is its only caller and passes twelve children already checked for null.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView autoTitle,
      @NonNull ImageView ivCancel, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull View line5, @NonNull TextView tvClearCache,
      @NonNull TextView tvExit, @NonNull TextView tvGameFiles, @NonNull TextView tvLookErrorFile,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.autoTitle = autoTitle;
    this.ivCancel = ivCancel;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.tvClearCache = tvClearCache;
    this.tvExit = tvExit;
    this.tvGameFiles = tvGameFiles;
    this.tvLookErrorFile = tvLookErrorFile;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params for it but defers
    // addView. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.auto_title;
      TextView autoTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoTitle == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // The five line ids are checked one by one in number order. If line3 is absent, the message
      // names line3 even when line4 and line5 are missing too.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_game_files;
      TextView tvGameFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvGameFiles == null) {
        break missingId;
      }

      id = R.id.tv_look_error_file;
      TextView tvLookErrorFile = ViewBindings.findChildViewById(rootView, id);
      if (tvLookErrorFile == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast of rootView still fails if the
      // layout's root is not a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, autoTitle, ivCancel, line1,
          line2, line3, line4, line5, tvClearCache, tvExit, tvGameFiles, tvLookErrorFile, tvVersion);
    }
    // Reached only through a break, so id holds the first missing child's resource id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
