/*
 * Binds the activity_login_invite_code layout: the root ConstraintLayout plus an EditText and
 * three TextViews held as public final fields. inflate creates the view tree and ends in bind,
 * which finds the four children by id one after another. A binding is built only when every one of
 * them exists under the root; otherwise bind throws with the resource name of the first one
 * absent.
 */
package com.dornelia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.login.R;

public final class ActivityLoginInviteCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final TextView etUsername;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final TextView tvSubmit;

  private ActivityLoginInviteCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputCode, @NonNull TextView etUsername, @NonNull TextView tvNameHint,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etInputCode = etInputCode;
    this.etUsername = etUsername;
    this.tvNameHint = tvNameHint;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root is inflated detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityLoginInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginInviteCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_input_code;
      // findChildViewById is generic, so the type of each view comes from the local variable. A
      // view with this id of another class fails with ClassCastException at the assignment.
      EditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.et_username;
      TextView etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      TextView tvNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast of rootView fails with ClassCastException if bind is given a root that is not a
      // ConstraintLayout.
      return new ActivityLoginInviteCodeBinding((ConstraintLayout) rootView, etInputCode,
          etUsername, tvNameHint, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
