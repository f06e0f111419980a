/*
 * Holds typed references to every view of the wallet recharge screen, so callers reach them as
 * fields instead of looking them up by ID. Callers get an instance either from inflate, which
 * builds the tree from R.layout.activity_wallet_recharge and hands it to bind, or from bind on a
 * tree that already exists. bind resolves each required ID in a fixed order and either returns a
 * fully populated instance or throws, naming the first ID it could not find. The title include is
 * wrapped in its own ScriptLayoutAutoTitleBinding, so views inside it are reached through that
 * nested object rather than directly from here. All fields are final and set once by the private
 * constructor.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.dornelia.mine.R;

public final class ActivityWalletRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final TextView btnPay;

  /**
   * Despite the img prefix this field is a TextView, as is imgZfbPlaceholder; the declared type,
   * not the name, decides which methods are available.
   */
  @NonNull
  public final TextView imgAgreeCheck;

  @NonNull
  public final AppCompatImageView imgGold;

  @NonNull
  public final ImageView imgZfbCheck;

  @NonNull
  public final ImageView imgZfbIcon;

  @NonNull
  public final TextView imgZfbPlaceholder;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutOther;

  @NonNull
  public final ConstraintLayout layoutPay;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final ConstraintLayout layoutZfb;

  @NonNull
  public final TextView payItemText;

  @NonNull
  public final TextView payItemText1;

  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final TextView payWayText;

  /**
   * Holds the nested binding for the included title layout, not a View; use title.getRoot() for
   * the include's own view.
   */
  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  @NonNull
  public final TextView tvHint;

  /**
   * Typed as a RelativeLayout, not a TextView, even though the name starts with tv.
   */
  @NonNull
  public final RelativeLayout tvMyPrice;

  @NonNull
  public final TextView tvMyPriceText;

  @NonNull
  public final TextView tvOtherPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvZfbText;

  @NonNull
  public final TextView walletPrice;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes a non-null value
   * for every argument.
   */
  private ActivityWalletRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText amountEditText, @NonNull TextView btnPay,
      @NonNull TextView imgAgreeCheck, @NonNull AppCompatImageView imgGold,
      @NonNull ImageView imgZfbCheck, @NonNull ImageView imgZfbIcon,
      @NonNull TextView imgZfbPlaceholder, @NonNull ConstraintLayout layoutBottom,
      @NonNull ConstraintLayout layoutOther, @NonNull ConstraintLayout layoutPay,
      @NonNull ConstraintLayout layoutTitle, @NonNull ConstraintLayout layoutZfb,
      @NonNull TextView payItemText, @NonNull TextView payItemText1,
      @NonNull RecyclerView payList, @NonNull TextView payWayText,
      @NonNull ScriptLayoutAutoTitleBinding title, @NonNull TextView tvHint,
      @NonNull RelativeLayout tvMyPrice, @NonNull TextView tvMyPriceText,
      @NonNull TextView tvOtherPrice, @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit,
      @NonNull TextView tvZfbText, @NonNull TextView walletPrice) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.btnPay = btnPay;
    this.imgAgreeCheck = imgAgreeCheck;
    this.imgGold = imgGold;
    this.imgZfbCheck = imgZfbCheck;
    this.imgZfbIcon = imgZfbIcon;
    this.imgZfbPlaceholder = imgZfbPlaceholder;
    this.layoutBottom = layoutBottom;
    this.layoutOther = layoutOther;
    this.layoutPay = layoutPay;
    this.layoutTitle = layoutTitle;
    this.layoutZfb = layoutZfb;
    this.payItemText = payItemText;
    this.payItemText1 = payItemText1;
    this.payList = payList;
    this.payWayText = payWayText;
    this.title = title;
    this.tvHint = tvHint;
    this.tvMyPrice = tvMyPrice;
    this.tvMyPriceText = tvMyPriceText;
    this.tvOtherPrice = tvOtherPrice;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvZfbText = tvZfbText;
    this.walletPrice = walletPrice;
  }

  /**
   * Returns the same view bind received, which is the view to place on screen for the other fields
   * to be visible.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // the root from parent, leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_wallet_recharge, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is already added, so if a required view is missing the exception is
    // thrown with the root still attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWalletRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding the ID that
    // failed. Checks run in field order: if both amountEditText and btn_pay were missing, only
    // amountEditText would be reported.
    missingId: {
      id = R.id.amountEditText;
      // A null result means no view with this ID exists below rootView; a view with the right ID
      // but an incompatible class fails instead with a ClassCastException at this assignment.
      EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.img_agree_check;
      TextView imgAgreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgAgreeCheck == null) {
        break missingId;
      }

      id = R.id.img_gold;
      AppCompatImageView imgGold = ViewBindings.findChildViewById(rootView, id);
      if (imgGold == null) {
        break missingId;
      }

      id = R.id.img_zfb_check;
      ImageView imgZfbCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgZfbCheck == null) {
        break missingId;
      }

      id = R.id.img_zfb_icon;
      ImageView imgZfbIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgZfbIcon == null) {
        break missingId;
      }

      id = R.id.img_zfb_placeholder;
      TextView imgZfbPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgZfbPlaceholder == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_other;
      ConstraintLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.layout_pay;
      ConstraintLayout layoutPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPay == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_zfb;
      ConstraintLayout layoutZfb = ViewBindings.findChildViewById(rootView, id);
      if (layoutZfb == null) {
        break missingId;
      }

      id = R.id.pay_item_text;
      TextView payItemText = ViewBindings.findChildViewById(rootView, id);
      if (payItemText == null) {
        break missingId;
      }

      id = R.id.pay_item_text1;
      TextView payItemText1 = ViewBindings.findChildViewById(rootView, id);
      if (payItemText1 == null) {
        break missingId;
      }

      id = R.id.pay_list;
      RecyclerView payList = ViewBindings.findChildViewById(rootView, id);
      if (payList == null) {
        break missingId;
      }

      id = R.id.pay_way_text;
      TextView payWayText = ViewBindings.findChildViewById(rootView, id);
      if (payWayText == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because it is handed as-is to the nested binding below rather
      // than stored directly.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind performs its own lookups inside the title view; the resulting object is
      // what ends up in the title field.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_my_price;
      RelativeLayout tvMyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPrice == null) {
        break missingId;
      }

      id = R.id.tv_my_price_text;
      TextView tvMyPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPriceText == null) {
        break missingId;
      }

      id = R.id.tv_other_price;
      TextView tvOtherPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_zfb_text;
      TextView tvZfbText = ViewBindings.findChildViewById(rootView, id);
      if (tvZfbText == null) {
        break missingId;
      }

      id = R.id.wallet_price;
      TextView walletPrice = ViewBindings.findChildViewById(rootView, id);
      if (walletPrice == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityWalletRechargeBinding((ConstraintLayout) rootView, amountEditText, btnPay,
          imgAgreeCheck, imgGold, imgZfbCheck, imgZfbIcon, imgZfbPlaceholder, layoutBottom,
          layoutOther, layoutPay, layoutTitle, layoutZfb, payItemText, payItemText1, payList,
          payWayText, binding_title, tvHint, tvMyPrice, tvMyPriceText, tvOtherPrice, tvPrice,
          tvPriceUnit, tvZfbText, walletPrice);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a missing required view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
