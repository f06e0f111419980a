/*
 * Gives typed access to a ConstraintLayout-rooted layout that combines two RecyclerViews, a
 * SmartRefreshLayout, a ScrollView, three nested ConstraintLayouts, an ImageView and five text
 * views. The two inflate overloads inflate the layout and pass the root to bind. bind resolves all
 * thirteen ids in a fixed order and calls the private constructor only once every lookup succeeds;
 * otherwise it throws with the first missing id's resource name.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGameCollectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constrainList;

  @NonNull
  public final ConstraintLayout detailBody;

  @NonNull
  public final RecyclerView fragmentCollectRecyclerView;

  @NonNull
  public final ImageView imageArrowDown;

  @NonNull
  public final ConstraintLayout layoutCollectItem;

  /**
   * Typed as SmartRefreshLayout from the scwang refresh library. Its id, refreshLayout, is
   * camelCase in the layout, unlike the snake_case ids of the other fields, so the field name
   * matches it unchanged.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvAudios;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeftContent;

  @NonNull
  public final TextView tvPullDown;

  /**
   * Declared as AppCompatTextView while the other text fields are plain TextView. The view under
   * tv_return_list must be an AppCompatTextView or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvReturnList;

  @NonNull
  public final TextView tvRightContent;

  /**
   * Private, and within the class only bind calls it, passing the root plus thirteen views that
   * have already been checked for null.
   */
  private FragmentGameCollectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainList, @NonNull ConstraintLayout detailBody,
      @NonNull RecyclerView fragmentCollectRecyclerView, @NonNull ImageView imageArrowDown,
      @NonNull ConstraintLayout layoutCollectItem, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rlvAudios, @NonNull ScrollView scrollView, @NonNull TextView tvContent,
      @NonNull TextView tvLeftContent, @NonNull TextView tvPullDown,
      @NonNull AppCompatTextView tvReturnList, @NonNull TextView tvRightContent) {
    this.rootView = rootView;
    this.constrainList = constrainList;
    this.detailBody = detailBody;
    this.fragmentCollectRecyclerView = fragmentCollectRecyclerView;
    this.imageArrowDown = imageArrowDown;
    this.layoutCollectItem = layoutCollectItem;
    this.refreshLayout = refreshLayout;
    this.rlvAudios = rlvAudios;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvLeftContent = tvLeftContent;
    this.tvPullDown = tvPullDown;
    this.tvReturnList = tvReturnList;
    this.tvRightContent = tvRightContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, leaving the caller to add getRoot() to a container.
   */
  @NonNull
  public static FragmentGameCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it only supplies layout params for
   * the root. Adding happens explicitly afterwards and needs a non-null parent when attachToParent
   * is true.
   */
  @NonNull
  public static FragmentGameCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * The two RecyclerViews are checked in turn, fragment_collect_recycler_view before rlv_audios,
   * so if both are absent the message names the former.
   */
  @NonNull
  public static FragmentGameCollectListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.constrain_list;
      ConstraintLayout constrainList = ViewBindings.findChildViewById(rootView, id);
      if (constrainList == null) {
        break missingId;
      }

      id = R.id.detail_body;
      ConstraintLayout detailBody = ViewBindings.findChildViewById(rootView, id);
      if (detailBody == null) {
        break missingId;
      }

      id = R.id.fragment_collect_recycler_view;
      RecyclerView fragmentCollectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCollectRecyclerView == null) {
        break missingId;
      }

      id = R.id.image_arrow_down;
      ImageView imageArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowDown == null) {
        break missingId;
      }

      id = R.id.layout_collect_item;
      ConstraintLayout layoutCollectItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollectItem == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlv_audios;
      RecyclerView rlvAudios = ViewBindings.findChildViewById(rootView, id);
      if (rlvAudios == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left_content;
      TextView tvLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftContent == null) {
        break missingId;
      }

      id = R.id.tv_pull_down;
      TextView tvPullDown = ViewBindings.findChildViewById(rootView, id);
      if (tvPullDown == null) {
        break missingId;
      }

      id = R.id.tv_return_list;
      AppCompatTextView tvReturnList = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnList == null) {
        break missingId;
      }

      id = R.id.tv_right_content;
      TextView tvRightContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRightContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all thirteen lookups, so a wrongly typed
      // root is detected only once every child is present.
      return new FragmentGameCollectListBinding((ConstraintLayout) rootView, constrainList,
          detailBody, fragmentCollectRecyclerView, imageArrowDown, layoutCollectItem, refreshLayout,
          rlvAudios, scrollView, tvContent, tvLeftContent, tvPullDown, tvReturnList, tvRightContent);
    }
    // The message is built from the id the failing check left behind, giving a name ending in
    // ":id/scroll_view" when scrollView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
