/*
 * Wraps the gift item layout, whose only required child is a ShapeTextView, in a typed binding
 * rooted at a FrameLayout. inflate builds the tree and defers to bind, which resolves that one
 * child and throws if it is missing.
 */
package com.dornelia.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.base.widget.shape.ShapeTextView;
import com.dornelia.im.R;

public final class ImAdapterChatMessageDetailGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeTextView tvGiftMsg;

  private ImAdapterChatMessageDetailGiftBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView tvGiftMsg) {
    this.rootView = rootView;
    this.tvGiftMsg = tvGiftMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAdapterChatMessageDetailGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAdapterChatMessageDetailGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the parent only supplies layout parameters.
    // attachToParent true then adds the root here and needs a non-null parent.
    View root = inflater.inflate(R.layout.im_adapter_chat_message_detail_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAdapterChatMessageDetailGiftBinding bind(@NonNull View rootView) {
    int id = R.id.tvGiftMsg;
    ShapeTextView tvGiftMsg = ViewBindings.findChildViewById(rootView, id);
    // With one required child no labeled block is needed: a missing view throws at once, and the
    // message carries its resource name.
    if (tvGiftMsg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, otherwise the cast throws.
    return new ImAdapterChatMessageDetailGiftBinding((FrameLayout) rootView, tvGiftMsg);
  }
}
