/*
 * Binds the im_frag_hom_chat_header_adapter layout: a LinearLayout root holding a ChatIconView and
 * a TextView. inflate creates the tree and calls bind, which finds civIcon and then tvNickName and
 * constructs the binding only if both exist.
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

import com.dornelia.im.R;
import com.dornelia.im.chat.home.widget.ChatIconView;

public final class ImFragHomChatHeaderAdapterBinding implements ViewBinding {
  /**
   * Comes from the view passed to bind, cast to LinearLayout, and is what getRoot hands back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatIconView civIcon;

  @NonNull
  public final TextView tvNickName;

  private ImFragHomChatHeaderAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ChatIconView civIcon, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.civIcon = civIcon;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFragHomChatHeaderAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFragHomChatHeaderAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only reads layout params from parent; the manual addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.im_frag_hom_chat_header_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragHomChatHeaderAdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.civIcon;
      ChatIconView civIcon = ViewBindings.findChildViewById(rootView, id);
      if (civIcon == null) {
        break missingId;
      }

      // Reached only once civIcon was found; if tvNickName is missing, id now holds
      // R.id.tvNickName and the exception names it.
      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new ImFragHomChatHeaderAdapterBinding((LinearLayout) rootView, civIcon, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
