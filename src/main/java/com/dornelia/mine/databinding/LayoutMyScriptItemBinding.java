/*
 * Binds the layout_my_script_item layout: a ConstraintLayout root that is also exposed as
 * layoutScript, with one RadiusImageView and two TextViews found by id. inflate builds the layout
 * and passes the root to bind. bind either returns the binding or throws NullPointerException
 * naming the first child not found.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.views.RadiusImageView;
import com.dornelia.mine.R;

public final class LayoutMyScriptItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind casts the root rather than searching for it among the
     * children.
     */
    @NonNull
    public final ConstraintLayout layoutScript;

    @NonNull
    public final RadiusImageView tvImgPicture;

    @NonNull
    public final TextView tvScriptTitle;

    @NonNull
    public final TextView tvTime;

    /**
     * Private; bind calls it only after the three child lookups succeed, so every argument is
     * non-null.
     */
    private LayoutMyScriptItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutScript, @NonNull RadiusImageView tvImgPicture,
            @NonNull TextView tvScriptTitle, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.layoutScript = layoutScript;
        this.tvImgPicture = tvImgPicture;
        this.tvScriptTitle = tvScriptTitle;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMyScriptItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMyScriptItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the inflated layout for bind; attachToParent true needs
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_my_script_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMyScriptItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The cast runs before any lookup and before id is first assigned, so a root of
            // another type fails with ClassCastException, not with the missing-view message.
            ConstraintLayout layoutScript = (ConstraintLayout) rootView;

            id = R.id.tv_img_picture;
            RadiusImageView tvImgPicture = ViewBindings.findChildViewById(rootView, id);
            if (tvImgPicture == null) {
                break missingId;
            }

            id = R.id.tv_script_title;
            TextView tvScriptTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScriptTitle == null) {
                break missingId;
            }

            // Last lookup; if only tv_time is missing, id equals R.id.tv_time when the block is
            // left.
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new LayoutMyScriptItemBinding((ConstraintLayout) rootView, layoutScript,
                    tvImgPicture, tvScriptTitle, tvTime);
        }
        // Only reached by a break, so id has always been assigned by then, which Java's
        // definite-assignment rules also require for this use.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
