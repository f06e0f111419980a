/*
 * Gives the pay-feedback screen typed, non-null handles to its two image views and four text
 * views, so callers need not look them up by id. Both inflate overloads build the
 * activity_pay_feedback tree and pass its root to bind, and bind can also be called alone on a
 * root inflated elsewhere. bind resolves every child once, in a fixed order, and only then calls
 * the private constructor, so an instance never holds a null reference.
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

public final class ActivityPayFeedbackBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is whatever view bind received, cast to ConstraintLayout, so
   * a layout whose root has another type fails in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPaySuccess;

  @NonNull
  public final TextView feedbackSuccess;

  @NonNull
  public final ImageView imgGoldIcon;

  @NonNull
  public final ImageView imgGoldIcon1;

  @NonNull
  public final TextView payBalance;

  @NonNull
  public final TextView payPrice;

  /**
   * Private, so instances come only from bind after every child has been checked for null.
   */
  private ActivityPayFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPaySuccess, @NonNull TextView feedbackSuccess,
      @NonNull ImageView imgGoldIcon, @NonNull ImageView imgGoldIcon1,
      @NonNull TextView payBalance, @NonNull TextView payPrice) {
    this.rootView = rootView;
    this.btnPaySuccess = btnPaySuccess;
    this.feedbackSuccess = feedbackSuccess;
    this.imgGoldIcon = imgGoldIcon;
    this.imgGoldIcon1 = imgGoldIcon1;
    this.payBalance = payBalance;
    this.payPrice = payPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so that layout params can be built for the root.
    // Attaching happens on the next lines, and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayFeedbackBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Children are checked in a fixed order and the first null ends the search. If both
    // pay_balance and pay_price are absent, the error names pay_balance and pay_price is never
    // looked up.
    missingId: {
      id = R.id.btn_pay_success;
      TextView btnPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnPaySuccess == null) {
        break missingId;
      }

      id = R.id.feedback_success;
      TextView feedbackSuccess = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSuccess == null) {
        break missingId;
      }

      id = R.id.img_gold_icon;
      ImageView imgGoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGoldIcon == null) {
        break missingId;
      }

      id = R.id.img_gold_icon1;
      ImageView imgGoldIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imgGoldIcon1 == null) {
        break missingId;
      }

      id = R.id.pay_balance;
      TextView payBalance = ViewBindings.findChildViewById(rootView, id);
      if (payBalance == null) {
        break missingId;
      }

      id = R.id.pay_price;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      return new ActivityPayFeedbackBinding((ConstraintLayout) rootView, btnPaySuccess,
          feedbackSuccess, imgGoldIcon, imgGoldIcon1, payBalance, payPrice);
    }
    // getResourceName gives the full package:type/entry name for the id, so the thrown message
    // points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
