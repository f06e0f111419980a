/*
 * Binds the activity_login_other_info layout: six child views and an included title section under
 * a ConstraintLayout root. inflate produces the tree and passes it to bind, which resolves the
 * seven ids in order and throws with the name of the first absent id. The title id is not kept as
 * a plain view: its view is passed to ScriptLayoutAutoTitleBinding.bind, and that nested binding
 * is what the title field holds. Callers reach the title's children through it.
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

import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.common.script.views.CircleImageView;
import com.dornelia.login.R;

public final class ActivityLoginOtherInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editBirthDay;

  @NonNull
  public final EditText editNickName;

  @NonNull
  public final TextView etUsername;

  @NonNull
  public final CircleImageView imgHeader;

  /**
   * Holds a nested binding for the included title layout rather than the view itself; bind builds
   * it from the view found under R.id.title.
   */
  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final TextView tvNext;

  private ActivityLoginOtherInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editBirthDay, @NonNull EditText editNickName,
      @NonNull TextView etUsername, @NonNull CircleImageView imgHeader,
      @NonNull ScriptLayoutAutoTitleBinding title, @NonNull TextView tvNameHint,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.editBirthDay = editBirthDay;
    this.editNickName = editNickName;
    this.etUsername = etUsername;
    this.imgHeader = imgHeader;
    this.title = title;
    this.tvNameHint = tvNameHint;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. When attachToParent is true the next step adds it, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_login_other_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOtherInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_birth_day;
      TextView editBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (editBirthDay == null) {
        break missingId;
      }

      id = R.id.edit_nick_name;
      EditText editNickName = ViewBindings.findChildViewById(rootView, id);
      if (editNickName == null) {
        break missingId;
      }

      id = R.id.et_username;
      TextView etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.img_header;
      // The lookup returns whatever view has img_header; if it is not a CircleImageView, the
      // assignment throws ClassCastException instead of the missing-view error.
      CircleImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only reached once the title view exists, so the nested bind gets a non-null root. Any
      // exception it raises propagates out of this bind unchanged.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_name_hint;
      TextView tvNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityLoginOtherInfoBinding((ConstraintLayout) rootView, editBirthDay,
          editNickName, etUsername, imgHeader, binding_title, tvNameHint, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
