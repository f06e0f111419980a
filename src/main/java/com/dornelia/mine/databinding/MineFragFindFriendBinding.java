/*
 * Binds the find-friend fragment screen: a FrameLayout root holding a loading view, a
 * FindFriendBubbleView, a background image and a nickname text. inflate produces the view tree and
 * hands it to bind, which looks up the four children by ID in order and either builds the binding
 * or throws naming the first absent ID. Holders of the binding can thus rely on every field being
 * non-null.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.base.loading.DefLoadingView;
import com.dornelia.mine.R;
import com.dornelia.mine.kts.widget.FindFriendBubbleView;

public final class MineFragFindFriendBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DefLoadingView dlvLoading;

    @NonNull
    public final FindFriendBubbleView ffbvBubbles;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final TextView tvNickname;

    private MineFragFindFriendBinding(@NonNull FrameLayout rootView, @NonNull DefLoadingView dlvLoading,
            @NonNull FindFriendBubbleView ffbvBubbles, @NonNull ImageView ivBg, @NonNull TextView tvNickname) {
        this.rootView = rootView;
        this.dlvLoading = dlvLoading;
        this.ffbvBubbles = ffbvBubbles;
        this.ivBg = ivBg;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFragFindFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragFindFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached returns the FrameLayout itself, while passing parent still lets the
        // root's layout attributes be resolved against the parent's LayoutParams type.
        View root = inflater.inflate(R.layout.mine_frag_find_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFragFindFriendBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dlvLoading;
            // A view with this ID but a type other than DefLoadingView makes this assignment throw
            // a ClassCastException instead of reaching the missing-ID path.
            DefLoadingView dlvLoading = ViewBindings.findChildViewById(rootView, id);
            if (dlvLoading == null) {
                break missingId;
            }

            id = R.id.ffbvBubbles;
            FindFriendBubbleView ffbvBubbles = ViewBindings.findChildViewById(rootView, id);
            if (ffbvBubbles == null) {
                break missingId;
            }

            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            // This is reached only after all four lookups succeed, and the root must be a
            // FrameLayout for the cast.
            return new MineFragFindFriendBinding((FrameLayout) rootView, dlvLoading, ffbvBubbles, ivBg, tvNickname);
        }
        // For example, a layout lacking the bubble view reports package:id/ffbvBubbles.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
