/*
 * Binds the outgoing game row layout. inflate builds the view tree, and bind looks up the cover,
 * avatar, game name and read-state views by id and returns them in one holder whose root is the
 * LinearLayout. A missing view fails at once with its resource name, so a layout edit that drops
 * an id breaks at bind time rather than later at use.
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

/**
 * Outgoing game invitation row: own avatar, game cover and name, read state.
 */
public final class ImAdapterChatMessageDetailOutGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivRoomPicture;

  @NonNull
  public final RoundedImageView rivIcon;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvReadStatus;

  private ImAdapterChatMessageDetailOutGameBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivRoomPicture,
      @NonNull RoundedImageView rivIcon,
      @NonNull TextView tvGameName,
      @NonNull TextView tvReadStatus) {
    this.rootView = rootView;
    this.ivRoomPicture = ivRoomPicture;
    this.rivIcon = rivIcon;
    this.tvGameName = tvGameName;
    this.tvReadStatus = tvReadStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAdapterChatMessageDetailOutGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAdapterChatMessageDetailOutGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root the parent's layout params. Adding is done by hand
    // only when asked, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.im_adapter_chat_message_detail_out_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAdapterChatMessageDetailOutGameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming the first
    // missing view, checked in declaration order.
    missingId: {
      id = R.id.ivRoomPicture;
      // findChildViewById searches the root's descendants, not the root itself.
      RoundedImageView ivRoomPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomPicture == null) {
        break missingId;
      }

      id = R.id.rivIcon;
      RoundedImageView rivIcon = ViewBindings.findChildViewById(rootView, id);
      if (rivIcon == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvReadStatus;
      TextView tvReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReadStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException.
      return new ImAdapterChatMessageDetailOutGameBinding((LinearLayout) rootView, ivRoomPicture, rivIcon, tvGameName, tvReadStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
