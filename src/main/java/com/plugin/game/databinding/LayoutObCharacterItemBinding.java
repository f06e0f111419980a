/*
 * Binds layout_ob_character_item, whose root is an OBCharacterView. bind casts that root and
 * stores it as both rootView and obV, so there are no child lookups and no missing-view error.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.plugin.game.R;
import com.plugin.game.views.OBCharacterView;

public final class LayoutObCharacterItemBinding implements ViewBinding {
  @NonNull
  private final OBCharacterView rootView;

  @NonNull
  public final OBCharacterView obV;

  private LayoutObCharacterItemBinding(@NonNull OBCharacterView rootView,
      @NonNull OBCharacterView obV) {
    this.rootView = rootView;
    this.obV = obV;
  }

  @Override
  @NonNull
  public OBCharacterView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutObCharacterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutObCharacterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and addView attaches it only on request.
    View root = inflater.inflate(R.layout.layout_ob_character_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutObCharacterItemBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the casts below and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException here if the layout's root is a different view type.
    OBCharacterView obV = (OBCharacterView) rootView;

    return new LayoutObCharacterItemBinding((OBCharacterView) rootView, obV);
  }
}
