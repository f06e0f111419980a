/*
 * Binds the views of the activity_my_achieve_ment layout to typed fields. Both inflate overloads
 * build the tree and pass its root to bind. bind looks up each required child by ID, wraps the
 * title child in a ScriptLayoutAutoTitleBinding, and calls the private constructor only when every
 * lookup has succeeded, so a returned object never has a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dornelia.mine.R;

public final class ActivityMyAchieveMentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDefault;

  @NonNull
  public final RecyclerView recyclerAchievementList;

  @NonNull
  public final SmartRefreshLayout smartAchieveMentList;

  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  /**
   * Typed as a ConstraintLayout despite the tv prefix, so TextView methods are not available on
   * it.
   */
  @NonNull
  public final ConstraintLayout tvAchieveMentDefault;

  @NonNull
  public final TextView tvExpendList;

  @NonNull
  public final TextView tvGetList;

  /**
   * Kept as a plain View, like viewGetList, so any subclass method needs a cast by the caller.
   */
  @NonNull
  public final View viewExpand;

  @NonNull
  public final View viewGetList;

  private ActivityMyAchieveMentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDefault, @NonNull RecyclerView recyclerAchievementList,
      @NonNull SmartRefreshLayout smartAchieveMentList,
      @NonNull ScriptLayoutAutoTitleBinding title,
      @NonNull ConstraintLayout tvAchieveMentDefault, @NonNull TextView tvExpendList,
      @NonNull TextView tvGetList, @NonNull View viewExpand, @NonNull View viewGetList) {
    this.rootView = rootView;
    this.imgDefault = imgDefault;
    this.recyclerAchievementList = recyclerAchievementList;
    this.smartAchieveMentList = smartAchieveMentList;
    this.title = title;
    this.tvAchieveMentDefault = tvAchieveMentDefault;
    this.tvExpendList = tvExpendList;
    this.tvGetList = tvGetList;
    this.viewExpand = viewExpand;
    this.viewGetList = viewGetList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAchieveMentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAchieveMentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root itself afterwards, so bind always
    // receives the layout root rather than the parent, while the parent still supplies layout
    // params. With attachToParent true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_my_achieve_ment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAchieveMentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in this fixed order and the first miss wins. If tv_expend_list and view_expand
    // are both absent, the six earlier checks pass, id becomes R.id.tv_expend_list, and the break
    // skips the rest, so that ID is the one reported.
    missingId: {
      id = R.id.img_default;
      ImageView imgDefault = ViewBindings.findChildViewById(rootView, id);
      if (imgDefault == null) {
        break missingId;
      }

      id = R.id.recycler_achievement_list;
      RecyclerView recyclerAchievementList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAchievementList == null) {
        break missingId;
      }

      id = R.id.smart_achieve_ment_list;
      SmartRefreshLayout smartAchieveMentList = ViewBindings.findChildViewById(rootView, id);
      if (smartAchieveMentList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_achieve_ment_default;
      ConstraintLayout tvAchieveMentDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieveMentDefault == null) {
        break missingId;
      }

      id = R.id.tv_expend_list;
      TextView tvExpendList = ViewBindings.findChildViewById(rootView, id);
      if (tvExpendList == null) {
        break missingId;
      }

      id = R.id.tv_get_list;
      TextView tvGetList = ViewBindings.findChildViewById(rootView, id);
      if (tvGetList == null) {
        break missingId;
      }

      id = R.id.view_expand;
      View viewExpand = ViewBindings.findChildViewById(rootView, id);
      if (viewExpand == null) {
        break missingId;
      }

      id = R.id.view_get_list;
      View viewGetList = ViewBindings.findChildViewById(rootView, id);
      if (viewGetList == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; any other root type throws ClassCastException
      // here even when every child was found.
      return new ActivityMyAchieveMentBinding((ConstraintLayout) rootView, imgDefault,
          recyclerAchievementList, smartAchieveMentList, binding_title, tvAchieveMentDefault,
          tvExpendList, tvGetList, viewExpand, viewGetList);
    }
    // getResourceName turns the int ID into a package:id/entry name, so the message ends in
    // something like :id/tv_expend_list instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
