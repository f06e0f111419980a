/*
 * Binds the script_layout_pops_item layout to public fields: a ConstraintLayout root with an
 * AppCompatImageView, an AppCompatTextView and a ShapeView. inflate creates the tree and passes
 * its root to bind. bind resolves the three children by id and builds the instance only when all
 * of them exist. getRoot returns the root for placing in a hierarchy.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.dornelia.base.widget.shape.ShapeView;

public final class ScriptLayoutPopsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView pop;

  @NonNull
  public final AppCompatTextView popName;

  @NonNull
  public final ShapeView viewBg;

  private ScriptLayoutPopsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView pop, @NonNull AppCompatTextView popName,
      @NonNull ShapeView viewBg) {
    this.rootView = rootView;
    this.pop = pop;
    this.popName = popName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptLayoutPopsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns the root detached, so it gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptLayoutPopsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true relies on the addView below
    // and so needs a non-null parent.
    View root = inflater.inflate(R.layout.script_layout_pops_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptLayoutPopsItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The lookups stop at the first null. For example, if pop and pop_name are present but view_bg
    // is absent, the block breaks with id equal to R.id.view_bg and the exception below names
    // view_bg.
    missingId: {
      id = R.id.pop;
      AppCompatImageView pop = ViewBindings.findChildViewById(rootView, id);
      if (pop == null) {
        break missingId;
      }

      id = R.id.pop_name;
      AppCompatTextView popName = ViewBindings.findChildViewById(rootView, id);
      if (popName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ShapeView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout root must be a ConstraintLayout or a
      // ClassCastException is thrown.
      return new ScriptLayoutPopsItemBinding((ConstraintLayout) rootView, pop, popName, viewBg);
    }
    // Only reachable via a break, so id is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
