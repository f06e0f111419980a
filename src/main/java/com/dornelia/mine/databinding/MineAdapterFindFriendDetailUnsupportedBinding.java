/*
 * Wraps the unsupported find-friend detail layout, whose only element is a TextView returned by
 * getRoot. bind does no child lookups, only a null check and a cast to TextView.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornelia.mine.R;

public final class MineAdapterFindFriendDetailUnsupportedBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private MineAdapterFindFriendDetailUnsupportedBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MineAdapterFindFriendDetailUnsupportedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineAdapterFindFriendDetailUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent only controls the later addView call. Inflation itself never attaches, so
        // bind always receives the TextView itself rather than the parent.
        View root = inflater.inflate(R.layout.mine_adapter_find_friend_detail_unsupported, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineAdapterFindFriendDetailUnsupportedBinding bind(@NonNull View rootView) {
        // The check is explicit because the NonNull annotation is not enforced at runtime. A null
        // root throws a NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MineAdapterFindFriendDetailUnsupportedBinding((TextView) rootView);
    }
}
