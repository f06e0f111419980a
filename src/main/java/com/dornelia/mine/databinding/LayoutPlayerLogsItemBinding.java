/*
 * Wraps one inflated layout with typed references: a RadiusImageView and two text views for a name
 * and a date-time, inside a ConstraintLayout root. Creation goes inflate, then bind, or straight
 * to bind for a view built elsewhere. bind finds each required child by ID, and the first one it
 * cannot find becomes a NullPointerException that names it. layoutLogs is not a separate child: it
 * is the root cast to ConstraintLayout, the same object getRoot returns.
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

import com.common.script.views.RadiusImageView;
import com.dornelia.mine.R;

public final class LayoutPlayerLogsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView imgItemLogs;

  @NonNull
  public final ConstraintLayout layoutLogs;

  @NonNull
  public final TextView tvItemDatetime;

  @NonNull
  public final TextView tvItemName;

  private LayoutPlayerLogsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusImageView imgItemLogs, @NonNull ConstraintLayout layoutLogs,
      @NonNull TextView tvItemDatetime, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.imgItemLogs = imgItemLogs;
    this.layoutLogs = layoutLogs;
    this.tvItemDatetime = tvItemDatetime;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a container
   * itself, and the root's layout_ attributes are not applied until then.
   */
  @NonNull
  public static LayoutPlayerLogsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerLogsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root pointing at the layout root; when attaching, inflate would
    // return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.layout_player_logs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerLogsItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.img_item_logs;
      RadiusImageView imgItemLogs = ViewBindings.findChildViewById(rootView, id);
      if (imgItemLogs == null) {
        break missingId;
      }

      // Casting the root here means a non-ConstraintLayout root fails with ClassCastException even
      // when every child ID exists.
      ConstraintLayout layoutLogs = (ConstraintLayout) rootView;

      id = R.id.tv_item_datetime;
      TextView tvItemDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDatetime == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new LayoutPlayerLogsItemBinding((ConstraintLayout) rootView, imgItemLogs, layoutLogs,
          tvItemDatetime, tvItemName);
    }
    // When tv_item_datetime is absent, the block is left right after that lookup, so tv_item_name
    // is not checked, and the message names tv_item_datetime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
