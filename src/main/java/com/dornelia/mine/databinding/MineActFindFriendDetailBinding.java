/*
 * Gives typed access to the views of one inflated layout: a LinearLayout root with a loading
 * frame, a SmartRefreshLayout, a RecyclerView, a selection row, two ShapeTextViews and an image.
 * The inflate methods build the view tree and pass its root to bind, and bind can also wrap an
 * existing view. bind requires all seven children and throws on the first one that is missing.
 * Callers reach the views through these public final fields, while getRoot supplies the view to
 * install or attach.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dornelia.base.loading.LoadingFrameLayout;
import com.dornelia.base.widget.shape.ShapeTextView;
import com.dornelia.mine.R;

/**
 * Each field is set once in the private constructor, and the only way to get an instance is bind,
 * which supplies non-null views.
 */
public final class MineActFindFriendDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddSecondAdvantage;

  @NonNull
  public final LoadingFrameLayout lflLoading;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final ShapeTextView tvFirstAdvantage;

  @NonNull
  public final ShapeTextView tvSecondAdvantage;

  private MineActFindFriendDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddSecondAdvantage, @NonNull LoadingFrameLayout lflLoading,
      @NonNull LinearLayout llSelect, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull ShapeTextView tvFirstAdvantage,
      @NonNull ShapeTextView tvSecondAdvantage) {
    this.rootView = rootView;
    this.ivAddSecondAdvantage = ivAddSecondAdvantage;
    this.lflLoading = lflLoading;
    this.llSelect = llSelect;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tvFirstAdvantage = tvFirstAdvantage;
    this.tvSecondAdvantage = tvSecondAdvantage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This form leaves the view unattached with no parent LayoutParams, so the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static MineActFindFriendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActFindFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the LinearLayout of this layout; when attaching,
    // inflate would hand back the parent instead.
    View root = inflater.inflate(R.layout.mine_act_find_friend_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActFindFriendDetailBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its ID so the error can name it.
    int id;
    // findChildViewById searches the whole subtree under the root, so a required view may sit at
    // any depth, but the root itself is never matched.
    missingId: {
      id = R.id.ivAddSecondAdvantage;
      ImageView ivAddSecondAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSecondAdvantage == null) {
        break missingId;
      }

      // Lookups go ivAddSecondAdvantage, lflLoading, llSelect, rvList, srlRefresh,
      // tvFirstAdvantage, tvSecondAdvantage. For example, if rvList and tvFirstAdvantage are both
      // missing, only rvList is reported.
      id = R.id.lflLoading;
      LoadingFrameLayout lflLoading = ViewBindings.findChildViewById(rootView, id);
      if (lflLoading == null) {
        break missingId;
      }

      id = R.id.llSelect;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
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

      id = R.id.tvFirstAdvantage;
      ShapeTextView tvFirstAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstAdvantage == null) {
        break missingId;
      }

      id = R.id.tvSecondAdvantage;
      ShapeTextView tvSecondAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondAdvantage == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException and not the missing-view error.
      return new MineActFindFriendDetailBinding((LinearLayout) rootView, ivAddSecondAdvantage,
          lflLoading, llSelect, rvList, srlRefresh, tvFirstAdvantage, tvSecondAdvantage);
    }
    // id holds the ID of the failed lookup, and the resource name from the root's Resources makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
