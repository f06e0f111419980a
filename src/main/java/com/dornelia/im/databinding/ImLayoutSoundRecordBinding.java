/*
 * Binds the voice input panel. inflate builds it from its layout, and bind finds the
 * AppCompatImageView with id aim_mkf under the FrameLayout root. The snake_case id maps to the
 * aimMkf field.
 */
package com.dornelia.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.im.R;

/**
 * Voice panel: the hold-to-record microphone button.
 */
public final class ImLayoutSoundRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView aimMkf;

  private ImLayoutSoundRecordBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView aimMkf) {
    this.rootView = rootView;
    this.aimMkf = aimMkf;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImLayoutSoundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImLayoutSoundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false returns the panel root for bind; when attachToParent is set, the panel
    // is added to the parent before binding.
    View root = inflater.inflate(R.layout.im_layout_sound_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImLayoutSoundRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // aim_mkf is the only required id, so its absence is the only path to the exception below,
      // whose message carries its resource name.
      id = R.id.aim_mkf;
      AppCompatImageView aimMkf = ViewBindings.findChildViewById(rootView, id);
      if (aimMkf == null) {
        break missingId;
      }

      // The cast requires the panel root to be a FrameLayout.
      return new ImLayoutSoundRecordBinding((FrameLayout) rootView, aimMkf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
