/*
 * Binds the room setting layout: one of the inflate methods, or bind on an existing tree, locates
 * the six text buttons and a top line by id and wraps them together with the root. It fails with a
 * NullPointerException naming the first absent id. The root itself serves as settingBody, so
 * rootView and settingBody always hold the same ConstraintLayout.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

public final class ScriptLayoutRoomSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnDissolution;

  @NonNull
  public final AppCompatTextView btnExitSave;

  @NonNull
  public final AppCompatTextView btnMin;

  @NonNull
  public final AppCompatTextView btnOutGame;

  @NonNull
  public final AppCompatTextView btnPublish;

  @NonNull
  public final AppCompatTextView btnUnPublish;

  @NonNull
  public final ConstraintLayout settingBody;

  @NonNull
  public final View topLine;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private ScriptLayoutRoomSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnDissolution, @NonNull AppCompatTextView btnExitSave,
      @NonNull AppCompatTextView btnMin, @NonNull AppCompatTextView btnOutGame,
      @NonNull AppCompatTextView btnPublish, @NonNull AppCompatTextView btnUnPublish,
      @NonNull ConstraintLayout settingBody, @NonNull View topLine) {
    this.rootView = rootView;
    this.btnDissolution = btnDissolution;
    this.btnExitSave = btnExitSave;
    this.btnMin = btnMin;
    this.btnOutGame = btnOutGame;
    this.btnPublish = btnPublish;
    this.btnUnPublish = btnUnPublish;
    this.settingBody = settingBody;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptLayoutRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptLayoutRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when attachToParent is true the root is added
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.script_layout_room_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptLayoutRoomSettingBinding bind(@NonNull View rootView) {
    int id;
    // The normal exit from this labeled block is the return; every break carries the current id to
    // the exception after it.
    missingId: {
      id = R.id.btn_dissolution;
      AppCompatTextView btnDissolution = ViewBindings.findChildViewById(rootView, id);
      if (btnDissolution == null) {
        // Stops at the first absent view; later ids are not checked.
        break missingId;
      }

      id = R.id.btn_exit_save;
      AppCompatTextView btnExitSave = ViewBindings.findChildViewById(rootView, id);
      if (btnExitSave == null) {
        break missingId;
      }

      id = R.id.btn_min;
      AppCompatTextView btnMin = ViewBindings.findChildViewById(rootView, id);
      if (btnMin == null) {
        break missingId;
      }

      id = R.id.btn_out_game;
      AppCompatTextView btnOutGame = ViewBindings.findChildViewById(rootView, id);
      if (btnOutGame == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      AppCompatTextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.btn_un_publish;
      AppCompatTextView btnUnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnUnPublish == null) {
        break missingId;
      }

      // The root is used as settingBody through a cast, which throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout settingBody = (ConstraintLayout) rootView;

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new ScriptLayoutRoomSettingBinding((ConstraintLayout) rootView, btnDissolution,
          btnExitSave, btnMin, btnOutGame, btnPublish, btnUnPublish, settingBody, topLine);
    }
    // If btn_min and top_line are both absent, id still holds btn_min when the break happens, so
    // only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
