/*
 * Typed binding for the in-emoji chat item layout, exposing an ImageView and a RoundedImageView
 * under a LinearLayout root. Both inflate overloads end in bind, which looks the children up in
 * order. It then either builds the binding or throws, naming the first absent id.
 */
package com.dornelia.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.base.widget.RoundedImageView;
import com.dornelia.im.R;

public final class ImAdapterChatMessageDetailInEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final RoundedImageView rivIcon;

  /**
   * Only bind calls this, after checking each argument for null, so the public fields can be used
   * without null checks.
   */
  private ImAdapterChatMessageDetailInEmojiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPicture, @NonNull RoundedImageView rivIcon) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.rivIcon = rivIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAdapterChatMessageDetailInEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAdapterChatMessageDetailInEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false. The explicit addView below runs only when attachToParent
    // is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.im_adapter_chat_message_detail_in_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAdapterChatMessageDetailInEmojiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order decides the error message: if both children are absent, ivPicture's id is reported
    // because the first failed check exits the block.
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

      return new ImAdapterChatMessageDetailInEmojiBinding((LinearLayout) rootView, ivPicture,
          rivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
