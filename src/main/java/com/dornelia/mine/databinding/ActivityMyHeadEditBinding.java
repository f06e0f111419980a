/*
 * Binds the activity_my_head_edit layout, giving typed access to a CircleImageView, the shared
 * title header and a TextView. inflate produces the view tree and bind resolves the three required
 * children by ID. The nested title binding is built between the other two lookups, so the header
 * is already bound before tv_make is checked.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.common.script.views.CircleImageView;
import com.dornelia.mine.R;

public final class ActivityMyHeadEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView, so a view of another class at img_header fails with
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final CircleImageView imgHeader;

  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  @NonNull
  public final TextView tvMake;

  private ActivityMyHeadEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgHeader, @NonNull ScriptLayoutAutoTitleBinding title,
      @NonNull TextView tvMake) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.title = title;
    this.tvMake = tvMake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHeadEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller is responsible for placing the
    // returned root in a window or view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHeadEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_head_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHeadEditBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_header;
      CircleImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_make;
      TextView tvMake = ViewBindings.findChildViewById(rootView, id);
      if (tvMake == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null; the root cast still throws
      // ClassCastException unless the root is a ConstraintLayout.
      return new ActivityMyHeadEditBinding((ConstraintLayout) rootView, imgHeader, binding_title,
          tvMake);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
