/*
 * Gives typed references to the fragment_property_public layout: one RecyclerView and three
 * TextViews. inflate builds the tree and hands its root to bind. bind looks the four children up
 * by id in order and throws on the first absent one; otherwise it casts the root to
 * ConstraintLayout for the private constructor.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

public final class FragmentPropertyPublicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rlvCharacters;

  @NonNull
  public final TextView tvAllProperty;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvProperty;

  private FragmentPropertyPublicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rlvCharacters, @NonNull TextView tvAllProperty,
      @NonNull TextView tvFail, @NonNull TextView tvProperty) {
    this.rootView = rootView;
    this.rlvCharacters = rlvCharacters;
    this.tvAllProperty = tvAllProperty;
    this.tvFail = tvFail;
    this.tvProperty = tvProperty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropertyPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropertyPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the layout's root; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_property_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropertyPublicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // id is reassigned at each step so it survives a break; with rlv_characters present and
      // tv_all_property missing, the block exits at the second step and tv_fail and tv_property
      // are never searched.
      id = R.id.rlv_characters;
      RecyclerView rlvCharacters = ViewBindings.findChildViewById(rootView, id);
      if (rlvCharacters == null) {
        break missingId;
      }

      id = R.id.tv_all_property;
      TextView tvAllProperty = ViewBindings.findChildViewById(rootView, id);
      if (tvAllProperty == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_property;
      TextView tvProperty = ViewBindings.findChildViewById(rootView, id);
      if (tvProperty == null) {
        break missingId;
      }

      // All four children were found when this runs; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentPropertyPublicBinding((ConstraintLayout) rootView, rlvCharacters,
          tvAllProperty, tvFail, tvProperty);
    }
    // The failed id is expanded to its full resource name so the NullPointerException names the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
