/*
 * Binds the achievement list item layout: a ConstraintLayout root with a gold image, three text
 * views and two CircleImageView images. bind looks up the six children by their snake_case IDs,
 * such as img_gold, and stores them in camelCase fields. It returns a binding only when all six
 * are found and otherwise throws naming the first missing ID. Both inflate overloads feed the
 * freshly inflated root into bind.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.views.CircleImageView;
import com.dornelia.mine.R;

public final class MyAdapterAchieveMentItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgGold;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final TextView tvCenterLeft;

    @NonNull
    public final TextView tvCenterRight;

    /**
     * This field is typed CircleImageView although its name starts with tv; the same holds for
     * tvImgItem2.
     */
    @NonNull
    public final CircleImageView tvImgItem1;

    @NonNull
    public final CircleImageView tvImgItem2;

    private MyAdapterAchieveMentItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgGold,
            @NonNull TextView tvBottom, @NonNull TextView tvCenterLeft, @NonNull TextView tvCenterRight,
            @NonNull CircleImageView tvImgItem1, @NonNull CircleImageView tvImgItem2) {
        this.rootView = rootView;
        this.imgGold = imgGold;
        this.tvBottom = tvBottom;
        this.tvCenterLeft = tvCenterLeft;
        this.tvCenterRight = tvCenterRight;
        this.tvImgItem1 = tvImgItem1;
        this.tvImgItem2 = tvImgItem2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyAdapterAchieveMentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyAdapterAchieveMentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached so the returned view is the ConstraintLayout root that
        // bind expects. With attachToParent true it is then added to parent, which must be
        // non-null.
        View root = inflater.inflate(R.layout.my_adapter_achieve_ment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyAdapterAchieveMentItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Resource IDs use underscores while fields use camelCase, so the ID in the layout
            // must match the R.id name used here or the lookup returns null.
            id = R.id.img_gold;
            ImageView imgGold = ViewBindings.findChildViewById(rootView, id);
            if (imgGold == null) {
                break missingId;
            }

            id = R.id.tv_bottom;
            TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.tv_center_left;
            TextView tvCenterLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvCenterLeft == null) {
                break missingId;
            }

            id = R.id.tv_center_right;
            TextView tvCenterRight = ViewBindings.findChildViewById(rootView, id);
            if (tvCenterRight == null) {
                break missingId;
            }

            // Order matters for the message only: if both images are missing, tv_img_item1 is
            // reported because it is checked first.
            id = R.id.tv_img_item1;
            CircleImageView tvImgItem1 = ViewBindings.findChildViewById(rootView, id);
            if (tvImgItem1 == null) {
                break missingId;
            }

            id = R.id.tv_img_item2;
            CircleImageView tvImgItem2 = ViewBindings.findChildViewById(rootView, id);
            if (tvImgItem2 == null) {
                break missingId;
            }

            // The cast succeeds only when the layout's top element is a ConstraintLayout or a
            // subclass.
            return new MyAdapterAchieveMentItemBinding((ConstraintLayout) rootView, imgGold, tvBottom, tvCenterLeft,
                    tvCenterRight, tvImgItem1, tvImgItem2);
        }
        // A failing lookup, say tv_center_right, yields a message ending in
        // package:id/tv_center_right.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
