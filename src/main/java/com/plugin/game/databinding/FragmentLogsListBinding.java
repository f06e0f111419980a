/*
 * Gives typed references to the fragment_logs_list layout, where the root itself doubles as the
 * consParent field. inflate builds the view tree and hands the root to bind. bind casts the root,
 * finds five children by id in order and throws on the first one that is missing.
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

import com.plugin.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLogsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind takes it from the root instead of looking it up;
   * getRoot and consParent therefore return one view.
   */
  @NonNull
  public final ConstraintLayout consParent;

  @NonNull
  public final ImageView imgDefault;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the imported SmartRefreshLayout, so the view under srf_view must be of that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srfView;

  @NonNull
  public final ConstraintLayout tvContent;

  @NonNull
  public final TextView tvPullDown;

  private FragmentLogsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consParent, @NonNull ImageView imgDefault,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout srfView,
      @NonNull ConstraintLayout tvContent, @NonNull TextView tvPullDown) {
    this.rootView = rootView;
    this.consParent = consParent;
    this.imgDefault = imgDefault;
    this.recyclerView = recyclerView;
    this.srfView = srfView;
    this.tvContent = tvContent;
    this.tvPullDown = tvPullDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; parent, when given, only supplies layout
    // params and receives the view via addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_logs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogsListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before a missing child could be reported.
      ConstraintLayout consParent = (ConstraintLayout) rootView;

      // If img_default is absent the block breaks immediately with id set to it, and the other
      // four children are never searched for.
      id = R.id.img_default;
      ImageView imgDefault = ViewBindings.findChildViewById(rootView, id);
      if (imgDefault == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srf_view;
      SmartRefreshLayout srfView = ViewBindings.findChildViewById(rootView, id);
      if (srfView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ConstraintLayout tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_pull_down;
      TextView tvPullDown = ViewBindings.findChildViewById(rootView, id);
      if (tvPullDown == null) {
        break missingId;
      }

      return new FragmentLogsListBinding((ConstraintLayout) rootView, consParent, imgDefault,
          recyclerView, srfView, tvContent, tvPullDown);
    }
    // id names the first missing child, for example srf_view when the first two lookups succeed
    // and the third returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
