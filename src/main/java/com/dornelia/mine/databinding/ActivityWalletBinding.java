/*
 * Binds the wallet screen's layout to typed view references: a recharge button, the balance text,
 * the bill and trade-detail entries, achievement and income rows, and a nested title bar. inflate
 * builds the view tree from the layout and passes its root to bind; bind can also be called on a
 * root inflated elsewhere. bind checks the required views one by one in a fixed order and builds
 * the holder only when every one is present. Otherwise it throws a NullPointerException naming the
 * resource of the first missing id. The finished object exposes each view as a public final field
 * and the root through getRoot.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.dornelia.mine.R;

/**
 * Immutable holder; all references are fixed at construction, so rebinding the same layout means
 * calling bind again to get a new object.
 */
public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final LinearLayout layoutAchievement;

  /**
   * Nested binding over the title view, giving access to that view's own children.
   */
  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMoneyText;

  @NonNull
  public final TextView tvTradeDetail;

  @NonNull
  public final ConstraintLayout walletAchievementItem;

  @NonNull
  public final TextView walletBill;

  @NonNull
  public final TextView walletFriendCoin;

  @NonNull
  public final RelativeLayout walletIncomeItem2;

  @NonNull
  public final TextView walletPrice;

  @NonNull
  public final ConstraintLayout walletPriceItem;

  /**
   * Only bind calls this, and it passes references it has already checked against null.
   */
  private ActivityWalletBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRecharge,
      @NonNull LinearLayout layoutAchievement, @NonNull ScriptLayoutAutoTitleBinding title,
      @NonNull TextView tvContent, @NonNull TextView tvMoneyText, @NonNull TextView tvTradeDetail,
      @NonNull ConstraintLayout walletAchievementItem, @NonNull TextView walletBill,
      @NonNull TextView walletFriendCoin, @NonNull RelativeLayout walletIncomeItem2,
      @NonNull TextView walletPrice, @NonNull ConstraintLayout walletPriceItem) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.layoutAchievement = layoutAchievement;
    this.title = title;
    this.tvContent = tvContent;
    this.tvMoneyText = tvMoneyText;
    this.tvTradeDetail = tvTradeDetail;
    this.walletAchievementItem = walletAchievementItem;
    this.walletBill = walletBill;
    this.walletFriendCoin = walletFriendCoin;
    this.walletIncomeItem2 = walletIncomeItem2;
    this.walletPrice = walletPrice;
    this.walletPriceItem = walletPriceItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must not be null, since addView is called on it without
   * a check.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params, while attaching is
    // left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order shown, so when several views are missing the exception reports the
   * earliest, for example btn_recharge before wallet_price.
   */
  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the failure path; success returns from inside it.
    missingId: {
      id = R.id.btn_recharge;
      TextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.layout_achievement;
      LinearLayout layoutAchievement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAchievement == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a generic View since only its nested binding is stored.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Binding the title here means a problem inside the title bar surfaces before the later
      // lookups run.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_money_text;
      TextView tvMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_trade_detail;
      TextView tvTradeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeDetail == null) {
        break missingId;
      }

      id = R.id.wallet_achievement_item;
      ConstraintLayout walletAchievementItem = ViewBindings.findChildViewById(rootView, id);
      if (walletAchievementItem == null) {
        break missingId;
      }

      id = R.id.wallet_bill;
      TextView walletBill = ViewBindings.findChildViewById(rootView, id);
      if (walletBill == null) {
        break missingId;
      }

      id = R.id.wallet_friend_coin;
      TextView walletFriendCoin = ViewBindings.findChildViewById(rootView, id);
      if (walletFriendCoin == null) {
        break missingId;
      }

      id = R.id.wallet_income_item2;
      RelativeLayout walletIncomeItem2 = ViewBindings.findChildViewById(rootView, id);
      if (walletIncomeItem2 == null) {
        break missingId;
      }

      id = R.id.wallet_price;
      TextView walletPrice = ViewBindings.findChildViewById(rootView, id);
      if (walletPrice == null) {
        break missingId;
      }

      id = R.id.wallet_price_item;
      ConstraintLayout walletPriceItem = ViewBindings.findChildViewById(rootView, id);
      if (walletPriceItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivityWalletBinding((ConstraintLayout) rootView, btnRecharge, layoutAchievement,
          binding_title, tvContent, tvMoneyText, tvTradeDetail, walletAchievementItem,
          walletBill, walletFriendCoin, walletIncomeItem2, walletPrice, walletPriceItem);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
