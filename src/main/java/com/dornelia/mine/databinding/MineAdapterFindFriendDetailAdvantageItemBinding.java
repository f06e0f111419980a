/*
 * Wraps the advantage item layout, whose whole content is one ShapeTextView, in a binding that
 * exposes that view both as the root and as tvAdvantage. Both inflate overloads end in bind, which
 * only checks for null and casts, so the layout's top element must be a ShapeTextView or a
 * ClassCastException is thrown.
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

public final class MineAdapterFindFriendDetailAdvantageItemBinding implements ViewBinding {
    @NonNull
    private final ShapeTextView rootView;

    @NonNull
    public final ShapeTextView tvAdvantage;

    private MineAdapterFindFriendDetailAdvantageItemBinding(@NonNull ShapeTextView rootView,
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
    public static MineAdapterFindFriendDetailAdvantageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineAdapterFindFriendDetailAdvantageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the inflated view rather than the parent,
        // while parent can still supply layout params. When attachToParent is true, parent must be
        // non-null for addView to succeed.
        View root = inflater.inflate(R.layout.mine_adapter_find_friend_detail_advantage_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineAdapterFindFriendDetailAdvantageItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root doubles as tvAdvantage, so both fields hold the same object.
        ShapeTextView tvAdvantage = (ShapeTextView) rootView;

        return new MineAdapterFindFriendDetailAdvantageItemBinding((ShapeTextView) rootView, tvAdvantage);
    }
}
