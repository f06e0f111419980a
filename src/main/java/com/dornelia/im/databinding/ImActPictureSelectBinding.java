/*
 * Binds a ConstraintLayout screen holding a RecyclerView and five TextViews, held in the fields
 * cancel, tvFinish, tvLook, tvPermission and tvPictureTitle. bind looks each one up by its id in a
 * fixed order and returns the binding only if all six exist. Both inflate overloads finish by
 * calling bind.
 */
package com.dornelia.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.im.R;

public final class ImActPictureSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.cancel, the only id in this layout without a prefix.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView rlvPhoto;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPictureTitle;

  private ImActPictureSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull RecyclerView rlvPhoto, @NonNull TextView tvFinish, @NonNull TextView tvLook,
      @NonNull TextView tvPermission, @NonNull TextView tvPictureTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.rlvPhoto = rlvPhoto;
    this.tvFinish = tvFinish;
    this.tvLook = tvLook;
    this.tvPermission = tvPermission;
    this.tvPictureTitle = tvPictureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActPictureSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach, so the root is returned without layout
    // parameters from a container, and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActPictureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_act_picture_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActPictureSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // If the layout lacks tv_permission, then cancel, rlv_photo, tv_finish and tv_look are found
      // first, id is R.id.tv_permission, and tv_picture_title is never looked up.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.rlv_photo;
      RecyclerView rlvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_picture_title;
      TextView tvPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureTitle == null) {
        break missingId;
      }

      // The constructor arguments follow the same order as the lookups, so any added view must be
      // threaded through the field, the constructor and this call.
      return new ImActPictureSelectBinding((ConstraintLayout) rootView, cancel, rlvPhoto, tvFinish,
          tvLook, tvPermission, tvPictureTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
