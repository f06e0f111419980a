/*
 * Wraps the phase item layout: a ConstraintLayout root holding an ImageView, a TextView and a
 * TextViewVertical, each exposed as a final field. inflate reads the layout and delegates to bind,
 * which finds the three children by id in a fixed order and builds the binding only after all are
 * found. At the first missing child it stops and throws a NullPointerException that names the
 * resource.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.plugin.game.views.TextViewVertical;

public final class LayoutGameItemPhaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvPhaseTitle;

  @NonNull
  public final TextViewVertical tvPhaseV;

  private LayoutGameItemPhaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull ImageView ivBackground,
      @NonNull TextView tvPhaseTitle, @NonNull TextViewVertical tvPhaseV) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.ivBackground = ivBackground;
    this.tvPhaseTitle = tvPhaseTitle;
    this.tvPhaseV = tvPhaseV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameItemPhaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameItemPhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_game_item_phase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameItemPhaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout constraint = (ConstraintLayout) rootView;

    int id;
    // Each step stores its id before searching, so when a lookup returns null and breaks out, id
    // still holds that child's id for the message below. If both tv_phase_title and tv_phase_v are
    // missing, only tv_phase_title is reported because it is checked first.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tv_phase_title;
      TextView tvPhaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_phase_v;
      TextViewVertical tvPhaseV = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseV == null) {
        break missingId;
      }

      return new LayoutGameItemPhaseBinding((ConstraintLayout) rootView, constraint, ivBackground,
          tvPhaseTitle, tvPhaseV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
