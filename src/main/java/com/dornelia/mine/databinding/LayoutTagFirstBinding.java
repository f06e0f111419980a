/*
 * Holds typed references to a ConstraintLayout root that contains a RecyclerView and a title text
 * view. inflate builds the layout from its resource and hands the root to bind, and bind can also
 * wrap an existing view. Both children must exist, and the first one that is missing stops binding
 * with a NullPointerException naming its ID.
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

public final class LayoutTagFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerTagItem;

  @NonNull
  public final TextView tvTitle;

  private LayoutTagFirstBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutTagFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand with addView after inflating, so the inflater's return value is
    // always the layout root. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_tag_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagFirstBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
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

      // The root is cast only after both children are found, so a root of the wrong type throws
      // ClassCastException only when the IDs themselves are present.
      return new LayoutTagFirstBinding((ConstraintLayout) rootView, recyclerTagItem, tvTitle);
    }
    // id holds whichever lookup failed last: recycler_tag_item if the list is absent, otherwise
    // tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
