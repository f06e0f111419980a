/*
 * Binds the stranger chat list screen layout to typed references for its action bar and its list,
 * so callers avoid repeated id lookups. Both inflate overloads produce the view tree and hand it
 * to bind, which resolves each required child and builds the binding. A view that is already
 * inflated can be passed to bind directly.
 */
package com.dornelia.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.base.widget.BaseActionBar;
import com.dornelia.im.R;

public final class ImActStrangerChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseActionBar babActionBar;

  @NonNull
  public final RecyclerView rvList;

  private ImActStrangerChatListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseActionBar babActionBar, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.babActionBar = babActionBar;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActStrangerChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActStrangerChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the root. Attaching
    // happens below only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.im_act_stranger_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActStrangerChatListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Children are checked in field order. If the action bar is found but the list is not, id ends
    // as R.id.rvList and the exception names that resource.
    missingId: {
      id = R.id.babActionBar;
      BaseActionBar babActionBar = ViewBindings.findChildViewById(rootView, id);
      if (babActionBar == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ImActStrangerChatListBinding((LinearLayout) rootView, babActionBar, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
