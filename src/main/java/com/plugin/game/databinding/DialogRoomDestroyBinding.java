/*
 * Binds dialog_room_destroy: a ConstraintLayout root holding a bottom border view, a cancel
 * button, a title and a hint text view. Both inflate overloads end in bind, which resolves
 * border_btm, dialog_cancel, dialog_title and hint in that order. The first one absent stops
 * binding with a NullPointerException naming its id.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

public final class DialogRoomDestroyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View borderBtm;

  @NonNull
  public final Button dialogCancel;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView hint;

  private DialogRoomDestroyBinding(@NonNull ConstraintLayout rootView, @NonNull View borderBtm,
      @NonNull Button dialogCancel, @NonNull TextView dialogTitle, @NonNull TextView hint) {
    this.rootView = rootView;
    this.borderBtm = borderBtm;
    this.dialogCancel = dialogCancel;
    this.dialogTitle = dialogTitle;
    this.hint = hint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomDestroyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomDestroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does, and it requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_destroy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomDestroyBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // With four lookups, a missing dialog_title means border_btm and dialog_cancel were found, id
    // equals R.id.dialog_title, and hint is skipped.
    missingId: {
      id = R.id.border_btm;
      View borderBtm = ViewBindings.findChildViewById(rootView, id);
      if (borderBtm == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      Button dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The hint id name also appears in DialogJoinGameIdentityBinding; each binding resolves it
      // only beneath its own root.
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      return new DialogRoomDestroyBinding((ConstraintLayout) rootView, borderBtm, dialogCancel,
          dialogTitle, hint);
    }
    // getResourceName gives the package:type/entry form, so the message reads as the id name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
