/*
 * Binds layout_ob_panel_character, a ConstraintLayout root with a CircleImageView and a TextView.
 * The two ids are also looked up by LayoutObCharacterBinding. Here bind resolves only these two
 * and builds the instance when both are found.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.views.CircleImageView;
import com.plugin.game.R;

public final class LayoutObPanelCharacterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivCharacterHeader;

  @NonNull
  public final TextView tvCharacterName;

  /**
   * Instances come only from bind, after both children were found.
   */
  private LayoutObPanelCharacterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivCharacterHeader, @NonNull TextView tvCharacterName) {
    this.rootView = rootView;
    this.ivCharacterHeader = ivCharacterHeader;
    this.tvCharacterName = tvCharacterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static LayoutObPanelCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutObPanelCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attachment, when requested, happens through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ob_panel_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutObPanelCharacterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      // With both ids missing, the error names iv_character_header, since it is looked up first.
      id = R.id.iv_character_header;
      CircleImageView ivCharacterHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivCharacterHeader == null) {
        break missingId;
      }

      id = R.id.tv_character_name;
      TextView tvCharacterName = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterName == null) {
        break missingId;
      }

      return new LayoutObPanelCharacterBinding((ConstraintLayout) rootView, ivCharacterHeader,
          tvCharacterName);
    }
    // getResourceName expands the int id to package:type/entry so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
