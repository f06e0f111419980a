/*
 * Binds the chat pictures panel to typed fields over a ConstraintLayout root. inflate creates the
 * panel and hands its root to bind, which finds the checkbox, photo list and two text buttons by
 * their snake_case ids and stores them in camelCase fields. Listeners, adapter and checked state
 * are left to the caller.
 */
package com.dornelia.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.im.R;

/**
 * Pictures panel: recent photos, album button, original switch and send button.
 */
public final class ImViewPicturesChatDetailBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAuto;

  /**
   * Bound as a plain RecyclerView; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView rlvPhoto;

  @NonNull
  public final TextView tvOpenPhotos;

  @NonNull
  public final TextView tvSend;

  private ImViewPicturesChatDetailBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAuto,
      @NonNull RecyclerView rlvPhoto,
      @NonNull TextView tvOpenPhotos,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.cbAuto = cbAuto;
    this.rlvPhoto = rlvPhoto;
    this.tvOpenPhotos = tvOpenPhotos;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImViewPicturesChatDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImViewPicturesChatDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the panel root because attach is false. The optional parent only
    // supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.im_view_pictures_chat_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImViewPicturesChatDetailBottomBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order cb_auto, rlv_photo, tv_open_photos, tv_send. The first one
    // missing is left in id and named in the exception, so later ones are not examined.
    missingId: {
      id = R.id.cb_auto;
      CheckBox cbAuto = ViewBindings.findChildViewById(rootView, id);
      if (cbAuto == null) {
        break missingId;
      }

      id = R.id.rlv_photo;
      RecyclerView rlvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_open_photos;
      TextView tvOpenPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPhotos == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // All four views were found; the root must be a ConstraintLayout for the cast.
      return new ImViewPicturesChatDetailBottomBinding((ConstraintLayout) rootView, cbAuto, rlvPhoto, tvOpenPhotos, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
