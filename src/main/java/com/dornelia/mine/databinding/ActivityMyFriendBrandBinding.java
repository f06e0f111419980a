/*
 * Binds the activity_my_friend_brand layout to fields for a RecyclerView, a TextView, a
 * SmartRefreshLayout and the shared title header. inflate creates the tree and passes its root to
 * bind. bind checks each required child in turn and builds the object only if none is missing, so
 * every public field is non-null afterwards.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dornelia.mine.R;

public final class ActivityMyFriendBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerFirstList;

  /**
   * A TextView despite the smart prefix, unlike smartFriendList, which is a SmartRefreshLayout.
   */
  @NonNull
  public final TextView smartFriendDefaultText;

  @NonNull
  public final SmartRefreshLayout smartFriendList;

  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  private ActivityMyFriendBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerFirstList, @NonNull TextView smartFriendDefaultText,
      @NonNull SmartRefreshLayout smartFriendList, @NonNull ScriptLayoutAutoTitleBinding title) {
    this.rootView = rootView;
    this.recyclerFirstList = recyclerFirstList;
    this.smartFriendDefaultText = smartFriendDefaultText;
    this.smartFriendList = smartFriendList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, cast to ConstraintLayout, so callers can pass it to
    // setContentView or add it to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityMyFriendBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFriendBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attachToParent is true the root is added by hand
    // with addView, which needs a non-null parent, and bind then works on the root, not on the
    // parent.
    View root = inflater.inflate(R.layout.activity_my_friend_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFriendBrandBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // With this order, a layout lacking both smart_friend_list and title reports
    // smart_friend_list, because that lookup breaks first and the title lookup and its nested bind
    // never run.
    missingId: {
      id = R.id.recycler_first_list;
      RecyclerView recyclerFirstList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFirstList == null) {
        break missingId;
      }

      id = R.id.smart_friend_default_text;
      TextView smartFriendDefaultText = ViewBindings.findChildViewById(rootView, id);
      if (smartFriendDefaultText == null) {
        break missingId;
      }

      id = R.id.smart_friend_list;
      SmartRefreshLayout smartFriendList = ViewBindings.findChildViewById(rootView, id);
      if (smartFriendList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityMyFriendBrandBinding((ConstraintLayout) rootView, recyclerFirstList,
          smartFriendDefaultText, smartFriendList, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
