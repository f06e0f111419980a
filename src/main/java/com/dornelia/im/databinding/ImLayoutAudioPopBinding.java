/*
 * Binds the im_layout_audio_pop layout: a FrameLayout root with an AppCompatImageView, a
 * ShapeTextView and a TextView. The layout uses snake_case ids that bind maps to camelCase fields,
 * for instance R.id.aiv_send to aivSend. inflate passes the new tree to bind, which constructs the
 * binding only when all three ids resolve.
 */
package com.dornelia.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.base.widget.shape.ShapeTextView;
import com.dornelia.im.R;

public final class ImLayoutAudioPopBinding implements ViewBinding {
  /**
   * Cast from bind's argument, so the layout's root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView aivSend;

  @NonNull
  public final ShapeTextView tvPromptAction;

  @NonNull
  public final TextView tvPromptTime;

  private ImLayoutAudioPopBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView aivSend, @NonNull ShapeTextView tvPromptAction,
      @NonNull TextView tvPromptTime) {
    this.rootView = rootView;
    this.aivSend = aivSend;
    this.tvPromptAction = tvPromptAction;
    this.tvPromptTime = tvPromptTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImLayoutAudioPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImLayoutAudioPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done afterwards by addView, which needs parent
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.im_layout_audio_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImLayoutAudioPopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.aiv_send;
      AppCompatImageView aivSend = ViewBindings.findChildViewById(rootView, id);
      if (aivSend == null) {
        break missingId;
      }

      // Only reached if aiv_send was found; a missing tv_prompt_action leaves id at
      // R.id.tv_prompt_action for the message below.
      id = R.id.tv_prompt_action;
      ShapeTextView tvPromptAction = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptAction == null) {
        break missingId;
      }

      id = R.id.tv_prompt_time;
      TextView tvPromptTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptTime == null) {
        break missingId;
      }

      return new ImLayoutAudioPopBinding((FrameLayout) rootView, aivSend, tvPromptAction,
          tvPromptTime);
    }
    // Turns the int id into its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
