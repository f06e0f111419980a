/*
 * Wraps the activity_friend layout in an object with typed references to its list view, shared
 * title bar and a title text. Either inflate overload builds the tree and passes its root to bind.
 * bind looks up the three ids in order and either stores them or throws, naming the first one
 * absent.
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

public final class ActivityFriendBinding implements ViewBinding {
  /**
   * The layout root, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerFriendList;

  /**
   * Nested binding for the included title layout under R.id.title.
   */
  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  @NonNull
  public final TextView tvTitle;

  private ActivityFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerFriendList, @NonNull ScriptLayoutAutoTitleBinding title,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerFriendList = recyclerFriendList;
    this.title = title;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately below so the inflated root is what bind sees.
    View root = inflater.inflate(R.layout.activity_friend, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order decides which id an error reports when several views are missing.
    missingId: {
      id = R.id.recycler_friend_list;
      RecyclerView recyclerFriendList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFriendList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Binds the included layout only after its root view was found.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFriendBinding((ConstraintLayout) rootView, recyclerFriendList, binding_title,
          tvTitle);
    }
    // E.g. if only tv_title is absent, the first two lookups pass and the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
