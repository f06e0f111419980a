/*
 * Gives typed access to the dialog_collect_item_delete layout: a ConstraintLayout root and a
 * single delete text view. Both inflate overloads end in bind, which needs only tv_collect_delete
 * to be found beneath the root.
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

public final class DialogCollectItemDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutCollectItemDelete;

  @NonNull
  public final TextView tvCollectDelete;

  private DialogCollectItemDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutCollectItemDelete, @NonNull TextView tvCollectDelete) {
    this.rootView = rootView;
    this.layoutCollectItemDelete = layoutCollectItemDelete;
    this.tvCollectDelete = tvCollectDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectItemDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectItemDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is left to the branch below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_collect_item_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectItemDeleteBinding bind(@NonNull View rootView) {
    // Holds the id being searched so the throw can name it; with a single lookup, a failure always
    // reports tv_collect_delete.
    int id;
    missingId: {
      // The root cast runs before the lookup, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout layoutCollectItemDelete = (ConstraintLayout) rootView;

      id = R.id.tv_collect_delete;
      TextView tvCollectDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectDelete == null) {
        break missingId;
      }

      return new DialogCollectItemDeleteBinding((ConstraintLayout) rootView,
          layoutCollectItemDelete, tvCollectDelete);
    }
    // If the id were unknown to the root's resources, getResourceName would throw
    // Resources.NotFoundException instead of returning a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
