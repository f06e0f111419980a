/*
 * Gives typed references to the fragment_ob_overview_panel layout: the root, which also fills
 * consBody, plus two children found by id. inflate builds the tree and calls bind, which throws on
 * the first child that is missing.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

public final class FragmentObOverviewPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken directly from the root rather than searched for.
   */
  @NonNull
  public final ConstraintLayout consBody;

  @NonNull
  public final FrameLayout frameProperty;

  @NonNull
  public final RecyclerView rlvObsCharacters;

  private FragmentObOverviewPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consBody, @NonNull FrameLayout frameProperty,
      @NonNull RecyclerView rlvObsCharacters) {
    this.rootView = rootView;
    this.consBody = consBody;
    this.frameProperty = frameProperty;
    this.rlvObsCharacters = rlvObsCharacters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObOverviewPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObOverviewPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so bind receives the layout's root; attaching, if asked,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ob_overview_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObOverviewPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The cast comes first, so a root of another class fails with ClassCastException before
      // either lookup runs.
      ConstraintLayout consBody = (ConstraintLayout) rootView;

      // If frame_property is absent, id stays at it, the break skips the rlv_obs_characters lookup
      // and the message names frame_property.
      id = R.id.frame_property;
      FrameLayout frameProperty = ViewBindings.findChildViewById(rootView, id);
      if (frameProperty == null) {
        break missingId;
      }

      id = R.id.rlv_obs_characters;
      RecyclerView rlvObsCharacters = ViewBindings.findChildViewById(rootView, id);
      if (rlvObsCharacters == null) {
        break missingId;
      }

      return new FragmentObOverviewPanelBinding((ConstraintLayout) rootView, consBody, frameProperty,
          rlvObsCharacters);
    }
    // Only a break reaches here; the exception carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
