/*
 * Binds the activity_my_head_history layout to fields for a RecyclerView, the shared title header
 * and a TextView. Callers inflate through either overload or bind an existing root. bind verifies
 * the three children in order and constructs the object only when all are present, throwing
 * otherwise.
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

public final class ActivityMyHeadHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerHistoryHeadList;

  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  @NonNull
  public final TextView tvHistoryTitle;

  /**
   * Private; bind is the only caller, so the NonNull marks on every field hold for any instance a
   * caller can obtain.
   */
  private ActivityMyHeadHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerHistoryHeadList, @NonNull ScriptLayoutAutoTitleBinding title,
      @NonNull TextView tvHistoryTitle) {
    this.rootView = rootView;
    this.recyclerHistoryHeadList = recyclerHistoryHeadList;
    this.title = title;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHeadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHeadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so the returned root, not the parent, reaches bind.
    // A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_my_head_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHeadHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If recycler_history_head_list is missing, id already holds its ID at the first break, so
    // neither the title lookup nor its nested bind happens.
    missingId: {
      id = R.id.recycler_history_head_list;
      RecyclerView recyclerHistoryHeadList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistoryHeadList == null) {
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

      return new ActivityMyHeadHistoryBinding((ConstraintLayout) rootView, recyclerHistoryHeadList,
          binding_title, tvHistoryTitle);
    }
    // Converts the failing int ID to its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
