/*
 * Wraps the wait item layout: a ConstraintLayout root, held privately and also as conBody, plus
 * one required ShapeTextView found by id. inflate reads the layout and delegates to bind, which
 * either returns a complete binding or throws a NullPointerException naming the missing id.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.dornelia.base.widget.shape.ShapeTextView;

public final class LayoutGameItemWaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conBody;

  /**
   * Typed ShapeTextView, so a view with id tv_item_content of a different class makes bind fail
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ShapeTextView tvItemContent;

  private LayoutGameItemWaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conBody, @NonNull ShapeTextView tvItemContent) {
    this.rootView = rootView;
    this.conBody = conBody;
    this.tvItemContent = tvItemContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameItemWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent, so attachToParent is never true
    // on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameItemWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_game_item_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameItemWaitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout conBody = (ConstraintLayout) rootView;

    int id;
    // With a single lookup, the error path can only ever report tv_item_content.
    missingId: {
      id = R.id.tv_item_content;
      ShapeTextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      return new LayoutGameItemWaitBinding((ConstraintLayout) rootView, conBody, tvItemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
