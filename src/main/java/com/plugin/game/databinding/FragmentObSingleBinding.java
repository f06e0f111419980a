/*
 * Binds the fragment_ob_single layout, whose only required child is the RecyclerView under
 * rlv_singles; inflate delegates to bind, which checks that one child and casts the root to
 * ConstraintLayout.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

public final class FragmentObSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rlvSingles;

  private FragmentObSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rlvSingles) {
    this.rootView = rootView;
    this.rlvSingles = rlvSingles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result; an attach request then adds it to parent, which
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_ob_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObSingleBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block: the check below throws at once, naming
    // rlv_singles by its full resource name.
    int id = R.id.rlv_singles;
    RecyclerView rlvSingles = ViewBindings.findChildViewById(rootView, id);
    if (rlvSingles == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
    return new FragmentObSingleBinding((ConstraintLayout) rootView, rlvSingles);
  }
}
