/*
 * Binds dialog_insufficient_gold_coins: a recharge control, an inner content container and three
 * text views, plus the root itself. bind searches btn_recharge, cl_content, has_gold, need_gold
 * and tv_series_name in that order. clOut is taken from the root by a cast partway through that
 * sequence rather than by a lookup. The text fields are AppCompatTextView, so AppCompat methods
 * are usable on them without a cast.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

public final class DialogInsufficientGoldCoinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnRecharge;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clOut;

  @NonNull
  public final AppCompatTextView hasGold;

  @NonNull
  public final AppCompatTextView needGold;

  @NonNull
  public final AppCompatTextView tvSeriesName;

  private DialogInsufficientGoldCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnRecharge, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clOut, @NonNull AppCompatTextView hasGold,
      @NonNull AppCompatTextView needGold, @NonNull AppCompatTextView tvSeriesName) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.clContent = clContent;
    this.clOut = clOut;
    this.hasGold = hasGold;
    this.needGold = needGold;
    this.tvSeriesName = tvSeriesName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsufficientGoldCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root, no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsufficientGoldCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the branch below, not by the inflater; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_insufficient_gold_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsufficientGoldCoinsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btn_recharge;
      AppCompatTextView btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      // cl_content is a child container, distinct from clOut, which is the root.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // Sits between lookups, so this cast runs only once btn_recharge and cl_content are found; a
      // missing one of those is reported before a wrong root type would be.
      ConstraintLayout clOut = (ConstraintLayout) rootView;

      id = R.id.has_gold;
      AppCompatTextView hasGold = ViewBindings.findChildViewById(rootView, id);
      if (hasGold == null) {
        break missingId;
      }

      id = R.id.need_gold;
      AppCompatTextView needGold = ViewBindings.findChildViewById(rootView, id);
      if (needGold == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      AppCompatTextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      // The root is cast again here for rootView; both casts yield the same object, so clOut and
      // getRoot() return identical references.
      return new DialogInsufficientGoldCoinsBinding((ConstraintLayout) rootView, btnRecharge,
          clContent, clOut, hasGold, needGold, tvSeriesName);
    }
    // For example, if need_gold is missing, has_gold was found, id equals R.id.need_gold, and the
    // message ends in id/need_gold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
