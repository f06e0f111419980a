/*
 * Holds typed references to the views of the script_layout_series_buy_item layout so callers reach
 * them without repeated lookups. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up each required child by id, stops at the first one that is absent, and
 * otherwise builds the holder through the private constructor. All fields are final and set once,
 * so a built instance always refers to the full set of views.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.views.RadiusImageView;
import com.plugin.game.R;
import com.dornelia.base.widget.shape.ShapeConstraintLayout;

/**
 * 剧本系列item
 */
public final class ScriptLayoutSeriesBuyItemBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind passes the same cast root for itemBody, so the two
   * fields are one object.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout itemBody;

  @NonNull
  public final RadiusImageView ivCover;

  @NonNull
  public final AppCompatImageView ivFree;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final AppCompatImageView priceGold;

  @NonNull
  public final AppCompatTextView tvHave;

  @NonNull
  public final AppCompatTextView tvOriginal;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ScriptLayoutSeriesBuyItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout itemBody, @NonNull RadiusImageView ivCover,
      @NonNull AppCompatImageView ivFree, @NonNull AppCompatImageView ivSelected,
      @NonNull AppCompatImageView priceGold, @NonNull AppCompatTextView tvHave,
      @NonNull AppCompatTextView tvOriginal, @NonNull AppCompatTextView tvOriginalPrice,
      @NonNull AppCompatTextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemBody = itemBody;
    this.ivCover = ivCover;
    this.ivFree = ivFree;
    this.ivSelected = ivSelected;
    this.priceGold = priceGold;
    this.tvHave = tvHave;
    this.tvOriginal = tvOriginal;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptLayoutSeriesBuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout_* attributes in the XML have no container to build
    // LayoutParams from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptLayoutSeriesBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the parent only supplies LayoutParams. Attaching happens through
    // addView below, which keeps root as the inflated view: inflating with true would return the
    // parent instead, and bind needs the root.
    View root = inflater.inflate(R.layout.script_layout_series_buy_item, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptLayoutSeriesBuyItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out on a null leaves id naming the
    // missing view for the error below.
    missingId: {
      // The root is cast rather than looked up. A root of another class fails here with
      // ClassCastException, before any missing-view check.
      ShapeConstraintLayout itemBody = (ShapeConstraintLayout) rootView;

      id = R.id.iv_cover;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // a different class throws ClassCastException.
      RadiusImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_free;
      AppCompatImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.price_gold;
      AppCompatImageView priceGold = ViewBindings.findChildViewById(rootView, id);
      if (priceGold == null) {
        break missingId;
      }

      id = R.id.tv_have;
      AppCompatTextView tvHave = ViewBindings.findChildViewById(rootView, id);
      if (tvHave == null) {
        break missingId;
      }

      id = R.id.tv_original;
      AppCompatTextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      AppCompatTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ScriptLayoutSeriesBuyItemBinding((ShapeConstraintLayout) rootView, itemBody,
          ivCover, ivFree, ivSelected, priceGold, tvHave, tvOriginal, tvOriginalPrice, tvPrice,
          tvTitle);
    }
    // Example: if tv_price is absent, the seven lookups before it succeed, id holds R.id.tv_price,
    // and the message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
