/*
 * Binds the nine views of the game_adapter_hom_frag_tale layout, under a ConstraintLayout root, to
 * public final fields. Its fields match GameAdapterHomFragDoubleBinding without ivJoin, llContent,
 * tvCharacterName and tvEpisodeNum. The two bindings are still separate types over separate
 * layouts. Both inflate overloads end in bind, which looks the children up in field order and
 * throws on the first one missing.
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
import com.plugin.game.kts.widget.TypewriterTextView;
import com.dornelia.base.widget.PlayPauseImageView;
import com.dornelia.base.widget.RoundedImageView;
import com.dornelia.base.widget.WaveVoiceAnimView;
import com.dornelia.base.widget.shape.ShapeLinearLayout;

public final class GameAdapterHomFragTaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGameCharacter;

  @NonNull
  public final PlayPauseImageView ivVoiceButton;

  @NonNull
  public final ShapeLinearLayout llVoice;

  @NonNull
  public final TypewriterTextView ttvAnimTip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvVoiceTime;

  @NonNull
  public final WaveVoiceAnimView vavVoiceAnim;

  /**
   * Private constructor; bind is the only caller and supplies views it has already checked for
   * null.
   */
  private GameAdapterHomFragTaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivBg,
      @NonNull ImageView ivGameCharacter, @NonNull PlayPauseImageView ivVoiceButton,
      @NonNull ShapeLinearLayout llVoice, @NonNull TypewriterTextView ttvAnimTip,
      @NonNull TextView tvContent, @NonNull TextView tvVoiceTime,
      @NonNull WaveVoiceAnimView vavVoiceAnim) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivGameCharacter = ivGameCharacter;
    this.ivVoiceButton = ivVoiceButton;
    this.llVoice = llVoice;
    this.ttvAnimTip = ttvAnimTip;
    this.tvContent = tvContent;
    this.tvVoiceTime = tvVoiceTime;
    this.vavVoiceAnim = vavVoiceAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameAdapterHomFragTaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, so LayoutInflater returns the layout's own root
   * rather than parent. That root is what bind receives.
   */
  @NonNull
  public static GameAdapterHomFragTaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_adapter_hom_frag_tale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameAdapterHomFragTaleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // A break from any lookup below skips construction and lands on the error path with id naming
    // the failed view. For example, if llVoice is absent, ttvAnimTip and the later views are never
    // searched.
    missingId: {
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivGameCharacter;
      ImageView ivGameCharacter = ViewBindings.findChildViewById(rootView, id);
      if (ivGameCharacter == null) {
        break missingId;
      }

      id = R.id.ivVoiceButton;
      PlayPauseImageView ivVoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceButton == null) {
        break missingId;
      }

      id = R.id.llVoice;
      ShapeLinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.ttvAnimTip;
      // The lookup is typed, so a plain TextView carrying this ID throws ClassCastException here
      // instead of taking the missing-view path.
      TypewriterTextView ttvAnimTip = ViewBindings.findChildViewById(rootView, id);
      if (ttvAnimTip == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvVoiceTime;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      id = R.id.vavVoiceAnim;
      WaveVoiceAnimView vavVoiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (vavVoiceAnim == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a ViewGroup root of the wrong
      // type passes the lookups and fails at this cast.
      return new GameAdapterHomFragTaleBinding((ConstraintLayout) rootView, ivAvatar, ivBg,
          ivGameCharacter, ivVoiceButton, llVoice, ttvAnimTip, tvContent, tvVoiceTime,
          vavVoiceAnim);
    }
    // The message carries the full resource name, including package and type, taken from the ID
    // left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
