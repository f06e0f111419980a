/*
 * Inflates the my_adapter_history_head_item layout, or wraps a view already inflated from it, into
 * a holder of its root ConstraintLayout and five children: an image, a rounded image, a plain
 * View, a LottieAnimationView and a ShapeTextView. bind looks each up by id in that order and
 * throws naming the first one that is missing.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dornelia.base.widget.RoundedImageView;
import com.dornelia.base.widget.shape.ShapeTextView;
import com.dornelia.mine.R;

public final class MyAdapterHistoryHeadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final RoundedImageView imgItemLogs;

  /**
   * Typed only as View, so any view class placed in the layout under this id satisfies bind.
   */
  @NonNull
  public final View imgItemLogsBorder;

  /**
   * This class neither loads nor plays an animation on this view; the caller does that.
   */
  @NonNull
  public final LottieAnimationView ivSR;

  @NonNull
  public final ShapeTextView tvMyHead;

  private MyAdapterHistoryHeadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBg, @NonNull RoundedImageView imgItemLogs,
      @NonNull View imgItemLogsBorder, @NonNull LottieAnimationView ivSR,
      @NonNull ShapeTextView tvMyHead) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgItemLogs = imgItemLogs;
    this.imgItemLogsBorder = imgItemLogsBorder;
    this.ivSR = ivSR;
    this.tvMyHead = tvMyHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAdapterHistoryHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAdapterHistoryHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root; attaching is done by addView,
    // which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.my_adapter_history_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAdapterHistoryHeadItemBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_item_logs;
      RoundedImageView imgItemLogs = ViewBindings.findChildViewById(rootView, id);
      if (imgItemLogs == null) {
        break missingId;
      }

      id = R.id.img_item_logs_border;
      View imgItemLogsBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgItemLogsBorder == null) {
        break missingId;
      }

      id = R.id.ivSR;
      LottieAnimationView ivSR = ViewBindings.findChildViewById(rootView, id);
      if (ivSR == null) {
        break missingId;
      }

      id = R.id.tv_my_head;
      ShapeTextView tvMyHead = ViewBindings.findChildViewById(rootView, id);
      if (tvMyHead == null) {
        break missingId;
      }

      // Reached once all five are found; the root cast throws ClassCastException for a root that
      // is not a ConstraintLayout.
      return new MyAdapterHistoryHeadItemBinding((ConstraintLayout) rootView, imgBg, imgItemLogs,
          imgItemLogsBorder, ivSR, tvMyHead);
    }
    // A missing ivSR, for example, reports a message ending in id/ivSR.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
