/*
 * Binds the game_layout_drop_gold layout, whose ConstraintLayout root is also exposed as conBody,
 * together with an image view and two text views. inflate creates the layout and delegates to
 * bind. bind takes the root by cast, then finds the three children by id. The first child not
 * found makes bind throw a NullPointerException naming its id.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

public final class GameLayoutDropGoldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, because findChildViewById looks
   * only below the root.
   */
  @NonNull
  public final ConstraintLayout conBody;

  @NonNull
  public final AppCompatImageView gold;

  @NonNull
  public final AppCompatTextView goldDrop;

  @NonNull
  public final AppCompatTextView goldOver;

  private GameLayoutDropGoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conBody, @NonNull AppCompatImageView gold,
      @NonNull AppCompatTextView goldDrop, @NonNull AppCompatTextView goldOver) {
    this.rootView = rootView;
    this.conBody = conBody;
    this.gold = gold;
    this.goldDrop = goldDrop;
    this.goldOver = goldOver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameLayoutDropGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameLayoutDropGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches afterwards when requested and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.game_layout_drop_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameLayoutDropGoldBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    ConstraintLayout conBody = (ConstraintLayout) rootView;

    int id;
    // If gold and gold_drop are found but gold_over is not, id is left at R.id.gold_over and the
    // message ends in id/gold_over.
    missingId: {
      id = R.id.gold;
      AppCompatImageView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.gold_drop;
      AppCompatTextView goldDrop = ViewBindings.findChildViewById(rootView, id);
      if (goldDrop == null) {
        break missingId;
      }

      id = R.id.gold_over;
      AppCompatTextView goldOver = ViewBindings.findChildViewById(rootView, id);
      if (goldOver == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as conBody, so both fields refer to one view.
      return new GameLayoutDropGoldBinding((ConstraintLayout) rootView, conBody, gold, goldDrop,
          goldOver);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
