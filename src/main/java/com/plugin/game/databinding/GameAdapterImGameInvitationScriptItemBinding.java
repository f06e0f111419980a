/*
 * Binds the game_adapter_im_game_invitation_script_item layout: a ConstraintLayout root with
 * ivSelected, rivScript and tvScriptName. The inflate overloads inflate the layout and call bind.
 * bind resolves the three children by ID in that order and builds the binding only if none is
 * missing. Otherwise it throws with the resource name of the first absent view.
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
import com.dornelia.base.widget.RoundedImageView;

public final class GameAdapterImGameInvitationScriptItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final RoundedImageView rivScript;

  @NonNull
  public final TextView tvScriptName;

  /**
   * Only bind calls this, after confirming all three views exist under rootView.
   */
  private GameAdapterImGameInvitationScriptItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelected, @NonNull RoundedImageView rivScript,
      @NonNull TextView tvScriptName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.rivScript = rivScript;
    this.tvScriptName = tvScriptName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameAdapterImGameInvitationScriptItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameAdapterImGameInvitationScriptItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attachment depends only on attachToParent, which
    // requires a non-null parent when true.
    View root = inflater.inflate(R.layout.game_adapter_im_game_invitation_script_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameAdapterImGameInvitationScriptItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Any null lookup breaks out with id set to the view that failed. For example, a layout
    // lacking rivScript reports rivScript and never searches for tvScriptName.
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.rivScript;
      // The lookup's generic type is cast on assignment, so a view with this ID that is not a
      // RoundedImageView throws ClassCastException instead of being reported missing.
      RoundedImageView rivScript = ViewBindings.findChildViewById(rootView, id);
      if (rivScript == null) {
        break missingId;
      }

      id = R.id.tvScriptName;
      TextView tvScriptName = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptName == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of another ViewGroup type fails here
      // rather than in the search.
      return new GameAdapterImGameInvitationScriptItemBinding((ConstraintLayout) rootView, ivSelected,
          rivScript, tvScriptName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
