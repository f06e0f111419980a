/*
 * Binds the room_dialog_no_premission layout, a ConstraintLayout with three AppCompatTextViews, to
 * final fields. inflate loads the layout and passes the root to bind. bind looks up dialog_cancel,
 * dialog_setting and tv_content in that order among the root's descendants. It returns a binding
 * only when all three are present; otherwise it throws, naming the first missing id.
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

public final class RoomDialogNoPremissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogCancel;

  @NonNull
  public final AppCompatTextView dialogSetting;

  @NonNull
  public final AppCompatTextView tvContent;

  private RoomDialogNoPremissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogCancel, @NonNull AppCompatTextView dialogSetting,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogSetting = dialogSetting;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDialogNoPremissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDialogNoPremissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because attaching would make the inflater return the parent instead of
    // the layout root. A true attachToParent then relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.room_dialog_no_premission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogNoPremissionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that lookup, so later lookups are skipped. If
    // both dialog_setting and tv_content are absent, only dialog_setting is named.
    missingId: {
      id = R.id.dialog_cancel;
      AppCompatTextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_setting;
      AppCompatTextView dialogSetting = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetting == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The three text views share one type, so argument order must follow the constructor's
      // parameters, or fields would silently hold the wrong views.
      return new RoomDialogNoPremissionBinding((ConstraintLayout) rootView, dialogCancel,
          dialogSetting, tvContent);
    }
    // The message joins a fixed prefix with the full resource name, which ends in id/ and the
    // entry name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
