/*
 * Binds layout_game_item_hype_link in the same shape as the condition item: the root doubles as
 * conBody, and tv_item_content must be a ShapeTextView child. inflate inflates the layout and
 * hands its root to bind, which throws when that child cannot be found.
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

public final class LayoutGameItemHypeLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conBody;

  /**
   * Must be of the imported ShapeTextView type in the layout, since bind assigns the found view to
   * this field.
   */
  @NonNull
  public final ShapeTextView tvItemContent;

  private LayoutGameItemHypeLinkBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutGameItemHypeLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameItemHypeLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with parent used for layout params; the root is added later only when
    // asked, and a null parent then throws.
    View root = inflater.inflate(R.layout.layout_game_item_hype_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameItemHypeLinkBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      ConstraintLayout conBody = (ConstraintLayout) rootView;

      id = R.id.tv_item_content;
      ShapeTextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      // Returned only after tv_item_content is found; otherwise control falls through to the error
      // below.
      return new LayoutGameItemHypeLinkBinding((ConstraintLayout) rootView, conBody, tvItemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
