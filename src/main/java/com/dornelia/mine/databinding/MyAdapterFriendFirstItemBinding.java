/*
 * Inflates the my_adapter_friend_first_item layout, or wraps a view already inflated from it, into
 * a holder of its root ConstraintLayout, two ImageViews, a RecyclerView and two TextViews. Every
 * inflate path ends in bind, which resolves the five children by id in order and throws naming the
 * first one absent.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.mine.R;

public final class MyAdapterFriendFirstItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final RecyclerView recyclerTagItem;

  @NonNull
  public final TextView tvDefalutText;

  @NonNull
  public final TextView tvTitle;

  private MyAdapterFriendFirstItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBg, @NonNull ImageView imgTitle,
      @NonNull RecyclerView recyclerTagItem, @NonNull TextView tvDefalutText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgTitle = imgTitle;
    this.recyclerTagItem = recyclerTagItem;
    this.tvDefalutText = tvDefalutText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAdapterFriendFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the result is not attached, and the caller adds
    // getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAdapterFriendFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the returned view is the layout
    // root that bind expects; addView below does the attaching.
    View root = inflater.inflate(R.layout.my_adapter_friend_first_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAdapterFriendFirstItemBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_bg;
      // findChildViewById returns null rather than throwing when no view with this id lies under
      // the root's children; later ids are not searched once one is missing.
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.recycler_tag_item;
      RecyclerView recyclerTagItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTagItem == null) {
        break missingId;
      }

      id = R.id.tv_defalut_text;
      TextView tvDefalutText = ViewBindings.findChildViewById(rootView, id);
      if (tvDefalutText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; otherwise the
      // holder is built with all five children.
      return new MyAdapterFriendFirstItemBinding((ConstraintLayout) rootView, imgBg, imgTitle,
          recyclerTagItem, tvDefalutText, tvTitle);
    }
    // Resolves the id to its resource name, so a missing img_title gives a message ending in
    // id/img_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
