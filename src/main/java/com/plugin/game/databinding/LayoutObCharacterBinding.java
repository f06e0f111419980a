/*
 * Binds layout_ob_character, a ConstraintLayout root with a CircleImageView, an ImageView, an
 * OBCharacterPlayView and a TextView. Either inflate overload produces the view tree and passes it
 * to bind. bind resolves the four children by id in order and builds the binding only when all are
 * found.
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

import com.common.script.views.CircleImageView;
import com.plugin.game.R;
import com.plugin.game.views.OBCharacterPlayView;

public final class LayoutObCharacterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivCharacterHeader;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Typed as OBCharacterPlayView, so that class's own methods can be called without a cast.
   */
  @NonNull
  public final OBCharacterPlayView obV;

  @NonNull
  public final TextView tvCharacterName;

  private LayoutObCharacterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivCharacterHeader, @NonNull ImageView ivPlay,
      @NonNull OBCharacterPlayView obV, @NonNull TextView tvCharacterName) {
    this.rootView = rootView;
    this.ivCharacterHeader = ivCharacterHeader;
    this.ivPlay = ivPlay;
    this.obV = obV;
    this.tvCharacterName = tvCharacterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutObCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutObCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params at this point. addView below
    // does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_ob_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutObCharacterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      // The order is iv_character_header, iv_play, ob_v, tv_character_name. For example, with ob_v
      // and tv_character_name both missing, the exception names ob_v.
      id = R.id.iv_character_header;
      CircleImageView ivCharacterHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivCharacterHeader == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ob_v;
      // A view with id ob_v that is not an OBCharacterPlayView fails here with ClassCastException,
      // not with the missing-view error.
      OBCharacterPlayView obV = ViewBindings.findChildViewById(rootView, id);
      if (obV == null) {
        break missingId;
      }

      id = R.id.tv_character_name;
      TextView tvCharacterName = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterName == null) {
        break missingId;
      }

      return new LayoutObCharacterBinding((ConstraintLayout) rootView, ivCharacterHeader, ivPlay,
          obV, tvCharacterName);
    }
    // The message carries the resource name of the failed id, not its raw int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
