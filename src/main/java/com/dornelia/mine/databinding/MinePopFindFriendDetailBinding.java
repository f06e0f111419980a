/*
 * Binds the find-friend detail popup layout. Its root is a LoadingFrameLayout, exposed both as the
 * root and as lflAdvantageLoading, with a RecyclerView rvAdvantageList inside it. bind casts the
 * root first, then looks up the list by ID and throws naming that ID if it is absent.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.base.loading.LoadingFrameLayout;
import com.dornelia.mine.R;

public final class MinePopFindFriendDetailBinding implements ViewBinding {
    @NonNull
    private final LoadingFrameLayout rootView;

    @NonNull
    public final LoadingFrameLayout lflAdvantageLoading;

    @NonNull
    public final RecyclerView rvAdvantageList;

    private MinePopFindFriendDetailBinding(@NonNull LoadingFrameLayout rootView,
            @NonNull LoadingFrameLayout lflAdvantageLoading, @NonNull RecyclerView rvAdvantageList) {
        this.rootView = rootView;
        this.lflAdvantageLoading = lflAdvantageLoading;
        this.rvAdvantageList = rvAdvantageList;
    }

    @Override
    @NonNull
    public LoadingFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MinePopFindFriendDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MinePopFindFriendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.mine_pop_find_friend_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MinePopFindFriendDetailBinding bind(@NonNull View rootView) {
        // The root itself is the loading layout, so this cast runs before any lookup. A wrong root
        // type throws a ClassCastException even when the list exists.
        LoadingFrameLayout lflAdvantageLoading = (LoadingFrameLayout) rootView;

        int id;
        missingId: {
            // Only one child is required; id keeps its value so the error path can name it.
            id = R.id.rvAdvantageList;
            RecyclerView rvAdvantageList = ViewBindings.findChildViewById(rootView, id);
            if (rvAdvantageList == null) {
                break missingId;
            }

            // rootView and lflAdvantageLoading are the same object, so getRoot() and
            // lflAdvantageLoading are interchangeable.
            return new MinePopFindFriendDetailBinding((LoadingFrameLayout) rootView, lflAdvantageLoading,
                    rvAdvantageList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
