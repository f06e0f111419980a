/*
 * Binds the unsupported-message row, whose holder exposes no child views. bind only checks the
 * root and wraps it, and getRoot returns that same LinearLayout.
 */
package com.dornelia.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornelia.im.R;

/**
 * Row for message types this version cannot show.
 */
public final class ImAdapterChatMessageDetailUnsupportedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ImAdapterChatMessageDetailUnsupportedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAdapterChatMessageDetailUnsupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAdapterChatMessageDetailUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation follows the same pattern as the other rows: the root, not the parent, is returned,
    // and it is attached by hand when asked.
    View root = inflater.inflate(R.layout.im_adapter_chat_message_detail_unsupported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAdapterChatMessageDetailUnsupportedBinding bind(@NonNull View rootView) {
    // No ids need looking up here, so the only failures are a null root, reported by parameter
    // name, and a root that is not a LinearLayout, which fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ImAdapterChatMessageDetailUnsupportedBinding((LinearLayout) rootView);
  }
}
