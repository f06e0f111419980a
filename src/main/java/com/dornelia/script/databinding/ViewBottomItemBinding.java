/*
 * Binds the four child views of the view_bottom_item layout, two images and two texts, to typed
 * fields. Both inflate overloads end in bind, and bind either returns a binding with every view
 * present or throws.
 */
package com.dornelia.script.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.script.R;

public final class ViewBottomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlower;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnread;

  /**
   * Only bind calls this, after all four views were found.
   */
  private ViewBottomItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFlower,
      @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.ivFlower = ivFlower;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that attaching stays under this method's control; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.view_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that on a break it names the first missing view, checked in
    // the order ivFlower, ivIcon, tvName, tvUnread.
    missingId: {
      id = R.id.ivFlower;
      ImageView ivFlower = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      return new ViewBottomItemBinding((ConstraintLayout) rootView, ivFlower, ivIcon, tvName,
          tvUnread);
    }
    // Turns the numeric ID into its resource name so the thrown message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
