/*
 * Binds a layout rooted at a LinearLayout that holds a RecyclerView and an included sub-layout,
 * and exposes the sub-layout as its own nested binding object rather than a bare view. Inflation
 * follows the inflate-then-bind path, and bind throws naming the first id it cannot find.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

public final class FragmentCharacterPanelFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included layout. Its views are reached through this object, and its
   * root is the view found under include_item.
   */
  @NonNull
  public final LayoutCharacterPanelItemBinding includeItem;

  @NonNull
  public final RecyclerView rlvCharacters;

  private FragmentCharacterPanelFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCharacterPanelItemBinding includeItem,
      @NonNull RecyclerView rlvCharacters) {
    this.rootView = rootView;
    this.includeItem = includeItem;
    this.rlvCharacters = rlvCharacters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCharacterPanelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharacterPanelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_character_panel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharacterPanelFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.include_item;
      View includeItem = ViewBindings.findChildViewById(rootView, id);
      if (includeItem == null) {
        break missingId;
      }
      // The nested bind runs before rlv_characters is looked up, so any exception it throws
      // surfaces first, even if rlv_characters is also absent.
      LayoutCharacterPanelItemBinding binding_includeItem = LayoutCharacterPanelItemBinding.bind(includeItem);

      id = R.id.rlv_characters;
      RecyclerView rlvCharacters = ViewBindings.findChildViewById(rootView, id);
      if (rlvCharacters == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after both lookups succeed.
      return new FragmentCharacterPanelFragmentBinding((LinearLayout) rootView, binding_includeItem,
          rlvCharacters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
