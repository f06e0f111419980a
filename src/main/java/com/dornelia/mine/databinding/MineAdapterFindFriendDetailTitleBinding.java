/*
 * Wraps the find-friend detail title layout, which consists of a single TextView that is also the
 * binding's root. There are no child lookups: bind only rejects null and casts, so the layout's
 * top element must be a TextView.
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

public final class MineAdapterFindFriendDetailTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private MineAdapterFindFriendDetailTitleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MineAdapterFindFriendDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated TextView gets no parent-derived layout params until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineAdapterFindFriendDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mine_adapter_find_friend_detail_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineAdapterFindFriendDetailTitleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with a ClassCastException. Callers reach the
        // text only through getRoot.
        return new MineAdapterFindFriendDetailTitleBinding((TextView) rootView);
    }
}
