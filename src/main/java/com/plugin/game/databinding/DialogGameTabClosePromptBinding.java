/*
 * Binds the dialog_game_tab_close_prompt layout: a ConstraintLayout root holding a close image, a
 * child ConstraintLayout and a text view stored as tabPage. bind resolves iv_close, linear_body
 * and tab_page in that order, then wraps them together with the root. Any one missing aborts with
 * a NullPointerException that names it.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

public final class DialogGameTabClosePromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * A child ConstraintLayout found by the linear_body id, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout linearBody;

  @NonNull
  public final TextView tabPage;

  private DialogGameTabClosePromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout linearBody, @NonNull TextView tabPage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.linearBody = linearBody;
    this.tabPage = tabPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameTabClosePromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameTabClosePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the view is attached only by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_game_tab_close_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameTabClosePromptBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // If linear_body is missing, ivClose was already found, id equals R.id.linear_body at the
    // break, and tab_page is never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linear_body;
      ConstraintLayout linearBody = ViewBindings.findChildViewById(rootView, id);
      if (linearBody == null) {
        break missingId;
      }

      id = R.id.tab_page;
      TextView tabPage = ViewBindings.findChildViewById(rootView, id);
      if (tabPage == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found, so a root of the wrong type
      // surfaces as ClassCastException only when the layout is otherwise complete.
      return new DialogGameTabClosePromptBinding((ConstraintLayout) rootView, ivClose, linearBody,
          tabPage);
    }
    // Builds the message from the resource name of the failed id rather than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
