/*
 * Binds the v4 script cover layout, which adds linearHave and tvOriginalPrice to the set in the
 * plain cover binding; all seven children are looked up by id under a ConstraintLayout root. Both
 * inflate overloads end in bind, which either returns a fully populated instance or throws a
 * NullPointerException naming the first missing id, so a returned binding never holds a null view.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.views.RadiusImageView;
import com.plugin.game.R;
import com.dornelia.base.widget.shape.ShapeLinearLayout;
import com.dornelia.base.widget.shape.ShapeTextView;

public final class ScriptLayoutScriptCoverV4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Checked first in bind, so if it is absent no other id is examined.
   */
  @NonNull
  public final ShapeLinearLayout linearHave;

  @NonNull
  public final LinearLayout linearPrice;

  @NonNull
  public final ShapeTextView scriptHave;

  @NonNull
  public final RadiusImageView scriptImage;

  @NonNull
  public final ShapeTextView scriptJi;

  @NonNull
  public final AppCompatTextView scriptPrice;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  /**
   * Private; the fields are assigned once from bind's verified lookups and, being final, are never
   * reassigned.
   */
  private ScriptLayoutScriptCoverV4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout linearHave, @NonNull LinearLayout linearPrice,
      @NonNull ShapeTextView scriptHave, @NonNull RadiusImageView scriptImage,
      @NonNull ShapeTextView scriptJi, @NonNull AppCompatTextView scriptPrice,
      @NonNull AppCompatTextView tvOriginalPrice) {
    this.rootView = rootView;
    this.linearHave = linearHave;
    this.linearPrice = linearPrice;
    this.scriptHave = scriptHave;
    this.scriptImage = scriptImage;
    this.scriptJi = scriptJi;
    this.scriptPrice = scriptPrice;
    this.tvOriginalPrice = tvOriginalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptLayoutScriptCoverV4Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a root with no parent, which the caller
    // attaches later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptLayoutScriptCoverV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, because the inflater would then return the parent;
    // attaching separately means bind always receives the layout root.
    View root = inflater.inflate(R.layout.script_layout_script_cover_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after the optional addView, so a missing id throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ScriptLayoutScriptCoverV4Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the view that failed.
    missingId: {
      id = R.id.linear_have;
      ShapeLinearLayout linearHave = ViewBindings.findChildViewById(rootView, id);
      if (linearHave == null) {
        break missingId;
      }

      id = R.id.linear_price;
      LinearLayout linearPrice = ViewBindings.findChildViewById(rootView, id);
      if (linearPrice == null) {
        break missingId;
      }

      id = R.id.script_have;
      ShapeTextView scriptHave = ViewBindings.findChildViewById(rootView, id);
      if (scriptHave == null) {
        break missingId;
      }

      id = R.id.script_image;
      RadiusImageView scriptImage = ViewBindings.findChildViewById(rootView, id);
      if (scriptImage == null) {
        break missingId;
      }

      id = R.id.script_ji;
      ShapeTextView scriptJi = ViewBindings.findChildViewById(rootView, id);
      if (scriptJi == null) {
        break missingId;
      }

      id = R.id.script_price;
      AppCompatTextView scriptPrice = ViewBindings.findChildViewById(rootView, id);
      if (scriptPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      // The last lookup: if only tv_original_price is missing, six views have already been found
      // and the message names tv_original_price.
      AppCompatTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ScriptLayoutScriptCoverV4Binding((ConstraintLayout) rootView, linearHave,
          linearPrice, scriptHave, scriptImage, scriptJi, scriptPrice, tvOriginalPrice);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
