/*
 * Binds the fragment_role_selected layout, exposing six child views under a ConstraintLayout root:
 * a CircleImageView, an ImageView, a RecyclerView and three TextViews. Both inflate overloads end
 * in bind. bind checks the six IDs in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names it. When all six are found, every field is non-null
 * and points into the one view tree under rootView.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.views.CircleImageView;
import com.plugin.game.R;

public final class FragmentRoleSelectedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and set only in the constructor, so it keeps pointing at the same
     * view for as long as this binding is used.
     */
    @NonNull
    public final CircleImageView civScriptImg;

    @NonNull
    public final ImageView ivOutRoom;

    @NonNull
    public final RecyclerView rlvRoleList;

    @NonNull
    public final TextView tvRoom;

    @NonNull
    public final TextView tvScriptName;

    @NonNull
    public final TextView tvStartGame;

    /**
     * Private, so only bind can create an instance, and only after all six lookups succeed; the
     * parameters come in the same order as the lookups.
     */
    private FragmentRoleSelectedBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull CircleImageView civScriptImg, @NonNull ImageView ivOutRoom,
                                        @NonNull RecyclerView rlvRoleList, @NonNull TextView tvRoom,
                                        @NonNull TextView tvScriptName, @NonNull TextView tvStartGame) {
        this.rootView = rootView;
        this.civScriptImg = civScriptImg;
        this.ivOutRoom = ivOutRoom;
        this.rlvRoleList = rlvRoleList;
        this.tvRoom = tvRoom;
        this.tvScriptName = tvScriptName;
        this.tvStartGame = tvStartGame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a detached tree with no layout parameters from a parent; the caller adds getRoot()
     * to a container itself.
     */
    @NonNull
    public static FragmentRoleSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoleSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout parameters suited to
        // that parent without being added to it yet.
        View root = inflater.inflate(R.layout.fragment_role_selected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoleSelectedBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block gives every failed lookup one exit: a break skips the return and drops
        // into the exception code after the block.
        missingId:
        {
            // Example: if civ_script_img, iv_out_room and rlv_role_list are found but tv_room is
            // not, id equals R.id.tv_room at the break. The message then names tv_room even if
            // tv_script_name and tv_start_game are also missing, because the lookups stop at the
            // first failure.
            id = R.id.civ_script_img;
            CircleImageView civScriptImg = ViewBindings.findChildViewById(rootView, id);
            if (civScriptImg == null) {
                break missingId;
            }

            id = R.id.iv_out_room;
            ImageView ivOutRoom = ViewBindings.findChildViewById(rootView, id);
            if (ivOutRoom == null) {
                break missingId;
            }

            id = R.id.rlv_role_list;
            RecyclerView rlvRoleList = ViewBindings.findChildViewById(rootView, id);
            if (rlvRoleList == null) {
                break missingId;
            }

            id = R.id.tv_room;
            TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
            if (tvRoom == null) {
                break missingId;
            }

            id = R.id.tv_script_name;
            TextView tvScriptName = ViewBindings.findChildViewById(rootView, id);
            if (tvScriptName == null) {
                break missingId;
            }

            id = R.id.tv_start_game;
            TextView tvStartGame = ViewBindings.findChildViewById(rootView, id);
            if (tvStartGame == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException
            // after all six lookups have succeeded.
            return new FragmentRoleSelectedBinding((ConstraintLayout) rootView, civScriptImg,
                    ivOutRoom, rlvRoleList, tvRoom, tvScriptName, tvStartGame);
        }
        // Only reached through a break, so id is the first missing ID; getResourceName turns it
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, not a null field, so no
        // half-filled binding ever reaches callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
