/*
 * Binds the dialog_audio_change layout: a root ConstraintLayout also exposed as body, an inner
 * clChangeBg layout, two AppCompatTextViews and two SeekBars. bind finds the five children in
 * order and throws with the resource name of the first missing one. inflate only adds the choice
 * of parent and attachment.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

public final class DialogAudioChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final ConstraintLayout clChangeBg;

  @NonNull
  public final AppCompatTextView music;

  @NonNull
  public final AppCompatTextView phone;

  @NonNull
  public final SeekBar sbSpeak;

  @NonNull
  public final SeekBar sbV;

  private DialogAudioChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout body, @NonNull ConstraintLayout clChangeBg,
      @NonNull AppCompatTextView music, @NonNull AppCompatTextView phone,
      @NonNull SeekBar sbSpeak, @NonNull SeekBar sbV) {
    this.rootView = rootView;
    this.body = body;
    this.clChangeBg = clChangeBg;
    this.music = music;
    this.phone = phone;
    this.sbSpeak = sbSpeak;
    this.sbV = sbV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, layout parameters come from it, while attachment is left to addView.
    View root = inflater.inflate(R.layout.dialog_audio_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Taken from the root before any lookup, so a root that is not a ConstraintLayout fails here
      // with a cast error, not a missing-ID error.
      ConstraintLayout body = (ConstraintLayout) rootView;

      id = R.id.cl_change_bg;
      ConstraintLayout clChangeBg = ViewBindings.findChildViewById(rootView, id);
      if (clChangeBg == null) {
        break missingId;
      }

      id = R.id.music;
      AppCompatTextView music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.sb_speak;
      SeekBar sbSpeak = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeak == null) {
        break missingId;
      }

      id = R.id.sb_v;
      SeekBar sbV = ViewBindings.findChildViewById(rootView, id);
      if (sbV == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; it is the same object as body.
      return new DialogAudioChangeBinding((ConstraintLayout) rootView, body, clChangeBg, music,
          phone, sbSpeak, sbV);
    }
    // Reached only through a break, with id set to the lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
