/*
 * Gives typed references to the five required children of the fragment_property_character layout.
 * inflate builds the tree and delegates to bind. bind finds the children by id in a fixed order
 * and reports the first missing one through a NullPointerException; otherwise it casts the root to
 * ConstraintLayout.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

public final class FragmentPropertyCharacterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under action_line satisfies bind; the same holds for
   * panelLine.
   */
  @NonNull
  public final View actionLine;

  @NonNull
  public final FrameLayout frameCharacter;

  @NonNull
  public final View panelLine;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvPanel;

  private FragmentPropertyCharacterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionLine, @NonNull FrameLayout frameCharacter, @NonNull View panelLine,
      @NonNull TextView tvAction, @NonNull TextView tvPanel) {
    this.rootView = rootView;
    this.actionLine = actionLine;
    this.frameCharacter = frameCharacter;
    this.panelLine = panelLine;
    this.tvAction = tvAction;
    this.tvPanel = tvPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropertyCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropertyCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, keeping the inflated root as the result; attaching, when
    // requested, goes through addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_property_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropertyCharacterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // id is overwritten before each lookup so a break leaves it on the missing view; with
      // action_line and frame_character present but panel_line absent, two lookups succeed and the
      // message names panel_line.
      id = R.id.action_line;
      View actionLine = ViewBindings.findChildViewById(rootView, id);
      if (actionLine == null) {
        break missingId;
      }

      id = R.id.frame_character;
      FrameLayout frameCharacter = ViewBindings.findChildViewById(rootView, id);
      if (frameCharacter == null) {
        break missingId;
      }

      id = R.id.panel_line;
      View panelLine = ViewBindings.findChildViewById(rootView, id);
      if (panelLine == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_panel;
      TextView tvPanel = ViewBindings.findChildViewById(rootView, id);
      if (tvPanel == null) {
        break missingId;
      }

      // Reached only after all five lookups found views; a root of another class fails the cast
      // with ClassCastException.
      return new FragmentPropertyCharacterBinding((ConstraintLayout) rootView, actionLine,
          frameCharacter, panelLine, tvAction, tvPanel);
    }
    // getResourceName gives the full resource name of the id left by the break, so the exception
    // points at the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
