/*
 * Binds the dialog_collect_item layout, whose ConstraintLayout root holds three text views, to
 * typed fields. Both inflate overloads lead into bind. bind checks tv_content, tv_left_content and
 * tv_right_content in that order and throws a NullPointerException naming the first one that is
 * absent.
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

import com.plugin.game.R;

public final class DialogCollectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root view, not a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutCollectItem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeftContent;

  @NonNull
  public final TextView tvRightContent;

  private DialogCollectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutCollectItem, @NonNull TextView tvContent,
      @NonNull TextView tvLeftContent, @NonNull TextView tvRightContent) {
    this.rootView = rootView;
    this.layoutCollectItem = layoutCollectItem;
    this.tvContent = tvContent;
    this.tvLeftContent = tvLeftContent;
    this.tvRightContent = tvRightContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; when attachToParent is true this method
    // adds the view itself, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Casting the root first means a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is looked up.
      ConstraintLayout layoutCollectItem = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left_content;
      TextView tvLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftContent == null) {
        break missingId;
      }

      id = R.id.tv_right_content;
      TextView tvRightContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRightContent == null) {
        break missingId;
      }

      return new DialogCollectItemBinding((ConstraintLayout) rootView, layoutCollectItem,
          tvContent, tvLeftContent, tvRightContent);
    }
    // Reached only through a break, so id still holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
