/*
 * Binds layout_my_game_logs_item, whose ConstraintLayout root also serves as the layoutLogs field,
 * alongside a RoundedImageView and two TextViews. bind looks up the three children by id and takes
 * layoutLogs from the root with no lookup. It builds the instance only if all three children
 * exist.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.dornelia.base.widget.RoundedImageView;

public final class LayoutMyGameLogsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgItemLogs;

  /**
   * This is the same object as rootView, so changes made through layoutLogs and through getRoot()
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout layoutLogs;

  @NonNull
  public final TextView tvItemDatetime;

  @NonNull
  public final TextView tvItemNickname;

  private LayoutMyGameLogsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgItemLogs, @NonNull ConstraintLayout layoutLogs,
      @NonNull TextView tvItemDatetime, @NonNull TextView tvItemNickname) {
    this.rootView = rootView;
    this.imgItemLogs = imgItemLogs;
    this.layoutLogs = layoutLogs;
    this.tvItemDatetime = tvItemDatetime;
    this.tvItemNickname = tvItemNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyGameLogsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyGameLogsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView attaches when asked and needs a non-null parent
    // then.
    View root = inflater.inflate(R.layout.layout_my_game_logs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyGameLogsItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.img_item_logs;
      RoundedImageView imgItemLogs = ViewBindings.findChildViewById(rootView, id);
      if (imgItemLogs == null) {
        break missingId;
      }

      // Taken from the root directly rather than looked up, because findChildViewById checks only
      // the root's descendants.
      ConstraintLayout layoutLogs = (ConstraintLayout) rootView;

      // Lookup order is img_item_logs, then tv_item_datetime, then tv_item_nickname, and the first
      // absent one is the id reported.
      id = R.id.tv_item_datetime;
      TextView tvItemDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDatetime == null) {
        break missingId;
      }

      id = R.id.tv_item_nickname;
      TextView tvItemNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNickname == null) {
        break missingId;
      }

      // This cast cannot fail here, because the same cast for layoutLogs already succeeded above.
      return new LayoutMyGameLogsItemBinding((ConstraintLayout) rootView, imgItemLogs, layoutLogs,
          tvItemDatetime, tvItemNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
