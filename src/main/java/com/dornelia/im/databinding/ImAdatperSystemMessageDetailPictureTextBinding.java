/*
 * Binds the system message card to typed fields. inflate builds the card from its layout and calls
 * bind, which finds the more row, single picture, picture grid, content and title views by id in
 * that order. All five are required, so the layout must always contain both the single picture and
 * the grid; nothing here sets which one is visible. The holder keeps the LinearLayout root for
 * getRoot.
 */
package com.dornelia.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.base.widget.RoundedImageView;
import com.dornelia.im.R;

/**
 * System message card: title, text, one picture or a picture grid, and a "more" row.
 */
public final class ImAdatperSystemMessageDetailPictureTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClickMore;

  @NonNull
  public final RoundedImageView rivSinglePicture;

  /**
   * Only the RecyclerView itself is bound here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rvPictures;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ImAdatperSystemMessageDetailPictureTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llClickMore,
      @NonNull RoundedImageView rivSinglePicture,
      @NonNull RecyclerView rvPictures,
      @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llClickMore = llClickMore;
    this.rivSinglePicture = rivSinglePicture;
    this.rvPictures = rvPictures;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAdatperSystemMessageDetailPictureTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAdatperSystemMessageDetailPictureTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the card root. The parent, when given, still provides layout
    // params, and addView below attaches when requested.
    View root = inflater.inflate(R.layout.im_adatper_system_message_detail_picture_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAdatperSystemMessageDetailPictureTextBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before searching, so the exception names the first absent view. For
    // example, a layout with llClickMore and rivSinglePicture but no rvPictures fails on the
    // rvPictures id and never checks tvContent or tvTitle.
    missingId: {
      id = R.id.llClickMore;
      LinearLayout llClickMore = ViewBindings.findChildViewById(rootView, id);
      if (llClickMore == null) {
        break missingId;
      }

      id = R.id.rivSinglePicture;
      RoundedImageView rivSinglePicture = ViewBindings.findChildViewById(rootView, id);
      if (rivSinglePicture == null) {
        break missingId;
      }

      id = R.id.rvPictures;
      RecyclerView rvPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvPictures == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ImAdatperSystemMessageDetailPictureTextBinding((LinearLayout) rootView, llClickMore, rivSinglePicture, rvPictures, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
