/*
 * Wraps the activity_my_about_feed_back layout in an object with typed references to its submit
 * button, text input field and shared title bar. Either inflate overload builds the tree and
 * passes its root to bind. bind resolves the three ids in order and either stores them through the
 * private constructor or throws, naming the first one missing.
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

public final class ActivityMyAboutFeedBackBinding implements ViewBinding {
  /**
   * Root of the layout, cast to ConstraintLayout by bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  /**
   * The EditText found under R.id.et_input_username; text read from it comes from the live view,
   * not a stored value.
   */
  @NonNull
  public final EditText etInputUsername;

  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  private ActivityMyAboutFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull EditText etInputUsername,
      @NonNull ScriptLayoutAutoTitleBinding title) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInputUsername = etInputUsername;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAboutFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAboutFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attach stays false so bind gets the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_my_about_feed_back, parent, false);
    // Passing true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAboutFeedBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A failed lookup breaks out with id set to that view's id, skipping the return.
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
      // The nested bind runs only after the title view was found under the root.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      return new ActivityMyAboutFeedBackBinding((ConstraintLayout) rootView, btnSubmit, etInputUsername,
          binding_title);
    }
    // E.g. if only the title include is missing, the first two lookups pass and the message names
    // R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
