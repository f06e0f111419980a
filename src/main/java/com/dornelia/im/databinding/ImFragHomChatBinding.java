/*
 * Binds the im_frag_hom_chat layout: a FrameLayout root with two ImageViews, a RecyclerView and a
 * SmartRefreshLayout. inflate creates the tree and hands it to bind, which resolves the four
 * children in declaration order and throws, naming the first one missing. The private constructor
 * runs only after all four are found.
 */
package com.dornelia.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dornelia.im.R;

public final class ImFragHomChatBinding implements ViewBinding {
  /**
   * Holds bind's argument cast to FrameLayout; a different root type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivChatBg;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private ImFragHomChatBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivChatBg,
      @NonNull ImageView ivClear, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.ivChatBg = ivChatBg;
    this.ivClear = ivClear;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFragHomChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFragHomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout params, and attaching is left to the
    // check below, which needs parent non-null.
    View root = inflater.inflate(R.layout.im_frag_hom_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragHomChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    missingId: {
      // Example: if ivChatBg and ivClear exist but rvList does not, id still equals R.id.rvList at
      // the break and srlRefresh is never searched.
      id = R.id.ivChatBg;
      ImageView ivChatBg = ViewBindings.findChildViewById(rootView, id);
      if (ivChatBg == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      return new ImFragHomChatBinding((FrameLayout) rootView, ivChatBg, ivClear, rvList,
          srlRefresh);
    }
    // Converts the failing id to its resource name so the exception names the view rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
