/*
 * Typed binding for the out-emoji chat item layout: an ImageView, a RoundedImageView and a
 * TextView beneath a LinearLayout root. Both inflate overloads end in bind, which looks up the
 * three children in declared order. bind either builds the binding or throws a
 * NullPointerException naming the first absent id. It can also take a row inflated elsewhere.
 */
package com.dornelia.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.base.widget.RoundedImageView;
import com.dornelia.im.R;

public final class ImAdapterChatMessageDetailOutEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final RoundedImageView rivIcon;

  @NonNull
  public final TextView tvReadStatus;

  /**
   * Private, so only bind creates instances, and only after all three lookups succeed.
   */
  private ImAdapterChatMessageDetailOutEmojiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPicture, @NonNull RoundedImageView rivIcon,
      @NonNull TextView tvReadStatus) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.rivIcon = rivIcon;
    this.tvReadStatus = tvReadStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAdapterChatMessageDetailOutEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAdapterChatMessageDetailOutEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation. attachToParent true adds the root afterwards and so requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.im_adapter_chat_message_detail_out_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAdapterChatMessageDetailOutEmojiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // ivPicture is checked first and tvReadStatus last. A layout lacking only tvReadStatus still
    // resolves the first two, then breaks with id set to R.id.tvReadStatus.
    missingId: {
      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.rivIcon;
      RoundedImageView rivIcon = ViewBindings.findChildViewById(rootView, id);
      if (rivIcon == null) {
        break missingId;
      }

      id = R.id.tvReadStatus;
      TextView tvReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReadStatus == null) {
        break missingId;
      }

      // Needs a LinearLayout root for the cast to succeed.
      return new ImAdapterChatMessageDetailOutEmojiBinding((LinearLayout) rootView, ivPicture,
          rivIcon, tvReadStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
