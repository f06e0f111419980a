/*
 * Gives typed access to the views of the activity_my_head_make_loading layout: a ConstraintLayout
 * root, a LottieAnimationView, an included title wrapped in ScriptLayoutAutoTitleBinding and four
 * TextViews. Both inflate methods build the root and pass it to bind. bind is the only caller of
 * the private constructor, so every instance has had each child checked by id.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.dornelia.mine.R;

public final class ActivityMyHeadMakeLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivSR;

  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  @NonNull
  public final TextView tvBottomText;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvJoinQueue;

  @NonNull
  public final TextView tvQueuePeople;

  /**
   * Private so that objects exist only after bind has found every view; the final fields never
   * change afterwards.
   */
  private ActivityMyHeadMakeLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivSR, @NonNull ScriptLayoutAutoTitleBinding title,
      @NonNull TextView tvBottomText, @NonNull TextView tvContent, @NonNull TextView tvJoinQueue,
      @NonNull TextView tvQueuePeople) {
    this.rootView = rootView;
    this.ivSR = ivSR;
    this.title = title;
    this.tvBottomText = tvBottomText;
    this.tvContent = tvContent;
    this.tvJoinQueue = tvJoinQueue;
    this.tvQueuePeople = tvQueuePeople;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHeadMakeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHeadMakeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches here. The addView
    // below attaches when asked, and a true flag with a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_head_make_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHeadMakeLoadingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break exits with id still holding the failed lookup, so the first missing view in this
    // order is reported and later ones are not checked.
    missingId: {
      id = R.id.ivSR;
      LottieAnimationView ivSR = ViewBindings.findChildViewById(rootView, id);
      if (ivSR == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Errors thrown while wrapping the include propagate directly rather than through the
      // missing-id message.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_bottom_text;
      TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_join_queue;
      TextView tvJoinQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinQueue == null) {
        break missingId;
      }

      id = R.id.tv_queue_people;
      TextView tvQueuePeople = ViewBindings.findChildViewById(rootView, id);
      if (tvQueuePeople == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMyHeadMakeLoadingBinding((ConstraintLayout) rootView, ivSR, binding_title,
          tvBottomText, tvContent, tvJoinQueue, tvQueuePeople);
    }
    // The name comes back as package:type/entry, so a missing tv_content gives a message ending in
    // id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
