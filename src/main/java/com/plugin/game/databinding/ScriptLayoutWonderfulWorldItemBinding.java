/*
 * Binds the script_layout_wonderful_world_item layout to typed, final fields so an item can be
 * filled without searching the tree again. inflate creates the views and delegates to bind. bind
 * resolves eleven children in a fixed order and fails fast on the first absent id. Only after
 * every lookup succeeds does it cast the root and call the private constructor, so an instance
 * never holds a partial set of views.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.views.RadiusImageView;
import com.plugin.game.R;
import com.dornelia.base.widget.shape.ShapeConstraintLayout;
import com.dornelia.base.widget.shape.ShapeView;

public final class ScriptLayoutWonderfulWorldItemBinding implements ViewBinding {
  /**
   * Layout root. Unlike most children here it is not found by id: bind receives it and casts it
   * directly.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final RadiusImageView civIcon;

  @NonNull
  public final AppCompatTextView ctvCreateRoom;

  @NonNull
  public final AppCompatImageView ivFree;

  @NonNull
  public final AppCompatImageView ivGold;

  @NonNull
  public final AppCompatTextView tvAuthor;

  /**
   * The field type is AppCompatImageView despite the tv prefix, so callers must treat it as an
   * image view, not a text view.
   */
  @NonNull
  public final AppCompatImageView tvHave;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  @NonNull
  public final AppCompatTextView tvOriginal;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final ShapeView viewBg;

  private ScriptLayoutWonderfulWorldItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RadiusImageView civIcon, @NonNull AppCompatTextView ctvCreateRoom,
      @NonNull AppCompatImageView ivFree, @NonNull AppCompatImageView ivGold,
      @NonNull AppCompatTextView tvAuthor, @NonNull AppCompatImageView tvHave,
      @NonNull AppCompatTextView tvItemTitle, @NonNull AppCompatTextView tvOriginal,
      @NonNull AppCompatTextView tvOriginalPrice, @NonNull AppCompatTextView tvPrice,
      @NonNull ShapeView viewBg) {
    this.rootView = rootView;
    this.civIcon = civIcon;
    this.ctvCreateRoom = ctvCreateRoom;
    this.ivFree = ivFree;
    this.ivGold = ivGold;
    this.tvAuthor = tvAuthor;
    this.tvHave = tvHave;
    this.tvItemTitle = tvItemTitle;
    this.tvOriginal = tvOriginal;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptLayoutWonderfulWorldItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching. The root's layout_* attributes from
    // the XML are therefore not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptLayoutWonderfulWorldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose so that the returned view is the inflated root rather than the
    // parent. Attaching, when requested, is done separately just below.
    View root = inflater.inflate(R.layout.script_layout_wonderful_world_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptLayoutWonderfulWorldItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. Every break leaves id set to the view that was not found, and only the code
    // after the block uses it.
    missingId: {
      id = R.id.civ_icon;
      // The lookup covers only the views under rootView. A view with this id but of another class
      // throws ClassCastException at the assignment.
      RadiusImageView civIcon = ViewBindings.findChildViewById(rootView, id);
      if (civIcon == null) {
        break missingId;
      }

      id = R.id.ctv_create_room;
      AppCompatTextView ctvCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (ctvCreateRoom == null) {
        break missingId;
      }

      id = R.id.iv_free;
      AppCompatImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.iv_gold;
      AppCompatImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.tv_author;
      AppCompatTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_have;
      // The layout must give tv_have an image-view class, matching the field type.
      AppCompatImageView tvHave = ViewBindings.findChildViewById(rootView, id);
      if (tvHave == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      AppCompatTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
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

      id = R.id.view_bg;
      ShapeView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups. A root that is not a
      // ShapeConstraintLayout therefore throws ClassCastException only when every child is
      // present.
      return new ScriptLayoutWonderfulWorldItemBinding((ShapeConstraintLayout) rootView, civIcon,
          ctvCreateRoom, ivFree, ivGold, tvAuthor, tvHave, tvItemTitle, tvOriginal,
          tvOriginalPrice, tvPrice, viewBg);
    }
    // Example: if iv_gold is missing, bind stops after the three lookups before it. id holds
    // R.id.iv_gold, and its full resource name is appended to the message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
