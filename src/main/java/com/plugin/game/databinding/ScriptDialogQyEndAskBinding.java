/*
 * Binds the views of the script_dialog_qy_end_ask layout to typed final fields, with a
 * ConstraintLayout as root. inflate builds the tree from the layout, optionally adds it to a
 * parent, and then passes the root to bind. bind looks up body, title, tv_cancel, tv_ok, tv_prompt
 * and tv_wait in that order. It builds the instance only when every one is found, and otherwise
 * throws naming the first missing id. The fields are final and set once in the private
 * constructor, so a binding always refers to the views of the one tree it was bound to.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.dornelia.base.widget.shape.ShapeConstraintLayout;
import com.dornelia.base.widget.shape.ShapeTextView;

public final class ScriptDialogQyEndAskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout body;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ShapeTextView tvCancel;

  /**
   * tvOk is typed as a plain TextView, unlike the other text fields, so only TextView members are
   * available without a cast.
   */
  @NonNull
  public final TextView tvOk;

  @NonNull
  public final AppCompatTextView tvPrompt;

  @NonNull
  public final ShapeTextView tvWait;

  private ScriptDialogQyEndAskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout body, @NonNull AppCompatTextView title,
      @NonNull ShapeTextView tvCancel, @NonNull TextView tvOk,
      @NonNull AppCompatTextView tvPrompt, @NonNull ShapeTextView tvWait) {
    this.rootView = rootView;
    this.body = body;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvPrompt = tvPrompt;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptDialogQyEndAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptDialogQyEndAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view. Attachment happens only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.script_dialog_qy_end_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptDialogQyEndAskBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched for, so a break out of this block reports exactly the
    // view that was not found.
    missingId: {
      id = R.id.body;
      ShapeConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      AppCompatTextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      ShapeTextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all lookups have succeeded. A root of
      // another type throws ClassCastException instead of the missing-view error.
      return new ScriptDialogQyEndAskBinding((ConstraintLayout) rootView, body, title, tvCancel,
          tvOk, tvPrompt, tvWait);
    }
    // The message uses the full resource name of the last id tried, for example one ending in
    // id/tv_wait when only tv_wait is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
