/*
 * Wraps the activity_edit_sign_ature layout in an object with typed references to its submit
 * button, text input field, shared title bar and four text views. Either inflate overload builds
 * the view tree and hands its root to bind. bind resolves the seven ids in a fixed order and
 * builds the object only when all of them are present. If one is missing, it throws and names the
 * first absent id, so callers never see a half-filled binding.
 */
package com.dornelia.mine.databinding;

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
import com.dornelia.mine.R;

public final class ActivityEditSignAtureBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts to ConstraintLayout, so a layout with another root
   * type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etInputUsername;

  /**
   * Binding of the included title layout, created only after R.id.title is found under the root.
   */
  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintItem;

  @NonNull
  public final TextView tvHintItem1;

  @NonNull
  public final TextView tvNumber;

  private ActivityEditSignAtureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull EditText etInputUsername,
      @NonNull ScriptLayoutAutoTitleBinding title, @NonNull TextView tvHint,
      @NonNull TextView tvHintItem, @NonNull TextView tvHintItem1, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInputUsername = etInputUsername;
    this.title = title;
    this.tvHint = tvHint;
    this.tvHintItem = tvHintItem;
    this.tvHintItem1 = tvHintItem1;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSignAtureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSignAtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attach is
    // false, so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_edit_sign_ature, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSignAtureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run top to bottom and each null breaks out with id still set, so the order of these
    // steps decides which id an error reports.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_input_username;
      EditText etInputUsername = ViewBindings.findChildViewById(rootView, id);
      if (etInputUsername == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title lookup must succeed before the nested bind runs; that bind receives the found
      // view as its own root.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_item;
      TextView tvHintItem = ViewBindings.findChildViewById(rootView, id);
      if (tvHintItem == null) {
        break missingId;
      }

      id = R.id.tv_hint_item1;
      TextView tvHintItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHintItem1 == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point; only the root cast can still fail here.
      return new ActivityEditSignAtureBinding((ConstraintLayout) rootView, btnSubmit, etInputUsername,
          binding_title, tvHint, tvHintItem, tvHintItem1, tvNumber);
    }
    // Turns the numeric id into its resource name, e.g. a missing tv_number produces a message
    // ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
