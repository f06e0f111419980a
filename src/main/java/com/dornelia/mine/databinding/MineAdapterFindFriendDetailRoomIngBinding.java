/*
 * Binds the find-friend detail room_ing item layout, inflating it under a LinearLayout root and
 * resolving seven children by ID. bind walks the IDs in field order and stops at the first one it
 * cannot find, raising an exception with that ID's resource name. Only a complete set yields a
 * binding, so all fields are non-null afterwards.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.base.widget.RoundedImageView;
import com.dornelia.base.widget.shape.ShapeTextView;
import com.dornelia.mine.R;

public final class MineAdapterFindFriendDetailRoomIngBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGender;

    @NonNull
    public final LinearLayout llJoin;

    @NonNull
    public final RoundedImageView rivIcon;

    @NonNull
    public final RoundedImageView rivIcon2;

    @NonNull
    public final RecyclerView rvLabelList;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final ShapeTextView tvPlayHim;

    private MineAdapterFindFriendDetailRoomIngBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGender,
            @NonNull LinearLayout llJoin, @NonNull RoundedImageView rivIcon, @NonNull RoundedImageView rivIcon2,
            @NonNull RecyclerView rvLabelList, @NonNull TextView tvNickName, @NonNull ShapeTextView tvPlayHim) {
        this.rootView = rootView;
        this.ivGender = ivGender;
        this.llJoin = llJoin;
        this.rivIcon = rivIcon;
        this.rivIcon2 = rivIcon2;
        this.rvLabelList = rvLabelList;
        this.tvNickName = tvNickName;
        this.tvPlayHim = tvPlayHim;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineAdapterFindFriendDetailRoomIngBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineAdapterFindFriendDetailRoomIngBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so the inflater returns this root instead of
        // the parent, then attached by hand when asked. parent must not be null in that case.
        View root = inflater.inflate(R.layout.mine_adapter_find_friend_detail_room_ing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineAdapterFindFriendDetailRoomIngBinding bind(@NonNull View rootView) {
        // The error message reports the last assigned id, so each lookup sets it before searching.
        int id;
        missingId: {
            id = R.id.ivGender;
            ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
            if (ivGender == null) {
                break missingId;
            }

            id = R.id.llJoin;
            // llJoin is typed LinearLayout, so the element with this ID must be a LinearLayout or
            // a subclass. A type mismatch surfaces as a ClassCastException at this assignment, not
            // as a missing-ID error.
            LinearLayout llJoin = ViewBindings.findChildViewById(rootView, id);
            if (llJoin == null) {
                break missingId;
            }

            id = R.id.rivIcon;
            RoundedImageView rivIcon = ViewBindings.findChildViewById(rootView, id);
            if (rivIcon == null) {
                break missingId;
            }

            // rivIcon2 is a separate RoundedImageView with its own ID. Both rivIcon and rivIcon2
            // must be present, so a layout missing only rivIcon2 still fails.
            id = R.id.rivIcon2;
            RoundedImageView rivIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (rivIcon2 == null) {
                break missingId;
            }

            id = R.id.rvLabelList;
            RecyclerView rvLabelList = ViewBindings.findChildViewById(rootView, id);
            if (rvLabelList == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvPlayHim;
            ShapeTextView tvPlayHim = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayHim == null) {
                break missingId;
            }

            // This is reached only when all seven lookups succeed. The cast requires the layout's
            // top element to be a LinearLayout or a subclass of it.
            return new MineAdapterFindFriendDetailRoomIngBinding((LinearLayout) rootView, ivGender, llJoin, rivIcon,
                    rivIcon2, rvLabelList, tvNickName, tvPlayHim);
        }
        // Reports the name form of the failed ID inside a NullPointerException, for example
        // package:id/llJoin when llJoin was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
