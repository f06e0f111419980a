/*
 * Binds the birthday-editing layout to typed fields: a submit view, a RelativeLayout container, a
 * nested title binding and a date text view. inflate inflates the layout, adds it to the parent
 * when asked, and then calls bind. bind looks up each child in order, binds the title child as its
 * own nested binding, and returns the instance. If any child is absent, it throws a
 * NullPointerException naming the first id not found.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.dornelia.mine.R;

public final class ActivityEditBirthdayBinding implements ViewBinding {
  /**
   * This field backs getRoot, and bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Held as a RelativeLayout container, not as an input widget.
   */
  @NonNull
  public final RelativeLayout etInputBirthday;

  /**
   * A nested binding built from the title child, so that child's views are reached through it.
   */
  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  @NonNull
  public final TextView tvDatetime;

  /**
   * Private, so instances come only from bind after all four children are found.
   */
  private ActivityEditBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull RelativeLayout etInputBirthday,
      @NonNull ScriptLayoutAutoTitleBinding title, @NonNull TextView tvDatetime) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInputBirthday = etInputBirthday;
    this.title = title;
    this.tvDatetime = tvDatetime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters that would come from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand when asked, so bind gets
    // the layout root either way. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBirthdayBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so the failure message can name it.
    int id;
    // A failed lookup breaks out of this block to the throw below. A full pass returns from inside
    // it.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_input_birthday;
      RelativeLayout etInputBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etInputBirthday == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View because it is wrapped in its own binding on the next step.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after the title child is found, so the nested bind receives a non-null view.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_datetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ActivityEditBirthdayBinding((ConstraintLayout) rootView, btnSubmit,
          etInputBirthday, binding_title, tvDatetime);
    }
    // Example: if tv_datetime is absent, id still holds R.id.tv_datetime, and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
