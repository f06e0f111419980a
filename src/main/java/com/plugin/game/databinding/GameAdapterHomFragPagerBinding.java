/*
 * Binds the game_adapter_hom_frag_pager layout: a ConstraintLayout root holding clPicture, itself
 * a ConstraintLayout, and ivPicture. inflate produces the view, and bind finds both children by ID
 * before building the binding. If either child is absent, bind fails with the name of the first
 * one missing.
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
import com.dornelia.base.widget.RoundedImageView;

public final class GameAdapterHomFragPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPicture;

  @NonNull
  public final RoundedImageView ivPicture;

  private GameAdapterHomFragPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPicture, @NonNull RoundedImageView ivPicture) {
    this.rootView = rootView;
    this.clPicture = clPicture;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameAdapterHomFragPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameAdapterHomFragPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the binding controls attachment. The view is added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.game_adapter_hom_frag_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameAdapterHomFragPagerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // clPicture is looked up first, so if both views are missing the error names clPicture.
    missingId: {
      id = R.id.clPicture;
      ConstraintLayout clPicture = ViewBindings.findChildViewById(rootView, id);
      if (clPicture == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      // Each child is searched with findViewById, which covers its whole subtree. ivPicture is
      // therefore found whether it sits directly under the root or inside clPicture.
      RoundedImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      return new GameAdapterHomFragPagerBinding((ConstraintLayout) rootView, clPicture, ivPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
