/*
 * Typed binding for the in-game chat item layout: two RoundedImageViews and two TextViews under a
 * LinearLayout root. Inflation goes through the three-argument inflate into bind, which checks the
 * four children one by one before building the binding. A caller that already has the inflated row
 * can call bind directly.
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

public final class ImAdapterChatMessageDetailInGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivRoomPicture;

  @NonNull
  public final RoundedImageView rivIcon;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvRoomStatus;

  private ImAdapterChatMessageDetailInGameBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivRoomPicture, @NonNull RoundedImageView rivIcon,
      @NonNull TextView tvGameName, @NonNull TextView tvRoomStatus) {
    this.rootView = rootView;
    this.ivRoomPicture = ivRoomPicture;
    this.rivIcon = rivIcon;
    this.tvGameName = tvGameName;
    this.tvRoomStatus = tvRoomStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAdapterChatMessageDetailInGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAdapterChatMessageDetailInGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so it only uses parent for layout parameters. Attaching is left to
    // the addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.im_adapter_chat_message_detail_in_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAdapterChatMessageDetailInGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so on break id is exactly the view that failed. With
    // ivRoomPicture and rivIcon present but tvGameName absent, the message names R.id.tvGameName
    // and tvRoomStatus is never looked up.
    missingId: {
      id = R.id.ivRoomPicture;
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

      id = R.id.tvRoomStatus;
      TextView tvRoomStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomStatus == null) {
        break missingId;
      }

      // Reached only once all four lookups returned non-null. The root cast needs a LinearLayout.
      return new ImAdapterChatMessageDetailInGameBinding((LinearLayout) rootView, ivRoomPicture,
          rivIcon, tvGameName, tvRoomStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
