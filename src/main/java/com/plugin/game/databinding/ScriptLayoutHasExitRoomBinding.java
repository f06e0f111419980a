/*
 * Binds the script_layout_has_exit_room layout to ten typed public fields. The root is a
 * ConstraintLayout whose children include image views, a CircleImageView, a PlayPauseImageView,
 * text views, a ScriptTagView and a LinearLayout. inflate builds the tree and passes the root to
 * bind. bind resolves nine child ids in turn and uses the root itself for roomBody, so roomBody
 * and getRoot return the same view. The instance is built only when every lookup succeeds;
 * otherwise a NullPointerException names the first id not found.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.views.CircleImageView;
import com.plugin.game.R;
import com.plugin.game.views.ScriptTagView;
import com.dornelia.base.widget.PlayPauseImageView;
import com.dornelia.base.widget.shape.ShapeTextView;

public final class ScriptLayoutHasExitRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView characterHeader;

  @NonNull
  public final CircleImageView ivPlayerHeader;

  @NonNull
  public final PlayPauseImageView ivPlayerStatus;

  @NonNull
  public final AppCompatImageView ivVoice;

  /**
   * Holds the same object as rootView, because bind assigns it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout roomBody;

  @NonNull
  public final ScriptTagView tags;

  @NonNull
  public final ShapeTextView tvAudioTimer;

  @NonNull
  public final AppCompatTextView tvPlayerName;

  @NonNull
  public final LinearLayout tvPlayerVoice;

  @NonNull
  public final AppCompatImageView tvSexAge;

  private ScriptLayoutHasExitRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView characterHeader, @NonNull CircleImageView ivPlayerHeader,
      @NonNull PlayPauseImageView ivPlayerStatus, @NonNull AppCompatImageView ivVoice,
      @NonNull ConstraintLayout roomBody, @NonNull ScriptTagView tags,
      @NonNull ShapeTextView tvAudioTimer, @NonNull AppCompatTextView tvPlayerName,
      @NonNull LinearLayout tvPlayerVoice, @NonNull AppCompatImageView tvSexAge) {
    this.rootView = rootView;
    this.characterHeader = characterHeader;
    this.ivPlayerHeader = ivPlayerHeader;
    this.ivPlayerStatus = ivPlayerStatus;
    this.ivVoice = ivVoice;
    this.roomBody = roomBody;
    this.tags = tags;
    this.tvAudioTimer = tvAudioTimer;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerVoice = tvPlayerVoice;
    this.tvSexAge = tvSexAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptLayoutHasExitRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptLayoutHasExitRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets LayoutInflater build layout params from it
    // without adding the view; the addView below does the attaching, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.script_layout_has_exit_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptLayoutHasExitRoomBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Nine child lookups run in order before the constructor, and the first null breaks out with
    // id unchanged. For example, a missing iv_voice leaves id as R.id.iv_voice, and tags and every
    // later id are never checked.
    missingId: {
      id = R.id.character_header;
      AppCompatImageView characterHeader = ViewBindings.findChildViewById(rootView, id);
      if (characterHeader == null) {
        break missingId;
      }

      id = R.id.iv_player_header;
      CircleImageView ivPlayerHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerHeader == null) {
        break missingId;
      }

      id = R.id.iv_player_status;
      PlayPauseImageView ivPlayerStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerStatus == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      AppCompatImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById searches only beneath the given view
      // and would not return the root itself. No id is assigned for this step, so it can never be
      // the one reported as missing; a non-ConstraintLayout root fails this cast with a
      // ClassCastException.
      ConstraintLayout roomBody = (ConstraintLayout) rootView;

      id = R.id.tags;
      ScriptTagView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tv_audio_timer;
      ShapeTextView tvAudioTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTimer == null) {
        break missingId;
      }

      id = R.id.tv_player_name;
      AppCompatTextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_player_voice;
      LinearLayout tvPlayerVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerVoice == null) {
        break missingId;
      }

      id = R.id.tv_sex_age;
      // tv_sex_age is bound as an AppCompatImageView; a view of another class with this id fails
      // the implicit cast here instead of breaking out.
      AppCompatImageView tvSexAge = ViewBindings.findChildViewById(rootView, id);
      if (tvSexAge == null) {
        break missingId;
      }

      // rootView and roomBody are passed as the same object, so changes made through either field
      // affect one view.
      return new ScriptLayoutHasExitRoomBinding((ConstraintLayout) rootView, characterHeader,
          ivPlayerHeader, ivPlayerStatus, ivVoice, roomBody, tags, tvAudioTimer, tvPlayerName,
          tvPlayerVoice, tvSexAge);
    }
    // Reached only by a break, so id is the first id whose lookup returned null, and
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
