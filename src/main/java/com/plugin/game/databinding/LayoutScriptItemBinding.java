/*
 * Binds the layout_script_item layout, whose root is a LinearLayout, to an image field, a title
 * text field and selectItem, which is the root itself. inflate loads the layout and gives the root
 * to bind. bind finds iv_title and tv_title among the root's descendants and throws, naming the
 * first one missing.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.views.RadiusImageView;
import com.plugin.game.R;

public final class LayoutScriptItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusImageView ivTitle;

  @NonNull
  public final LinearLayout selectItem;

  @NonNull
  public final TextView tvTitle;

  private LayoutScriptItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusImageView ivTitle, @NonNull LinearLayout selectItem,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.selectItem = selectItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScriptItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScriptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root that bind expects.
    // Attaching is done afterwards by addView on a non-null parent.
    View root = inflater.inflate(R.layout.layout_script_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScriptItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_title;
      RadiusImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // selectItem is the root itself, so it is taken by cast rather than looked up.
      // findChildViewById skips the view it starts from and would never match the root's own id. A
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout selectItem = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView fills both the private root and selectItem, so getRoot() and selectItem return
      // the same object.
      return new LayoutScriptItemBinding((LinearLayout) rootView, ivTitle, selectItem, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
