/*
 * Binds the activity_my_head_make layout, exposing two RecyclerViews, the shared title header and
 * two TextViews. inflate builds the tree and hands its root to bind. bind checks the five required
 * children in a fixed order, wraps the title in a nested binding, and constructs the object only
 * once every lookup has succeeded.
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

import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.dornelia.mine.R;

public final class ActivityMyHeadMakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * recyclerMakeStyleList and recyclerMakeTagList are separate RecyclerViews, each found under its
   * own ID.
   */
  @NonNull
  public final RecyclerView recyclerMakeStyleList;

  @NonNull
  public final RecyclerView recyclerMakeTagList;

  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvSubmit;

  private ActivityMyHeadMakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerMakeStyleList, @NonNull RecyclerView recyclerMakeTagList,
      @NonNull ScriptLayoutAutoTitleBinding title, @NonNull TextView tvHistoryTitle,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.recyclerMakeStyleList = recyclerMakeStyleList;
    this.recyclerMakeTagList = recyclerMakeTagList;
    this.title = title;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHeadMakeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHeadMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the explicit addView afterwards keeps bind working on the root.
    // A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_my_head_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHeadMakeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Traced example: a layout with every child except tv_submit passes the first four checks,
    // including building the title binding, then sets id to R.id.tv_submit and breaks, so the
    // message names tv_submit.
    missingId: {
      id = R.id.recycler_make_style_list;
      RecyclerView recyclerMakeStyleList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMakeStyleList == null) {
        break missingId;
      }

      id = R.id.recycler_make_tag_list;
      RecyclerView recyclerMakeTagList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMakeTagList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; otherwise the cast throws ClassCastException.
      return new ActivityMyHeadMakeBinding((ConstraintLayout) rootView, recyclerMakeStyleList,
          recyclerMakeTagList, binding_title, tvHistoryTitle, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
