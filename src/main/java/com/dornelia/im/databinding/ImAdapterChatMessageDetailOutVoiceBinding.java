/*
 * Binds the outgoing voice row's layout to typed fields. The single-argument inflate delegates
 * with a null parent and no attach. The three-argument inflate inflates, optionally adds the root
 * to the parent, then calls bind. bind resolves the voice icon, avatar, read-state and duration
 * views in a fixed order and stops at the first one missing.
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

/**
 * Outgoing voice row: own avatar, voice animation, duration and read state.
 */
public final class ImAdapterChatMessageDetailOutVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RoundedImageView rivIcon;

  @NonNull
  public final TextView tvReadStatus;

  @NonNull
  public final TextView tvVoiceTime;

  private ImAdapterChatMessageDetailOutVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVoice,
      @NonNull RoundedImageView rivIcon,
      @NonNull TextView tvReadStatus,
      @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.ivVoice = ivVoice;
    this.rivIcon = rivIcon;
    this.tvReadStatus = tvReadStatus;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAdapterChatMessageDetailOutVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no parent to turn them into
    // layout params, so the caller must supply params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAdapterChatMessageDetailOutVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_adapter_chat_message_detail_out_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAdapterChatMessageDetailOutVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are absent. ivVoice is checked first,
    // so a layout lacking both ivVoice and tvVoiceTime reports ivVoice.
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

      id = R.id.tvReadStatus;
      TextView tvReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReadStatus == null) {
        break missingId;
      }

      id = R.id.tvVoiceTime;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      return new ImAdapterChatMessageDetailOutVoiceBinding((LinearLayout) rootView, ivVoice, rivIcon, tvReadStatus, tvVoiceTime);
    }
    // getResourceName turns the stored int id into a readable name of the form package:id/entry
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
