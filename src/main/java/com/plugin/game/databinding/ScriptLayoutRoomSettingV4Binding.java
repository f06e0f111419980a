/*
 * Binds the v4 room setting layout, whose ShapeConstraintLayout root also serves as settingBody,
 * and looks up two image buttons and two text views by id. Both inflate overloads route into bind,
 * which throws a NullPointerException naming the first id it cannot find.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.dornelia.base.widget.shape.ShapeConstraintLayout;

public final class ScriptLayoutRoomSettingV4Binding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnMin;

  @NonNull
  public final AppCompatImageView btnOutGame;

  @NonNull
  public final AppCompatTextView exit;

  @NonNull
  public final AppCompatTextView min;

  @NonNull
  public final ShapeConstraintLayout settingBody;

  private ScriptLayoutRoomSettingV4Binding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView btnMin, @NonNull AppCompatImageView btnOutGame,
      @NonNull AppCompatTextView exit, @NonNull AppCompatTextView min,
      @NonNull ShapeConstraintLayout settingBody) {
    this.rootView = rootView;
    this.btnMin = btnMin;
    this.btnOutGame = btnOutGame;
    this.exit = exit;
    this.min = min;
    this.settingBody = settingBody;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    // Returns the narrower ShapeConstraintLayout type as a covariant override of the ViewBinding
    // method.
    return rootView;
  }

  @NonNull
  public static ScriptLayoutRoomSettingV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptLayoutRoomSettingV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.script_layout_room_setting_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptLayoutRoomSettingV4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_min;
      // The generic lookup casts to AppCompatImageView, so a view with this id of another class
      // throws ClassCastException instead of reaching the missing-id message.
      AppCompatImageView btnMin = ViewBindings.findChildViewById(rootView, id);
      if (btnMin == null) {
        break missingId;
      }

      id = R.id.btn_out_game;
      AppCompatImageView btnOutGame = ViewBindings.findChildViewById(rootView, id);
      if (btnOutGame == null) {
        break missingId;
      }

      id = R.id.exit;
      AppCompatTextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.min;
      AppCompatTextView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      // The root doubles as settingBody with no lookup; the cast fails with ClassCastException if
      // the root is a different class.
      ShapeConstraintLayout settingBody = (ShapeConstraintLayout) rootView;

      return new ScriptLayoutRoomSettingV4Binding((ShapeConstraintLayout) rootView, btnMin,
          btnOutGame, exit, min, settingBody);
    }
    // id holds the last value assigned before the break; for example, R.id.exit when btn_min and
    // btn_out_game were found but exit was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
