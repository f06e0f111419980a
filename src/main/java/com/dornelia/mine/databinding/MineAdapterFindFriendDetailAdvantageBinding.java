/*
 * Wraps a layout whose root is itself the only bound view, a ShapeTextView. The inflate methods
 * create that view and pass it to bind, and bind can also wrap an existing one. There are no child
 * lookups, so tvAdvantage and getRoot() return the same object.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornelia.base.widget.shape.ShapeTextView;
import com.dornelia.mine.R;

public final class MineAdapterFindFriendDetailAdvantageBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvAdvantage;

  private MineAdapterFindFriendDetailAdvantageBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView tvAdvantage) {
    this.rootView = rootView;
    this.tvAdvantage = tvAdvantage;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAdapterFindFriendDetailAdvantageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAdapterFindFriendDetailAdvantageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, so root is the ShapeTextView itself; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_adapter_find_friend_detail_advantage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAdapterFindFriendDetailAdvantageBinding bind(@NonNull View rootView) {
    // A null rootView fails at once with a NullPointerException whose message is the parameter
    // name, instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the text view is the root, so a root of any other type throws
    // ClassCastException here.
    ShapeTextView tvAdvantage = (ShapeTextView) rootView;

    return new MineAdapterFindFriendDetailAdvantageBinding((ShapeTextView) rootView, tvAdvantage);
  }
}
