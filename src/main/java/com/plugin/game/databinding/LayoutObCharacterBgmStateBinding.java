/*
 * Binds layout_ob_character_bgm_state, a ConstraintLayout root holding a LottieAnimationView and
 * an AppCompatImageView. bind finds both by id and builds the instance only when both exist;
 * otherwise it throws with the name of the first missing id. The class only holds references and
 * does not start, stop or load the animation.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.plugin.game.R;

public final class LayoutObCharacterBgmStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView bgmAnim;

  @NonNull
  public final AppCompatImageView playState;

  private LayoutObCharacterBgmStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView bgmAnim, @NonNull AppCompatImageView playState) {
    this.rootView = rootView;
    this.bgmAnim = bgmAnim;
    this.playState = playState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutObCharacterBgmStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutObCharacterBgmStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ob_character_bgm_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutObCharacterBgmStateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      // bgm_anim is looked up before play_state, so it is the one reported if both are absent.
      id = R.id.bgm_anim;
      LottieAnimationView bgmAnim = ViewBindings.findChildViewById(rootView, id);
      if (bgmAnim == null) {
        break missingId;
      }

      id = R.id.play_state;
      // The generic lookup result is cast to AppCompatImageView on assignment, so a view of
      // another class under this id throws ClassCastException.
      AppCompatImageView playState = ViewBindings.findChildViewById(rootView, id);
      if (playState == null) {
        break missingId;
      }

      return new LayoutObCharacterBgmStateBinding((ConstraintLayout) rootView, bgmAnim, playState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
