/*
 * Binds one inflated layout to typed fields: an image and four text views for amounts, a price and
 * a time, inside a ConstraintLayout root. Callers inflate through one of the inflate methods,
 * which pass the new root to bind, or call bind on a view that already exists. bind checks that
 * each of the five children is present, and the first absent one ends binding with a
 * NullPointerException carrying its name.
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

public final class LayoutWalletBillItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountGold;

  @NonNull
  public final TextView amountPrice;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final ImageView imgGold;

  @NonNull
  public final TextView payPrice;

  private LayoutWalletBillItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountGold, @NonNull TextView amountPrice, @NonNull TextView createTime,
      @NonNull ImageView imgGold, @NonNull TextView payPrice) {
    this.rootView = rootView;
    this.amountGold = amountGold;
    this.amountPrice = amountPrice;
    this.createTime = createTime;
    this.imgGold = imgGold;
    this.payPrice = payPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind needs; addView below
    // attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_wallet_bill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletBillItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    // The children are checked in the same order as the fields. One missing ID stops the block, so
    // only the first absent child is ever reported.
    missingId: {
      id = R.id.amount_gold;
      TextView amountGold = ViewBindings.findChildViewById(rootView, id);
      if (amountGold == null) {
        break missingId;
      }

      id = R.id.amount_price;
      TextView amountPrice = ViewBindings.findChildViewById(rootView, id);
      if (amountPrice == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      // The image is looked up fourth. A layout that lacks both img_gold and pay_price therefore
      // reports img_gold.
      id = R.id.img_gold;
      ImageView imgGold = ViewBindings.findChildViewById(rootView, id);
      if (imgGold == null) {
        break missingId;
      }

      id = R.id.pay_price;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after every
      // child has been found.
      return new LayoutWalletBillItemBinding((ConstraintLayout) rootView, amountGold, amountPrice,
          createTime, imgGold, payPrice);
    }
    // id still holds the failed ID when the block is left by break, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
