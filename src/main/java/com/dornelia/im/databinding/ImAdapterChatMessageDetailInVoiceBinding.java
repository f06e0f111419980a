/*
 * Typed binding for the in-voice chat item layout: an ImageView, a RoundedImageView and a TextView
 * under a LinearLayout root. The inflate overloads create the row and call bind. bind checks the
 * three children in order and either builds the binding or throws, naming the first missing one. A
 * caller holding an already inflated row can skip inflation and call bind.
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

public final class ImAdapterChatMessageDetailInVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RoundedImageView rivIcon;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Private: bind is the only caller and passes non-null views, so the public fields need no null
   * checks.
   */
  private ImAdapterChatMessageDetailInVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVoice, @NonNull RoundedImageView rivIcon,
      @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.ivVoice = ivVoice;
    this.rivIcon = rivIcon;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAdapterChatMessageDetailInVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAdapterChatMessageDetailInVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout parameters. The root is attached below
    // only when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.im_adapter_chat_message_detail_in_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAdapterChatMessageDetailInVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failing check breaks with id already set to its view. For example, with ivVoice and
    // rivIcon found but tvVoiceTime absent, the exception names R.id.tvVoiceTime.
    missingId: {
      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.rivIcon;
      RoundedImageView rivIcon = ViewBindings.findChildViewById(rootView, id);
      if (rivIcon == null) {
        break missingId;
      }

      id = R.id.tvVoiceTime;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      return new ImAdapterChatMessageDetailInVoiceBinding((LinearLayout) rootView, ivVoice, rivIcon,
          tvVoiceTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
