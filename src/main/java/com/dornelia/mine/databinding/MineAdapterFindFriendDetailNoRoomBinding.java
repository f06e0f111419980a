/*
 * Binds the find-friend detail no_room item layout: it inflates that layout and looks up twelve
 * child views under a ShapeLinearLayout root. Inflation goes through inflate, which hands the new
 * view to bind. bind resolves each child by ID in a fixed order and either returns a binding
 * holding all of them or throws naming the first missing ID. Every public field is therefore
 * non-null once a binding exists, so callers can use them without checks.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.base.widget.GamingAvatarAnimView;
import com.dornelia.base.widget.PlayPauseImageView;
import com.dornelia.base.widget.RoundedImageView;
import com.dornelia.base.widget.shape.ShapeLinearLayout;
import com.dornelia.base.widget.shape.ShapeTextView;
import com.dornelia.base.widget.shape.ShapeView;
import com.dornelia.mine.R;

public final class MineAdapterFindFriendDetailNoRoomBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final GamingAvatarAnimView gaavGaming;

    @NonNull
    public final ImageView ivGender;

    @NonNull
    public final ImageView ivVoiceAnim;

    @NonNull
    public final PlayPauseImageView ivVoiceButton;

    @NonNull
    public final ShapeLinearLayout llVoice;

    @NonNull
    public final RoundedImageView rivIcon;

    @NonNull
    public final RecyclerView rvLabelList;

    @NonNull
    public final ShapeTextView tvHi;

    @NonNull
    public final ShapeTextView tvIsMy;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvVoice;

    @NonNull
    public final ShapeView viewOnlineStatus;

    private MineAdapterFindFriendDetailNoRoomBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull GamingAvatarAnimView gaavGaming, @NonNull ImageView ivGender, @NonNull ImageView ivVoiceAnim,
            @NonNull PlayPauseImageView ivVoiceButton, @NonNull ShapeLinearLayout llVoice,
            @NonNull RoundedImageView rivIcon, @NonNull RecyclerView rvLabelList, @NonNull ShapeTextView tvHi,
            @NonNull ShapeTextView tvIsMy, @NonNull TextView tvNickName, @NonNull TextView tvVoice,
            @NonNull ShapeView viewOnlineStatus) {
        this.rootView = rootView;
        this.gaavGaming = gaavGaming;
        this.ivGender = ivGender;
        this.ivVoiceAnim = ivVoiceAnim;
        this.ivVoiceButton = ivVoiceButton;
        this.llVoice = llVoice;
        this.rivIcon = rivIcon;
        this.rvLabelList = rvLabelList;
        this.tvHi = tvHi;
        this.tvIsMy = tvIsMy;
        this.tvNickName = tvNickName;
        this.tvVoice = tvVoice;
        this.viewOnlineStatus = viewOnlineStatus;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineAdapterFindFriendDetailNoRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineAdapterFindFriendDetailNoRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added afterwards, so the inflater returns
        // the new root itself, which bind needs. With attachToParent true, a null parent makes
        // addView throw.
        View root = inflater.inflate(R.layout.mine_adapter_find_friend_detail_no_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineAdapterFindFriendDetailNoRoomBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup just tried, so after a break it names the view that
        // was not found.
        int id;
        // Any failed lookup breaks out of this labelled block to the error path below. Execution
        // reaches the return only when all twelve views were found.
        missingId: {
            id = R.id.gaavGaming;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself.
            GamingAvatarAnimView gaavGaming = ViewBindings.findChildViewById(rootView, id);
            if (gaavGaming == null) {
                break missingId;
            }

            id = R.id.ivGender;
            ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
            if (ivGender == null) {
                break missingId;
            }

            id = R.id.ivVoiceAnim;
            ImageView ivVoiceAnim = ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceAnim == null) {
                break missingId;
            }

            // Lookups run in declaration order, so if both ivVoiceButton and tvVoice are missing,
            // the exception reports ivVoiceButton only.
            id = R.id.ivVoiceButton;
            PlayPauseImageView ivVoiceButton = ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceButton == null) {
                break missingId;
            }

            id = R.id.llVoice;
            ShapeLinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
            if (llVoice == null) {
                break missingId;
            }

            id = R.id.rivIcon;
            RoundedImageView rivIcon = ViewBindings.findChildViewById(rootView, id);
            if (rivIcon == null) {
                break missingId;
            }

            id = R.id.rvLabelList;
            RecyclerView rvLabelList = ViewBindings.findChildViewById(rootView, id);
            if (rvLabelList == null) {
                break missingId;
            }

            id = R.id.tvHi;
            ShapeTextView tvHi = ViewBindings.findChildViewById(rootView, id);
            if (tvHi == null) {
                break missingId;
            }

            id = R.id.tvIsMy;
            ShapeTextView tvIsMy = ViewBindings.findChildViewById(rootView, id);
            if (tvIsMy == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvVoice;
            TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
            if (tvVoice == null) {
                break missingId;
            }

            id = R.id.viewOnlineStatus;
            ShapeView viewOnlineStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewOnlineStatus == null) {
                break missingId;
            }

            // The root is cast to ShapeLinearLayout, so a layout with another root type fails here
            // with a ClassCastException even though every child was found.
            return new MineAdapterFindFriendDetailNoRoomBinding((ShapeLinearLayout) rootView, gaavGaming, ivGender,
                    ivVoiceAnim, ivVoiceButton, llVoice, rivIcon, rvLabelList, tvHi, tvIsMy, tvNickName, tvVoice,
                    viewOnlineStatus);
        }
        // getResourceName turns the numeric ID back into its name in package:type/entry form, for
        // example package:id/tvVoice when that lookup failed, so the message identifies the layout
        // element that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
