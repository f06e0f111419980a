/*
 * Gives typed access to the system message detail layout's RecyclerView and its unread
 * ShapeTextView. The one-argument inflate forwards with no parent, and the three-argument one
 * inflates and calls bind. bind also works on a view inflated elsewhere and fails fast when a
 * required child is absent.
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

import com.dornelia.base.widget.shape.ShapeTextView;
import com.dornelia.im.R;

public final class ImActSystemMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShapeTextView tvUnread;

  /**
   * Private so that bind is the only way in, which guarantees both child fields are non-null.
   */
  private ImActSystemMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull ShapeTextView tvUnread) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActSystemMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActSystemMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself. parent.addView below does it when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.im_act_system_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActSystemMessageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The list is looked up first, then the unread label. With both present the binding is
    // returned inside the block; otherwise id keeps the first absent one, for example
    // R.id.tvUnread when only the list exists.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      ShapeTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ImActSystemMessageDetailBinding((LinearLayout) rootView, rvList, tvUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
