/*
 * Binds one row of the black list item layout: a ConstraintLayout root with a CircleImageView
 * header image and two text views, tvBlackQuit and tvName. bind looks up img_header, tv_black_quit
 * and tv_name in that order. It returns a binding only when all three exist and otherwise throws
 * naming the first missing one.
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

import com.common.script.views.CircleImageView;
import com.dornelia.mine.R;

public final class MyAdapterBlackListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView imgHeader;

    @NonNull
    public final TextView tvBlackQuit;

    @NonNull
    public final TextView tvName;

    private MyAdapterBlackListItemBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView imgHeader,
            @NonNull TextView tvBlackQuit, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.imgHeader = imgHeader;
        this.tvBlackQuit = tvBlackQuit;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyAdapterBlackListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // This convenience overload passes no parent and does not attach, so the row has no
        // parent-derived layout params until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyAdapterBlackListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated unattached so that the ConstraintLayout itself, not
        // parent, is handed to bind.
        View root = inflater.inflate(R.layout.my_adapter_black_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyAdapterBlackListItemBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the error path after the labelled block knows which view
        // was missing.
        int id;
        missingId: {
            id = R.id.img_header;
            CircleImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
            if (imgHeader == null) {
                break missingId;
            }

            id = R.id.tv_black_quit;
            TextView tvBlackQuit = ViewBindings.findChildViewById(rootView, id);
            if (tvBlackQuit == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new MyAdapterBlackListItemBinding((ConstraintLayout) rootView, imgHeader, tvBlackQuit, tvName);
        }
        // For example, a row layout without tv_black_quit throws a NullPointerException whose
        // message ends in package:id/tv_black_quit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
