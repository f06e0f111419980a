/*
 * Binds the chat system tip row to typed fields: a shaped container and two text views. inflate
 * creates the view and passes it to bind, which looks up llSystemMsg, tvClickText and tvSystemMsg
 * under the root and throws if any is absent. Unlike the message rows, the root is a FrameLayout,
 * and getRoot returns that type.
 */
package com.dornelia.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.base.widget.shape.ShapeLinearLayout;
import com.dornelia.im.R;

/**
 * System tip row inside a chat: tip text and an optional link label.
 */
public final class ImAdapterChatMessageDetailSystemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeLinearLayout llSystemMsg;

  @NonNull
  public final TextView tvClickText;

  @NonNull
  public final TextView tvSystemMsg;

  private ImAdapterChatMessageDetailSystemBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeLinearLayout llSystemMsg,
      @NonNull TextView tvClickText,
      @NonNull TextView tvSystemMsg) {
    this.rootView = rootView;
    this.llSystemMsg = llSystemMsg;
    this.tvClickText = tvClickText;
    this.tvSystemMsg = tvSystemMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAdapterChatMessageDetailSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAdapterChatMessageDetailSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_adapter_chat_message_detail_system, parent, false);
    // Adding after inflation, instead of passing attach true, keeps the inflater's return value
    // equal to the new row, so bind receives the right view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAdapterChatMessageDetailSystemBinding bind(@NonNull View rootView) {
    int id;
    // Every id in this block is required, so tvClickText must exist in the layout even though the
    // link label is optional.
    missingId: {
      id = R.id.llSystemMsg;
      ShapeLinearLayout llSystemMsg = ViewBindings.findChildViewById(rootView, id);
      if (llSystemMsg == null) {
        break missingId;
      }

      id = R.id.tvClickText;
      TextView tvClickText = ViewBindings.findChildViewById(rootView, id);
      if (tvClickText == null) {
        break missingId;
      }

      id = R.id.tvSystemMsg;
      TextView tvSystemMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemMsg == null) {
        break missingId;
      }

      // The FrameLayout cast is the root type check; a root of another type throws
      // ClassCastException here.
      return new ImAdapterChatMessageDetailSystemBinding((FrameLayout) rootView, llSystemMsg, tvClickText, tvSystemMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
