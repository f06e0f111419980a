/*
 * Binds the im_frag_hom_chat_header layout: a LinearLayout root with a ShapeLinearLayout and a
 * RecyclerView below it. Both inflate paths end in bind, which resolves llFriendRoom and then
 * rvFriendRoom, and throws NullPointerException naming the first one that is absent.
 */
package com.dornelia.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.base.widget.shape.ShapeLinearLayout;
import com.dornelia.im.R;

public final class ImFragHomChatHeaderBinding implements ViewBinding {
  /**
   * Assigned from bind's argument after a cast, so the layout's root element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout llFriendRoom;

  @NonNull
  public final RecyclerView rvFriendRoom;

  private ImFragHomChatHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout llFriendRoom, @NonNull RecyclerView rvFriendRoom) {
    this.rootView = rootView;
    this.llFriendRoom = llFriendRoom;
    this.rvFriendRoom = rvFriendRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFragHomChatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFragHomChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attaching happens in the explicit
    // addView step, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.im_frag_hom_chat_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragHomChatHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.llFriendRoom;
      // findChildViewById searches the children of rootView; a null result for either id skips the
      // constructor and reaches the throw.
      ShapeLinearLayout llFriendRoom = ViewBindings.findChildViewById(rootView, id);
      if (llFriendRoom == null) {
        break missingId;
      }

      id = R.id.rvFriendRoom;
      RecyclerView rvFriendRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvFriendRoom == null) {
        break missingId;
      }

      return new ImFragHomChatHeaderBinding((LinearLayout) rootView, llFriendRoom, rvFriendRoom);
    }
    // The resource name of the unresolved id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
