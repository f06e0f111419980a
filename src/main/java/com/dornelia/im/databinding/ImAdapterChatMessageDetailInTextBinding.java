/*
 * Gives typed access to the in-text chat item layout: a RoundedImageView and a ShapeTextView under
 * a LinearLayout root. Both inflate overloads finish in bind. bind can also wrap a row inflated
 * elsewhere, and it throws when a required child is missing.
 */
package com.dornelia.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.base.widget.RoundedImageView;
import com.dornelia.base.widget.shape.ShapeTextView;
import com.dornelia.im.R;

public final class ImAdapterChatMessageDetailInTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView rivIcon;

  @NonNull
  public final ShapeTextView tvMsg;

  private ImAdapterChatMessageDetailInTextBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView rivIcon, @NonNull ShapeTextView tvMsg) {
    this.rootView = rootView;
    this.rivIcon = rivIcon;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAdapterChatMessageDetailInTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAdapterChatMessageDetailInTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView below does so only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.im_adapter_chat_message_detail_in_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAdapterChatMessageDetailInTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With the icon found and the text view absent, id is left at R.id.tvMsg and the thrown
    // message carries that resource name.
    missingId: {
      id = R.id.rivIcon;
      RoundedImageView rivIcon = ViewBindings.findChildViewById(rootView, id);
      if (rivIcon == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      ShapeTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new ImAdapterChatMessageDetailInTextBinding((LinearLayout) rootView, rivIcon, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
