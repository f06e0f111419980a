/*
 * Binds layout_my_game_archive_item, a ConstraintLayout root with two ImageViews, a
 * RadiusImageView, a RecyclerView and four TextViews, exposed as final public fields. Construction
 * goes through bind, which looks up all eight children by id in a fixed order and stops at the
 * first one missing, so a returned binding has every field set. The RecyclerView is held only as a
 * reference, and this class sets no adapter on it.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.views.RadiusImageView;
import com.plugin.game.R;

public final class LayoutMyGameArchiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcLock;

  @NonNull
  public final ImageView imgIconDelete;

  @NonNull
  public final RadiusImageView imgItemTitle;

  @NonNull
  public final RecyclerView rvArchivePartList;

  @NonNull
  public final TextView tvItemArchivesTime;

  @NonNull
  public final TextView tvItemGameTime;

  @NonNull
  public final TextView tvItemStage;

  @NonNull
  public final TextView tvItemTitle;

  private LayoutMyGameArchiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcLock, @NonNull ImageView imgIconDelete,
      @NonNull RadiusImageView imgItemTitle, @NonNull RecyclerView rvArchivePartList,
      @NonNull TextView tvItemArchivesTime, @NonNull TextView tvItemGameTime,
      @NonNull TextView tvItemStage, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.imgIcLock = imgIcLock;
    this.imgIconDelete = imgIconDelete;
    this.imgItemTitle = imgItemTitle;
    this.rvArchivePartList = rvArchivePartList;
    this.tvItemArchivesTime = tvItemArchivesTime;
    this.tvItemGameTime = tvItemGameTime;
    this.tvItemStage = tvItemStage;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyGameArchiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyGameArchiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it even though it is not attached here.
    // Attachment is done by addView below, and a true attachToParent with a null parent fails
    // there with NullPointerException.
    View root = inflater.inflate(R.layout.layout_my_game_archive_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyGameArchiveItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      // The eight lookups run in field order. If img_icon_delete and tv_item_title were both
      // missing, img_icon_delete would be reported, because the first break leaves id at that
      // value.
      id = R.id.img_ic_lock;
      ImageView imgIcLock = ViewBindings.findChildViewById(rootView, id);
      if (imgIcLock == null) {
        break missingId;
      }

      id = R.id.img_icon_delete;
      ImageView imgIconDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgIconDelete == null) {
        break missingId;
      }

      id = R.id.img_item_title;
      // findChildViewById is generic, so its result is assigned as RadiusImageView without a
      // written cast. A view of another class under this id fails here with ClassCastException,
      // not with the missing-view error.
      RadiusImageView imgItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgItemTitle == null) {
        break missingId;
      }

      id = R.id.rv_archive_part_list;
      RecyclerView rvArchivePartList = ViewBindings.findChildViewById(rootView, id);
      if (rvArchivePartList == null) {
        break missingId;
      }

      id = R.id.tv_item_archives_time;
      TextView tvItemArchivesTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemArchivesTime == null) {
        break missingId;
      }

      id = R.id.tv_item_game_time;
      TextView tvItemGameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGameTime == null) {
        break missingId;
      }

      id = R.id.tv_item_stage;
      TextView tvItemStage = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStage == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded. The cast fails if the root is not a
      // ConstraintLayout.
      return new LayoutMyGameArchiveItemBinding((ConstraintLayout) rootView, imgIcLock,
          imgIconDelete, imgItemTitle, rvArchivePartList, tvItemArchivesTime, tvItemGameTime,
          tvItemStage, tvItemTitle);
    }
    // The id is converted to its full resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
