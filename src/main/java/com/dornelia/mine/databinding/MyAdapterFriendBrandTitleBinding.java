/*
 * Inflates the my_adapter_friend_brand_title layout, or wraps a view already inflated from it,
 * into a holder of its root ConstraintLayout, two CircleImageViews, a RecyclerView and three
 * TextViews. Both inflate overloads end in bind, which looks the six children up by id in field
 * order. It either returns the filled holder or throws naming the first id it could not find.
 */
package com.dornelia.mine.databinding;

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

import com.common.script.views.CircleImageView;
import com.dornelia.mine.R;

public final class MyAdapterFriendBrandTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgHeader;

  @NonNull
  public final CircleImageView imgOnline;

  /**
   * Nested list inside this layout; this class only hands it out and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView recyclerSecondBrandContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlineText;

  private MyAdapterFriendBrandTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgHeader, @NonNull CircleImageView imgOnline,
      @NonNull RecyclerView recyclerSecondBrandContent, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvOnlineText) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.imgOnline = imgOnline;
    this.recyclerSecondBrandContent = recyclerSecondBrandContent;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvOnlineText = tvOnlineText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAdapterFriendBrandTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAdapterFriendBrandTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root itself; addView then
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.my_adapter_friend_brand_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAdapterFriendBrandTitleBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_header;
      CircleImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_online;
      CircleImageView imgOnline = ViewBindings.findChildViewById(rootView, id);
      if (imgOnline == null) {
        break missingId;
      }

      id = R.id.recycler_second_brand_content;
      RecyclerView recyclerSecondBrandContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecondBrandContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online_text;
      TextView tvOnlineText = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineText == null) {
        break missingId;
      }

      // All six lookups succeeded; the root is cast, which throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new MyAdapterFriendBrandTitleBinding((ConstraintLayout) rootView, imgHeader, imgOnline,
          recyclerSecondBrandContent, tvDesc, tvName, tvOnlineText);
    }
    // id still holds the last id tried, the one that failed; if tv_desc is missing, the message
    // ends in id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
