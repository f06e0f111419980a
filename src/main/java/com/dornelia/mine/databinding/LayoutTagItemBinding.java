/*
 * Binds a layout whose LinearLayout root holds a single required text view. inflate creates the
 * view tree and calls bind, and bind can also take a view inflated elsewhere. If that text view is
 * not found, bind throws NullPointerException with its resource name.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.mine.R;

public final class LayoutTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTagItem;

  private LayoutTagItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnTagItem) {
    this.rootView = rootView;
    this.btnTagItem = btnTagItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tag_item, parent, false);
    // Adding the view only after inflating keeps root as the LinearLayout the binding needs.
    // Passing a null parent here requires attachToParent to be false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_tag_item;
      TextView btnTagItem = ViewBindings.findChildViewById(rootView, id);
      if (btnTagItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the child
      // lookup has succeeded.
      return new LayoutTagItemBinding((LinearLayout) rootView, btnTagItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
