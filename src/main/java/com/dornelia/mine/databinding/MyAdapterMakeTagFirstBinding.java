/*
 * Inflates the my_adapter_make_tag_first layout, or wraps a view already inflated from it, into a
 * holder of its root ConstraintLayout, a RecyclerView and a title TextView. bind finds the two
 * children by id, list first, and throws naming whichever it fails to find first.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.mine.R;

public final class MyAdapterMakeTagFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only handed out here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerTagItem;

  @NonNull
  public final TextView tvTitle;

  private MyAdapterMakeTagFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerTagItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerTagItem = recyclerTagItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAdapterMakeTagFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAdapterMakeTagFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root for bind; addView does the attaching
    // and fails when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.my_adapter_make_tag_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAdapterMakeTagFirstBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_tag_item;
      RecyclerView recyclerTagItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTagItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both children were found; the root cast throws ClassCastException if the top element is
      // not a ConstraintLayout.
      return new MyAdapterMakeTagFirstBinding((ConstraintLayout) rootView, recyclerTagItem,
          tvTitle);
    }
    // If both children are missing, only recycler_tag_item is reported, since the lookups stop at
    // the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
