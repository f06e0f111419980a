/*
 * Binds a ConstraintLayout screen holding an AppCompatImageView, a ViewPager2, a RecyclerView, an
 * AppCompatTextView and a TextView. bind resolves the five views by their snake_case ids in order
 * and throws, naming the first id it cannot find. Both inflate overloads end in bind.
 */
package com.dornelia.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dornelia.im.R;

public final class ImActPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Holds a ViewPager2, the type requested for R.id.iv_preview in bind, so code using it works
   * through the pager API, not ImageView's.
   */
  @NonNull
  public final ViewPager2 ivPreview;

  @NonNull
  public final RecyclerView rlvPhotos;

  @NonNull
  public final AppCompatTextView tvPreviewIndex;

  @NonNull
  public final TextView tvSend;

  private ImActPicturePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ViewPager2 ivPreview,
      @NonNull RecyclerView rlvPhotos, @NonNull AppCompatTextView tvPreviewIndex,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPreview = ivPreview;
    this.rlvPhotos = rlvPhotos;
    this.tvPreviewIndex = tvPreviewIndex;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from that
    // parent. addView then attaches it only on request, and a null parent with attachToParent true
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.im_act_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActPicturePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Ids in this layout are snake_case while fields are camelCase, so these lines alone keep
      // each field paired with its id; for example, ivBack reads R.id.iv_back.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ViewPager2 ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.rlv_photos;
      RecyclerView rlvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rlvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_preview_index;
      AppCompatTextView tvPreviewIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewIndex == null) {
        break missingId;
      }

      // tvSend is a plain TextView while tvPreviewIndex is an AppCompatTextView; each lookup casts
      // to its own variable's type, so the layout's classes must match.
      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new ImActPicturePreviewBinding((ConstraintLayout) rootView, ivBack, ivPreview, rlvPhotos,
          tvPreviewIndex, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
