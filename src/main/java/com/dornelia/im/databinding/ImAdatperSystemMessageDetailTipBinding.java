/*
 * Binds the system message tip row: a FrameLayout root holding one shaped text view. inflate
 * creates the row, and bind locates tvMsg, throwing with its resource name if the layout lacks it.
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

/**
 * System tip row.
 */
public final class ImAdatperSystemMessageDetailTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeTextView tvMsg;

  private ImAdatperSystemMessageDetailTipBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView tvMsg) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAdatperSystemMessageDetailTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAdatperSystemMessageDetailTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row, not the parent, comes back from inflate because attach is false; that root is what
    // bind must search.
    View root = inflater.inflate(R.layout.im_adatper_system_message_detail_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAdatperSystemMessageDetailTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This shares its id name with the outgoing text row's bubble, but the search is limited to
      // this root, so the two layouts do not interfere.
      id = R.id.tvMsg;
      ShapeTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Returned only when tvMsg exists; the root must be a FrameLayout.
      return new ImAdatperSystemMessageDetailTipBinding((FrameLayout) rootView, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
