/*
 * Binds the thirteen views of the game_adapter_hom_frag_double layout, under a ConstraintLayout
 * root, to public typed fields. The inflate overloads inflate that layout and pass the root to
 * bind. bind resolves every child by ID in declaration order and constructs the binding only when
 * all thirteen exist, so a single missing view makes the whole bind fail. The fields are final and
 * set once, so a binding stays tied to the view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.plugin.game.kts.widget.TypewriterTextView;
import com.dornelia.base.widget.PlayPauseImageView;
import com.dornelia.base.widget.RoundedImageView;
import com.dornelia.base.widget.WaveVoiceAnimView;
import com.dornelia.base.widget.shape.ShapeLinearLayout;
import com.dornelia.base.widget.shape.ShapeTextView;

public final class GameAdapterHomFragDoubleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. The cast to ConstraintLayout happens in bind
   * after all child lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGameCharacter;

  @NonNull
  public final ImageView ivJoin;

  @NonNull
  public final PlayPauseImageView ivVoiceButton;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ShapeLinearLayout llVoice;

  @NonNull
  public final TypewriterTextView ttvAnimTip;

  @NonNull
  public final TextView tvCharacterName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ShapeTextView tvEpisodeNum;

  @NonNull
  public final TextView tvVoiceTime;

  @NonNull
  public final WaveVoiceAnimView vavVoiceAnim;

  /**
   * Private, so instances come only from bind, which passes views it has already found non-null
   * under rootView.
   */
  private GameAdapterHomFragDoubleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivBg,
      @NonNull ImageView ivGameCharacter, @NonNull ImageView ivJoin,
      @NonNull PlayPauseImageView ivVoiceButton, @NonNull LinearLayout llContent,
      @NonNull ShapeLinearLayout llVoice, @NonNull TypewriterTextView ttvAnimTip,
      @NonNull TextView tvCharacterName, @NonNull TextView tvContent,
      @NonNull ShapeTextView tvEpisodeNum, @NonNull TextView tvVoiceTime,
      @NonNull WaveVoiceAnimView vavVoiceAnim) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivGameCharacter = ivGameCharacter;
    this.ivJoin = ivJoin;
    this.ivVoiceButton = ivVoiceButton;
    this.llContent = llContent;
    this.llVoice = llVoice;
    this.ttvAnimTip = ttvAnimTip;
    this.tvCharacterName = tvCharacterName;
    this.tvContent = tvContent;
    this.tvEpisodeNum = tvEpisodeNum;
    this.tvVoiceTime = tvVoiceTime;
    this.vavVoiceAnim = vavVoiceAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameAdapterHomFragDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves only to create layout params, because inflation always uses attachToRoot
   * false. When attachToParent is true the root is added explicitly, which needs a non-null
   * parent.
   */
  @NonNull
  public static GameAdapterHomFragDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_adapter_hom_frag_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameAdapterHomFragDoubleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // The labelled block replaces thirteen separate throw sites. Any null lookup jumps to the
    // shared error path below with id still holding the ID that failed.
    missingId: {
      id = R.id.ivAvatar;
      // The generic result is cast to the local's type on assignment. A view with this ID but a
      // different class, such as a plain ImageView where RoundedImageView is expected, throws
      // ClassCastException instead of being reported as missing.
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

      id = R.id.ivJoin;
      ImageView ivJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivJoin == null) {
        break missingId;
      }

      id = R.id.ivVoiceButton;
      PlayPauseImageView ivVoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceButton == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llVoice;
      ShapeLinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      // TypewriterTextView comes from this module's kts.widget package, while the other custom
      // views come from the base widget package. Both kinds are matched by ID in the same way.
      id = R.id.ttvAnimTip;
      TypewriterTextView ttvAnimTip = ViewBindings.findChildViewById(rootView, id);
      if (ttvAnimTip == null) {
        break missingId;
      }

      id = R.id.tvCharacterName;
      TextView tvCharacterName = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvEpisodeNum;
      ShapeTextView tvEpisodeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeNum == null) {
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

      // Reached only when all thirteen lookups succeed. The root is cast here, after the lookups,
      // so a ViewGroup root of another type passes every lookup and fails only at this cast.
      return new GameAdapterHomFragDoubleBinding((ConstraintLayout) rootView, ivAvatar, ivBg,
          ivGameCharacter, ivJoin, ivVoiceButton, llContent, llVoice, ttvAnimTip, tvCharacterName,
          tvContent, tvEpisodeNum, tvVoiceTime, vavVoiceAnim);
    }
    // id is always assigned before any break, so the name resolved here belongs to the first view
    // found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
