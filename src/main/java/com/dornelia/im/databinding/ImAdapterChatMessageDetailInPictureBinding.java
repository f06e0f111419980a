/*
 * Binds the in-picture chat item layout, giving typed access to a RoundedImageView and a nested
 * RecyclerView. The inflate overloads create the row and pass it to bind. bind verifies both
 * children and throws a NullPointerException naming the first missing id.
 */
package com.dornelia.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.base.widget.RoundedImageView;
import com.dornelia.im.R;

public final class ImAdapterChatMessageDetailInPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView rivIcon;

  @NonNull
  public final RecyclerView rvPicture;

  /**
   * Private, so instances come only from bind and both fields are non-null once built.
   */
  private ImAdapterChatMessageDetailInPictureBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView rivIcon, @NonNull RecyclerView rvPicture) {
    this.rootView = rootView;
    this.rivIcon = rivIcon;
    this.rvPicture = rvPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAdapterChatMessageDetailInPictureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAdapterChatMessageDetailInPictureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation time. attachToParent true adds the root afterwards and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.im_adapter_chat_message_detail_in_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAdapterChatMessageDetailInPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The icon is checked before the list. If the icon is present and the list absent, id is
    // R.id.rvPicture when the block is left.
    missingId: {
      id = R.id.rivIcon;
      RoundedImageView rivIcon = ViewBindings.findChildViewById(rootView, id);
      if (rivIcon == null) {
        break missingId;
      }

      id = R.id.rvPicture;
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      // Only reached with both children found. A root that is not a LinearLayout fails the cast.
      return new ImAdapterChatMessageDetailInPictureBinding((LinearLayout) rootView, rivIcon,
          rvPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
