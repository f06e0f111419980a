/*
 * Gives typed access to the views of the script_pair_up_header_item layout. inflate builds the
 * layout and hands its root to bind. bind finds six children by id, reuses the root itself as
 * clParent, and constructs the holder only when none of them is missing. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.dornelia.base.widget.shape.ShapeConstraintLayout;
import com.dornelia.base.widget.shape.ShapeTextView;

public final class ScriptPairUpHeaderItemBinding implements ViewBinding {
  /**
   * Same object as clParent, because bind passes the cast root for both.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView allTheme;

  @NonNull
  public final ShapeConstraintLayout clParent;

  @NonNull
  public final AppCompatEditText edtTheme;

  /**
   * A container view, not a text field: the id search belongs to a ShapeConstraintLayout in the
   * layout.
   */
  @NonNull
  public final ShapeConstraintLayout search;

  @NonNull
  public final ShapeTextView tvPrompt;

  @NonNull
  public final ShapeTextView tvSearch;

  /**
   * Typed as plain View, so the layout may use any view class for view_theme_bg.
   */
  @NonNull
  public final View viewThemeBg;

  private ScriptPairUpHeaderItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView allTheme, @NonNull ShapeConstraintLayout clParent,
      @NonNull AppCompatEditText edtTheme, @NonNull ShapeConstraintLayout search,
      @NonNull ShapeTextView tvPrompt, @NonNull ShapeTextView tvSearch, @NonNull View viewThemeBg) {
    this.rootView = rootView;
    this.allTheme = allTheme;
    this.clParent = clParent;
    this.edtTheme = edtTheme;
    this.search = search;
    this.tvPrompt = tvPrompt;
    this.tvSearch = tvSearch;
    this.viewThemeBg = viewThemeBg;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptPairUpHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptPairUpHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout's own root. It is attached below only when
    // asked.
    View root = inflater.inflate(R.layout.script_pair_up_header_item, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptPairUpHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break leaves id pointing at the missing view.
    missingId: {
      id = R.id.all_theme;
      TextView allTheme = ViewBindings.findChildViewById(rootView, id);
      if (allTheme == null) {
        break missingId;
      }

      // The cast comes after the all_theme check. A missing all_theme is therefore reported before
      // a wrongly typed root raises ClassCastException.
      ShapeConstraintLayout clParent = (ShapeConstraintLayout) rootView;

      id = R.id.edt_theme;
      AppCompatEditText edtTheme = ViewBindings.findChildViewById(rootView, id);
      if (edtTheme == null) {
        break missingId;
      }

      id = R.id.search;
      ShapeConstraintLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      ShapeTextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_search;
      ShapeTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_theme_bg;
      View viewThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewThemeBg == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views.
      return new ScriptPairUpHeaderItemBinding((ShapeConstraintLayout) rootView, allTheme, clParent,
          edtTheme, search, tvPrompt, tvSearch, viewThemeBg);
    }
    // Example: without tv_prompt, id holds R.id.tv_prompt and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
