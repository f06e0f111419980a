/*
 * Binds the script cover layout: inflate or bind finds linearPrice, scriptHave, scriptImage,
 * scriptJi and scriptPrice by id under a ConstraintLayout root and keeps them as public final
 * fields. Unlike the setting bindings, no field here aliases the root.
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
import com.dornelia.base.widget.shape.ShapeTextView;

public final class ScriptLayoutScriptCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Private; bind is its only caller, so the five child fields are set only after each lookup has
   * returned non-null.
   */
  private ScriptLayoutScriptCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearPrice, @NonNull ShapeTextView scriptHave,
      @NonNull RadiusImageView scriptImage, @NonNull ShapeTextView scriptJi,
      @NonNull AppCompatTextView scriptPrice) {
    this.rootView = rootView;
    this.linearPrice = linearPrice;
    this.scriptHave = scriptHave;
    this.scriptImage = scriptImage;
    this.scriptJi = scriptJi;
    this.scriptPrice = scriptPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptLayoutScriptCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptLayoutScriptCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params for that
    // parent, while attaching stays with the addView call below.
    View root = inflater.inflate(R.layout.script_layout_script_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptLayoutScriptCoverBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null ends the block and skips the constructor.
    missingId: {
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
      // The generic lookup casts to RadiusImageView and throws ClassCastException if the view with
      // this id is of another type.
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

      // The root is cast to ConstraintLayout only here, so a different root class fails at this
      // point, after all five lookups have passed.
      return new ScriptLayoutScriptCoverBinding((ConstraintLayout) rootView, linearPrice,
          scriptHave, scriptImage, scriptJi, scriptPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name; for example, it names
    // script_ji if that is the only view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
