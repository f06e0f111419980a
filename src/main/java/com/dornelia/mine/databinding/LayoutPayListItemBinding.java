/*
 * Binds one inflated layout to typed fields: an icon image and two price text views inside a
 * ConstraintLayout root. The inflate methods create the view tree and pass its root to bind, and
 * bind can also take a view that already exists. bind resolves each ID in turn, and a failed
 * lookup throws NullPointerException naming that ID. The payItem field is the root view itself, so
 * it and getRoot() return the same instance.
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

public final class LayoutPayListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGoldIcon;

  @NonNull
  public final ConstraintLayout payItem;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceRight;

  private LayoutPayListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGoldIcon, @NonNull ConstraintLayout payItem, @NonNull TextView price,
      @NonNull TextView priceRight) {
    this.rootView = rootView;
    this.imgGoldIcon = imgGoldIcon;
    this.payItem = payItem;
    this.price = price;
    this.priceRight = priceRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the parent only supplies
    // LayoutParams and the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_pay_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayListItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Lookups run in the order img_gold_icon, price, price_right. The first absent ID leaves the
      // block, so the IDs after it are never searched.
      id = R.id.img_gold_icon;
      ImageView imgGoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGoldIcon == null) {
        break missingId;
      }

      // This cast runs before price is checked, so a root of another type throws
      // ClassCastException before any missing text view can be reported.
      ConstraintLayout payItem = (ConstraintLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_right;
      TextView priceRight = ViewBindings.findChildViewById(rootView, id);
      if (priceRight == null) {
        break missingId;
      }

      return new LayoutPayListItemBinding((ConstraintLayout) rootView, imgGoldIcon, payItem, price,
          priceRight);
    }
    // The message uses the full resource name of the ID that failed, for example a layout lacking
    // price_right reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
