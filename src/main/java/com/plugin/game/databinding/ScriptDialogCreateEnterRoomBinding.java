/*
 * Wraps the script_dialog_create_enter_room layout, whose root must be a ConstraintLayout, and
 * exposes one child, a LottieAnimationView under R.id.lottie. inflate builds the tree and
 * delegates to bind, which returns a binding only when that view is found and otherwise throws a
 * NullPointerException naming the id.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.plugin.game.R;

public final class ScriptDialogCreateEnterRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottie;

  private ScriptDialogCreateEnterRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottie) {
    this.rootView = rootView;
    this.lottie = lottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptDialogCreateEnterRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptDialogCreateEnterRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since attaching is done by addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.script_dialog_create_enter_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptDialogCreateEnterRoomBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // Reached only with a non-null lottie; the cast fails with ClassCastException if the layout
      // root is of another type.
      return new ScriptDialogCreateEnterRoomBinding((ConstraintLayout) rootView, lottie);
    }
    // With a single lookup, id can only be R.id.lottie here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
