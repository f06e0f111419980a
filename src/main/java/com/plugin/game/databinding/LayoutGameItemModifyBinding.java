/*
 * Wraps an inflated item layout whose root is a ConstraintLayout holding one required
 * LinearLayout, and exposes both as final fields. The inflate overloads read the layout and pass
 * its root to bind, which looks the child up by id and builds the instance. bind also accepts a
 * view inflated elsewhere. A missing child makes bind throw instead of returning a partial
 * binding.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

public final class LayoutGameItemModifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conBody;

  @NonNull
  public final LinearLayout linearModify;

  private LayoutGameItemModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conBody, @NonNull LinearLayout linearModify) {
    this.rootView = rootView;
    this.conBody = conBody;
    this.linearModify = linearModify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameItemModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameItemModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params and the inflater returns the layout
    // root rather than the parent. The view is added below only when asked, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_game_item_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameItemModifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout conBody = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.linear_modify;
      LinearLayout linearModify = ViewBindings.findChildViewById(rootView, id);
      if (linearModify == null) {
        break missingId;
      }

      return new LayoutGameItemModifyBinding((ConstraintLayout) rootView, conBody, linearModify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
