/*
 * Gives typed access to five child views of the fragment_version_info layout plus its
 * ConstraintLayout root. inflate builds the layout and hands its root to bind. bind finds each
 * child by id in a fixed order and either builds the binding or throws NullPointerException naming
 * the first id not found.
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

import com.common.script.views.RadiusImageView;
import com.dornelia.mine.R;

public final class FragmentVersionInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView autoTitle;

    @NonNull
    public final ImageView icBack;

    @NonNull
    public final RadiusImageView ivAppLog;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvVersionTitle;

    /**
     * Private; bind calls it only after all five lookups have succeeded, so no field is null.
     */
    private FragmentVersionInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView autoTitle, @NonNull ImageView icBack,
            @NonNull RadiusImageView ivAppLog, @NonNull TextView tvVersion,
            @NonNull TextView tvVersionTitle) {
        this.rootView = rootView;
        this.autoTitle = autoTitle;
        this.icBack = icBack;
        this.ivAppLog = ivAppLog;
        this.tvVersion = tvVersion;
        this.tvVersionTitle = tvVersionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's root for bind, while a given
        // parent still supplies LayoutParams; attachToParent true needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.fragment_version_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVersionInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A break leaves id holding the id that was just searched for, and the code after the
        // block turns that id into the error message.
        missingId: {
            id = R.id.auto_title;
            TextView autoTitle = ViewBindings.findChildViewById(rootView, id);
            if (autoTitle == null) {
                break missingId;
            }

            id = R.id.ic_back;
            ImageView icBack = ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missingId;
            }

            id = R.id.iv_app_log;
            RadiusImageView ivAppLog = ViewBindings.findChildViewById(rootView, id);
            if (ivAppLog == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.tv_version_title;
            TextView tvVersionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; otherwise
            // ClassCastException is thrown instead of the missing-view error.
            return new FragmentVersionInfoBinding((ConstraintLayout) rootView, autoTitle, icBack,
                    ivAppLog, tvVersion, tvVersionTitle);
        }
        // Example: if tv_version is absent but the three earlier views are present, id equals
        // R.id.tv_version at the break, and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
