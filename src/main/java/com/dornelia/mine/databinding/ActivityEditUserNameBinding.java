/*
 * Wraps the activity_edit_user_name layout in an object with typed references to its submit
 * button, text input, shared title bar and three hint text views. Either inflate overload builds
 * the tree and passes the root to bind. bind resolves six ids in a fixed order and either fills
 * every field through the private constructor or throws, naming the first missing id.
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

public final class ActivityEditUserNameBinding implements ViewBinding {
  /**
   * Root view exposed through getRoot; it must be a ConstraintLayout because bind casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etInputUsername;

  /**
   * Child binding of the included title layout, created from the view found under R.id.title.
   */
  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintItem;

  @NonNull
  public final TextView tvHintItem1;

  private ActivityEditUserNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull EditText etInputUsername,
      @NonNull ScriptLayoutAutoTitleBinding title, @NonNull TextView tvHint,
      @NonNull TextView tvHintItem, @NonNull TextView tvHintItem1) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInputUsername = etInputUsername;
    this.title = title;
    this.tvHint = tvHint;
    this.tvHintItem = tvHintItem;
    this.tvHintItem1 = tvHintItem1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the layout root itself; the parent argument
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_edit_user_name, parent, false);
    // Callers passing true must also pass a parent, or addView fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw.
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
      // The title view is already known to be non-null here; any checks on its inner views belong
      // to the nested binding's bind.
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

      // All six views were found; a non-ConstraintLayout root would still throw ClassCastException
      // at this cast.
      return new ActivityEditUserNameBinding((ConstraintLayout) rootView, btnSubmit, etInputUsername,
          binding_title, tvHint, tvHintItem, tvHintItem1);
    }
    // E.g. a layout without tv_hint_item1 passes the first five lookups, and the exception names
    // tv_hint_item1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
