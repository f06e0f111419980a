/*
 * Holds the three buttons of the script_pop_game_setting layout, whose root is a plain
 * ConstraintLayout. inflate creates the layout and delegates to bind. bind finds each button by id
 * in order and builds the holder only when all three exist. Otherwise it throws a
 * NullPointerException naming the first absent one.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

public final class ScriptPopGameSettingBinding implements ViewBinding {
  /**
   * Layout root. It is cast only in the constructor call, after every button has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOutGame;

  @NonNull
  public final AppCompatButton btnSmallGame;

  @NonNull
  public final AppCompatButton btnUnPublish;

  private ScriptPopGameSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOutGame, @NonNull AppCompatButton btnSmallGame,
      @NonNull AppCompatButton btnUnPublish) {
    this.rootView = rootView;
    this.btnOutGame = btnOutGame;
    this.btnSmallGame = btnSmallGame;
    this.btnUnPublish = btnUnPublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptPopGameSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent. The root's layout_* attributes are then not resolved, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptPopGameSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps root as the inflated view. When requested, attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.script_pop_game_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptPopGameSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking it up, so a break leaves id naming the missing
    // button.
    missingId: {
      id = R.id.btn_out_game;
      // A view with this id that is not an AppCompatButton throws ClassCastException on
      // assignment.
      AppCompatButton btnOutGame = ViewBindings.findChildViewById(rootView, id);
      if (btnOutGame == null) {
        break missingId;
      }

      id = R.id.btn_small_game;
      AppCompatButton btnSmallGame = ViewBindings.findChildViewById(rootView, id);
      if (btnSmallGame == null) {
        break missingId;
      }

      id = R.id.btn_un_publish;
      AppCompatButton btnUnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnUnPublish == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ScriptPopGameSettingBinding((ConstraintLayout) rootView, btnOutGame, btnSmallGame,
          btnUnPublish);
    }
    // Example: if btn_un_publish is absent, id holds R.id.btn_un_publish and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
