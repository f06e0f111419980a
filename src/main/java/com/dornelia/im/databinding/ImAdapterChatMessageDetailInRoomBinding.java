/*
 * Typed binding for the in-room chat item layout: a RoundedImageView and a TextView under a
 * LinearLayout root. inflate creates the views and delegates to bind. bind resolves both required
 * children in order and either builds the binding or throws, naming the first missing one.
 */
package com.dornelia.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.base.widget.RoundedImageView;
import com.dornelia.im.R;

public final class ImAdapterChatMessageDetailInRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView rivIcon;

  @NonNull
  public final TextView tvRoomStatus;

  /**
   * Private, so callers always go through bind and get fields that are already checked for null.
   */
  private ImAdapterChatMessageDetailInRoomBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView rivIcon, @NonNull TextView tvRoomStatus) {
    this.rootView = rootView;
    this.rivIcon = rivIcon;
    this.tvRoomStatus = tvRoomStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAdapterChatMessageDetailInRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAdapterChatMessageDetailInRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. The conditional addView handles it, so
    // attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.im_adapter_chat_message_detail_in_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAdapterChatMessageDetailInRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The icon is looked up first, and the status text is checked only if the icon exists. A row
    // missing both therefore reports R.id.rivIcon.
    missingId: {
      id = R.id.rivIcon;
      RoundedImageView rivIcon = ViewBindings.findChildViewById(rootView, id);
      if (rivIcon == null) {
        break missingId;
      }

      id = R.id.tvRoomStatus;
      TextView tvRoomStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomStatus == null) {
        break missingId;
      }

      return new ImAdapterChatMessageDetailInRoomBinding((LinearLayout) rootView, rivIcon,
          tvRoomStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
