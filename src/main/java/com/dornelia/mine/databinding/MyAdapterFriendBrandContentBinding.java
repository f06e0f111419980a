/*
 * Inflates the my_adapter_friend_brand_content layout, or wraps a view already inflated from it,
 * into a holder of its root ConstraintLayout and three child views. Both inflate overloads end in
 * bind, which finds each child by id in a fixed order and either builds the holder or throws
 * naming the first id it could not find.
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

import com.common.script.views.RadiusImageView;
import com.dornelia.mine.R;

public final class MyAdapterFriendBrandContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView imgItemTitle;

  @NonNull
  public final ImageView imgLove;

  @NonNull
  public final TextView tvCount;

  private MyAdapterFriendBrandContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusImageView imgItemTitle, @NonNull ImageView imgLove, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.imgItemTitle = imgItemTitle;
    this.imgLove = imgLove;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAdapterFriendBrandContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAdapterFriendBrandContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root for
    // bind; attaching is then done by addView. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.my_adapter_friend_brand_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAdapterFriendBrandContentBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_item_title;
      RadiusImageView imgItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgItemTitle == null) {
        break missingId;
      }

      id = R.id.img_love;
      ImageView imgLove = ViewBindings.findChildViewById(rootView, id);
      if (imgLove == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new MyAdapterFriendBrandContentBinding((ConstraintLayout) rootView, imgItemTitle,
          imgLove, tvCount);
    }
    // Turns the numeric id into its resource name, so a missing tv_count gives a message ending in
    // id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
