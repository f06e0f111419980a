/*
 * Holds the cover, summary and title views of the script_pair_up_item layout, with the layout root
 * exposed both as getRoot and as clParent. inflate creates the layout and calls bind. bind casts
 * the root, finds three children by id, and either builds the holder or throws a
 * NullPointerException naming the first absent id.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.views.RadiusImageView;
import com.plugin.game.R;
import com.dornelia.base.widget.shape.ShapeConstraintLayout;

public final class ScriptPairUpItemBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * The root itself, not a child found by id.
   */
  @NonNull
  public final ShapeConstraintLayout clParent;

  @NonNull
  public final RadiusImageView scriptCover;

  @NonNull
  public final AppCompatTextView scriptSummary;

  @NonNull
  public final AppCompatTextView scriptTitle;

  private ScriptPairUpItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clParent, @NonNull RadiusImageView scriptCover,
      @NonNull AppCompatTextView scriptSummary, @NonNull AppCompatTextView scriptTitle) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.scriptCover = scriptCover;
    this.scriptSummary = scriptSummary;
    this.scriptTitle = scriptTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptPairUpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes get no LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptPairUpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as the inflated view. Attaching happens only in the next step, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.script_pair_up_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptPairUpItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another class throws ClassCastException
      // first.
      ShapeConstraintLayout clParent = (ShapeConstraintLayout) rootView;

      id = R.id.script_cover;
      // A view with this id but a different class throws ClassCastException on assignment.
      RadiusImageView scriptCover = ViewBindings.findChildViewById(rootView, id);
      if (scriptCover == null) {
        break missingId;
      }

      id = R.id.script_summary;
      AppCompatTextView scriptSummary = ViewBindings.findChildViewById(rootView, id);
      if (scriptSummary == null) {
        break missingId;
      }

      id = R.id.script_title;
      AppCompatTextView scriptTitle = ViewBindings.findChildViewById(rootView, id);
      if (scriptTitle == null) {
        break missingId;
      }

      // Reached only when script_cover, script_summary and script_title were all found.
      return new ScriptPairUpItemBinding((ShapeConstraintLayout) rootView, clParent, scriptCover,
          scriptSummary, scriptTitle);
    }
    // id still holds the id of the lookup that returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
