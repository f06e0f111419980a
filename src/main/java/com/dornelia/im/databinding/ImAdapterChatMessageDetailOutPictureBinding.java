/*
 * Binds the outgoing picture row: bind finds the avatar, the picture RecyclerView and the
 * read-state text by id under a LinearLayout root. Either inflate overload builds the layout first
 * and then calls bind. The first absent id ends binding with a NullPointerException naming that
 * resource.
 */
package com.dornelia.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.base.widget.RoundedImageView;
import com.dornelia.im.R;

/**
 * Outgoing pictures row: own avatar, picture grid and read state.
 */
public final class ImAdapterChatMessageDetailOutPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView rivIcon;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final TextView tvReadStatus;

  private ImAdapterChatMessageDetailOutPictureBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView rivIcon,
      @NonNull RecyclerView rvPicture,
      @NonNull TextView tvReadStatus) {
    this.rootView = rootView;
    this.rivIcon = rivIcon;
    this.rvPicture = rvPicture;
    this.tvReadStatus = tvReadStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAdapterChatMessageDetailOutPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAdapterChatMessageDetailOutPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_adapter_chat_message_detail_out_picture, parent, false);
    if (attachToParent) {
      // Inflation never attaches; the view, already inflated against parent, is added here only
      // when requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAdapterChatMessageDetailOutPictureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run avatar, pictures, then read state; the id set last before a failed lookup is the
    // one reported.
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

      id = R.id.tvReadStatus;
      TextView tvReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReadStatus == null) {
        break missingId;
      }

      return new ImAdapterChatMessageDetailOutPictureBinding((LinearLayout) rootView, rivIcon, rvPicture, tvReadStatus);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
