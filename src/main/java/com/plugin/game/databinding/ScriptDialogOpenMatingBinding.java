/*
 * Binds the views of the script_dialog_open_mating layout to typed final fields, so callers reach
 * them without repeated lookups. An instance comes either from inflate, which builds the view tree
 * from the layout and passes its root to bind, or from bind called directly on a tree that already
 * exists. bind finds each required child by id in a fixed order and builds the instance only when
 * all of them are present. Otherwise it throws an exception naming the first id it could not find.
 * The root FrameLayout is exposed through getRoot and also through the out field.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.dornelia.base.widget.shape.ShapeTextView;

public final class ScriptDialogOpenMatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout body;

  /**
   * This is the same FrameLayout object as rootView, because bind assigns the cast root to it
   * instead of looking up a child.
   */
  @NonNull
  public final FrameLayout out;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvMan;

  @NonNull
  public final AppCompatTextView tvPrompt;

  @NonNull
  public final ShapeTextView tvWm;

  private ScriptDialogOpenMatingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout body,
      @NonNull FrameLayout out, @NonNull TextView tvAll, @NonNull ShapeTextView tvCancel,
      @NonNull ShapeTextView tvMan, @NonNull AppCompatTextView tvPrompt,
      @NonNull ShapeTextView tvWm) {
    this.rootView = rootView;
    this.body = body;
    this.out = out;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvMan = tvMan;
    this.tvPrompt = tvPrompt;
    this.tvWm = tvWm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptDialogOpenMatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container, and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptDialogOpenMatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it supplies layout params without the view
    // being added. The explicit addView then attaches the view only when asked. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.script_dialog_open_mating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptDialogOpenMatingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id at the view that was missing.
    // For example, if body and tv_all exist but tv_cancel does not, the message names tv_cancel.
    missingId: {
      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout out = (FrameLayout) rootView;

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_man;
      ShapeTextView tvMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      AppCompatTextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_wm;
      ShapeTextView tvWm = ViewBindings.findChildViewById(rootView, id);
      if (tvWm == null) {
        break missingId;
      }

      return new ScriptDialogOpenMatingBinding((FrameLayout) rootView, body, out, tvAll, tvCancel,
          tvMan, tvPrompt, tvWm);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, which makes the
    // error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
