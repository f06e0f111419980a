/*
 * Gives typed access to the views of one inflated layout: an icon image and four text views named
 * by their position, inside a ConstraintLayout root. Each inflate call ends in bind, and bind can
 * also wrap a view that already exists. bind looks up every child in a fixed order, and a lookup
 * that fails aborts with a NullPointerException naming that ID. All five children are required;
 * there are no optional views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.mine.R;

public final class LayoutTradeDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGold;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvCenterLeft;

  @NonNull
  public final TextView tvCenterRight;

  @NonNull
  public final TextView tvTop;

  private LayoutTradeDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGold, @NonNull TextView tvBottom, @NonNull TextView tvCenterLeft,
      @NonNull TextView tvCenterRight, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.imgGold = imgGold;
    this.tvBottom = tvBottom;
    this.tvCenterLeft = tvCenterLeft;
    this.tvCenterRight = tvCenterRight;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradeDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the parent is used only to build the root's
   * LayoutParams, which suits adapters that add the view later.
   */
  @NonNull
  public static LayoutTradeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because this call never attaches, root is the layout's own root, which is what bind searches
    // and what getRoot returns.
    View root = inflater.inflate(R.layout.layout_trade_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradeDetailItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    // The lookup order is img_gold, tv_bottom, tv_center_left, tv_center_right, tv_top. For
    // example, if tv_center_left and tv_top are both missing, only tv_center_left is reported.
    missingId: {
      id = R.id.img_gold;
      ImageView imgGold = ViewBindings.findChildViewById(rootView, id);
      if (imgGold == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_center_left;
      TextView tvCenterLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterLeft == null) {
        break missingId;
      }

      id = R.id.tv_center_right;
      TextView tvCenterRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterRight == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a wrong root type shows up as
      // ClassCastException and not as a missing view.
      return new LayoutTradeDetailItemBinding((ConstraintLayout) rootView, imgGold, tvBottom,
          tvCenterLeft, tvCenterRight, tvTop);
    }
    // id holds the ID whose lookup returned null, and its resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
