/*
 * Inflates the my_adapter_make_style_item layout, or wraps a view already inflated from it, into a
 * holder of its root ConstraintLayout, a rounded image, a check image and a text view. The inflate
 * overloads end in bind, which finds the three children by id in that order and throws naming the
 * first that is absent.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.base.widget.RoundedImageView;
import com.dornelia.mine.R;

public final class MyAdapterMakeStyleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgItemLogs;

  @NonNull
  public final ImageView imgStyleCheck;

  @NonNull
  public final TextView tvStyleText;

  private MyAdapterMakeStyleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgItemLogs, @NonNull ImageView imgStyleCheck,
      @NonNull TextView tvStyleText) {
    this.rootView = rootView;
    this.imgItemLogs = imgItemLogs;
    this.imgStyleCheck = imgStyleCheck;
    this.tvStyleText = tvStyleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAdapterMakeStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAdapterMakeStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts; addView
    // attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.my_adapter_make_style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAdapterMakeStyleItemBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_item_logs;
      RoundedImageView imgItemLogs = ViewBindings.findChildViewById(rootView, id);
      if (imgItemLogs == null) {
        break missingId;
      }

      id = R.id.img_style_check;
      // A null result means no view with this id under the root's children; the check turns that
      // into the exception below.
      ImageView imgStyleCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgStyleCheck == null) {
        break missingId;
      }

      id = R.id.tv_style_text;
      TextView tvStyleText = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new MyAdapterMakeStyleItemBinding((ConstraintLayout) rootView, imgItemLogs,
          imgStyleCheck, tvStyleText);
    }
    // A missing img_style_check gives a message ending in id/img_style_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
