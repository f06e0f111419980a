/*
 * Binds the im_frag_hom_chat_adapter layout, whose root is a LeftSwipeLayout, to eight typed child
 * fields. inflate builds the view tree and passes it to bind, which looks each child up in a fixed
 * order and builds the binding only after all eight are found. bind can also be called directly on
 * a root inflated elsewhere, which must have the same ids and root type.
 */
package com.dornelia.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.base.widget.LeftSwipeLayout;
import com.dornelia.base.widget.RoundedImageView;
import com.dornelia.base.widget.shape.ShapeTextView;
import com.dornelia.base.widget.shape.ShapeView;
import com.dornelia.im.R;

public final class ImFragHomChatAdapterBinding implements ViewBinding {
  /**
   * Cast from bind's argument, so the layout's root must be a LeftSwipeLayout; getRoot returns it
   * with that type.
   */
  @NonNull
  private final LeftSwipeLayout rootView;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final ShapeTextView tvCount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOnlineDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ShapeView viewOnlineStatus;

  private ImFragHomChatAdapterBinding(@NonNull LeftSwipeLayout rootView,
      @NonNull RoundedImageView ivIcon, @NonNull ShapeTextView tvCount,
      @NonNull TextView tvDelete, @NonNull TextView tvMsg, @NonNull TextView tvNickName,
      @NonNull TextView tvOnlineDesc, @NonNull TextView tvTime, @NonNull ShapeView viewOnlineStatus) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
    this.tvDelete = tvDelete;
    this.tvMsg = tvMsg;
    this.tvNickName = tvNickName;
    this.tvOnlineDesc = tvOnlineDesc;
    this.tvTime = tvTime;
    this.viewOnlineStatus = viewOnlineStatus;
  }

  @Override
  @NonNull
  public LeftSwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFragHomChatAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFragHomChatAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater uses parent for layout params only, and the
    // add happens in the next step.
    View root = inflater.inflate(R.layout.im_frag_hom_chat_adapter, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragHomChatAdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      // The checks run in field order: if ivIcon is found but tvCount is not, the message names
      // tvCount's resource and the last six ids are never looked up.
      id = R.id.ivIcon;
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCount;
      ShapeTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvOnlineDesc;
      TextView tvOnlineDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineDesc == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewOnlineStatus;
      ShapeView viewOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewOnlineStatus == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; a root of another type throws
      // ClassCastException here instead of the NullPointerException below.
      return new ImFragHomChatAdapterBinding((LeftSwipeLayout) rootView, ivIcon, tvCount, tvDelete,
          tvMsg, tvNickName, tvOnlineDesc, tvTime, viewOnlineStatus);
    }
    // getResourceName turns the failing int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
