/*
 * Binds the views of the game_adapter_friend_game_praise_detail layout to six typed public fields
 * under a LinearLayout root. Both inflate overloads inflate the layout and pass the result to
 * bind. bind looks up each child by ID in a fixed order and calls the private constructor only
 * after all six are found. Callers then read the fields directly and use getRoot for the view to
 * attach.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.dornelia.base.widget.RoundedImageView;
import com.dornelia.base.widget.shape.ShapeTextView;

public final class GameAdapterFriendGamePraiseDetailBinding implements ViewBinding {
  /**
   * The inflated root. bind casts the view it receives to LinearLayout, so a root of another type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final RecyclerView rvPraiseLabels;

  @NonNull
  public final ShapeTextView tvIsMy;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPraiseTime;

  private GameAdapterFriendGamePraiseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGender, @NonNull RoundedImageView rivAvatar,
      @NonNull RecyclerView rvPraiseLabels, @NonNull ShapeTextView tvIsMy,
      @NonNull TextView tvNickName, @NonNull TextView tvPraiseTime) {
    this.rootView = rootView;
    this.ivGender = ivGender;
    this.rivAvatar = rivAvatar;
    this.rvPraiseLabels = rvPraiseLabels;
    this.tvIsMy = tvIsMy;
    this.tvNickName = tvNickName;
    this.tvPraiseTime = tvPraiseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static GameAdapterFriendGamePraiseDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets LayoutInflater build layout params from the parent
   * without adding the view. The view is added afterwards only when attachToParent is true, so
   * parent must then be non-null.
   */
  @NonNull
  public static GameAdapterFriendGamePraiseDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_adapter_friend_game_praise_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameAdapterFriendGamePraiseDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Each lookup breaks out of this block at the first missing view, leaving id set to that
    // view's ID. For example, if rvPraiseLabels is absent, the two text view lookups never run and
    // the error names rvPraiseLabels.
    missingId: {
      id = R.id.ivGender;
      // findChildViewById searches under rootView's children and returns null when rootView is not
      // a ViewGroup. In that case this first lookup fails and the error names ivGender.
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.rvPraiseLabels;
      RecyclerView rvPraiseLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvPraiseLabels == null) {
        break missingId;
      }

      id = R.id.tvIsMy;
      ShapeTextView tvIsMy = ViewBindings.findChildViewById(rootView, id);
      if (tvIsMy == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPraiseTime;
      TextView tvPraiseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseTime == null) {
        break missingId;
      }

      return new GameAdapterFriendGamePraiseDetailBinding((LinearLayout) rootView, ivGender,
          rivAvatar, rvPraiseLabels, tvIsMy, tvNickName, tvPraiseTime);
    }
    // getResourceName returns the full package:type/entry name, so the message points at the exact
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
