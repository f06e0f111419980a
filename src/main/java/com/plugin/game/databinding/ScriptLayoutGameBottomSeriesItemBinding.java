/*
 * Binds the script_layout_game_bottom_series_item layout to typed final fields: a ConstraintLayout
 * root holding a RadiusImageView, an AppCompatTextView and a ShapeTextView. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up each child by id and builds the
 * instance only when all three are found. Callers keep the returned object, read its public
 * fields, and use getRoot to get the root view for placing in a hierarchy.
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

import com.common.script.views.RadiusImageView;
import com.plugin.game.R;
import com.dornelia.base.widget.shape.ShapeTextView;

public final class ScriptLayoutGameBottomSeriesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView ivSeriesCover;

  @NonNull
  public final AppCompatTextView tvSeriesName;

  @NonNull
  public final ShapeTextView tvTag;

  private ScriptLayoutGameBottomSeriesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusImageView ivSeriesCover, @NonNull AppCompatTextView tvSeriesName,
      @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.ivSeriesCover = ivSeriesCover;
    this.tvSeriesName = tvSeriesName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptLayoutGameBottomSeriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptLayoutGameBottomSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create suitable layout params; attaching is
    // done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.script_layout_game_bottom_series_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptLayoutGameBottomSeriesItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The labelled block exits at the first null lookup and leaves id set to that view's id. For
    // example, if iv_series_cover is present but tv_series_name is absent, id ends as
    // R.id.tv_series_name and the throw below names it.
    missingId: {
      id = R.id.iv_series_cover;
      RadiusImageView ivSeriesCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSeriesCover == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      AppCompatTextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      ShapeTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ScriptLayoutGameBottomSeriesItemBinding((ConstraintLayout) rootView,
          ivSeriesCover, tvSeriesName, tvTag);
    }
    // Reached only through a break, so id always holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
