/*
 * Gives typed access to the views of one inflated layout: a rounded logo image and two text views
 * inside a ConstraintLayout root. Both inflate methods end in bind, and bind can also be called on
 * a view that already exists. bind looks up each child by ID and throws on the first one it cannot
 * find. The root view is held twice, as the private rootView and as the public layoutScript field,
 * so both refer to the same object.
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

import com.dornelia.base.widget.RoundedImageView;
import com.dornelia.mine.R;

public final class LayoutMyScriptMoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgItemLogs;

  @NonNull
  public final ConstraintLayout layoutScript;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private LayoutMyScriptMoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgItemLogs, @NonNull ConstraintLayout layoutScript,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgItemLogs = imgItemLogs;
    this.layoutScript = layoutScript;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes have no parent to build LayoutParams from,
   * so use the three-argument form when the container is known.
   */
  @NonNull
  public static LayoutMyScriptMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyScriptMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout's own root and not the
    // parent; bind needs that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_my_script_more_item, parent, false);
    // attachToParent true needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyScriptMoreItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.img_item_logs;
      RoundedImageView imgItemLogs = ViewBindings.findChildViewById(rootView, id);
      if (imgItemLogs == null) {
        break missingId;
      }

      // The root itself serves as layoutScript, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before the text views are checked.
      ConstraintLayout layoutScript = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutMyScriptMoreItemBinding((ConstraintLayout) rootView, imgItemLogs,
          layoutScript, tvName, tvTime);
    }
    // id still holds the last ID tried. For example, a root that has img_item_logs and tv_name but
    // lacks tv_time is reported as missing tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
