/*
 * Wraps the dialog_collect_image_item layout so callers reach its image, inner LinearLayout and
 * three text views as typed fields instead of repeated id lookups. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up each required child in a fixed
 * order and builds the instance only when every one is present. The root must be a
 * ConstraintLayout and also serves as layoutCollectImageItem, so that field and rootView are the
 * same object.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

public final class DialogCollectImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollectImage;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child with this id.
   */
  @NonNull
  public final ConstraintLayout layoutCollectImageItem;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeftContent;

  @NonNull
  public final TextView tvRightContent;

  private DialogCollectImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCollectImage, @NonNull ConstraintLayout layoutCollectImageItem,
      @NonNull LinearLayout linear, @NonNull TextView tvContent, @NonNull TextView tvLeftContent,
      @NonNull TextView tvRightContent) {
    this.rootView = rootView;
    this.ivCollectImage = ivCollectImage;
    this.layoutCollectImageItem = layoutCollectImageItem;
    this.linear = linear;
    this.tvContent = tvContent;
    this.tvLeftContent = tvLeftContent;
    this.tvRightContent = tvRightContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching; the attach happens below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_collect_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectImageItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The first null lookup ends the block. For example, if tv_content is absent, ivCollectImage
    // and linear were already found, id equals R.id.tv_content at the throw, and the last two
    // lookups never run.
    missingId: {
      id = R.id.iv_collect_image;
      ImageView ivCollectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectImage == null) {
        break missingId;
      }

      ConstraintLayout layoutCollectImageItem = (ConstraintLayout) rootView;

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left_content;
      TextView tvLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftContent == null) {
        break missingId;
      }

      id = R.id.tv_right_content;
      TextView tvRightContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRightContent == null) {
        break missingId;
      }

      return new DialogCollectImageItemBinding((ConstraintLayout) rootView, ivCollectImage,
          layoutCollectImageItem, linear, tvContent, tvLeftContent, tvRightContent);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_content yields a
    // message ending in id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
