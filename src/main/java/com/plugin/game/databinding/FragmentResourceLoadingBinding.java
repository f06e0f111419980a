/*
 * Holds direct references to the SeekBar and TextView of the fragment_resource_loading layout,
 * whose root is a ConstraintLayout. Callers either inflate the layout through an inflate method,
 * which ends in bind, or pass an existing root straight to bind. bind looks up both children by ID
 * and creates the object only when both are found, so every public field is non-null afterwards.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

/**
 * 资源下载界面
 */
public final class FragmentResourceLoadingBinding implements ViewBinding {
    /**
     * Top view of the bound layout, and the only view not looked up by ID; getRoot hands it out
     * for attaching to a container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SeekBar loadProgress;

    @NonNull
    public final TextView tvLoad;

    /**
     * Private, so instances come only from bind, which has already checked that every view exists.
     */
    private FragmentResourceLoadingBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull SeekBar loadProgress,
                                           @NonNull TextView tvLoad) {
        this.rootView = rootView;
        this.loadProgress = loadProgress;
        this.tvLoad = tvLoad;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResourceLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResourceLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater uses parent only to build the root's
        // layout parameters; attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_resource_loading, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it;
        // the one-argument inflate passes null and false, so it never gets here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentResourceLoadingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // id is set before each lookup so that, when a break leaves the block, it still holds
            // the ID of the view that was not found.
            id = R.id.load_progress;
            SeekBar loadProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadProgress == null) {
                break missingId;
            }

            id = R.id.tv_load;
            TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
            if (tvLoad == null) {
                break missingId;
            }

            // The cast requires the passed root to be a ConstraintLayout; any other root type
            // throws ClassCastException here even when both children exist.
            return new FragmentResourceLoadingBinding((ConstraintLayout) rootView, loadProgress,
                    tvLoad);
        }
        // Reached only through a break; turns the numeric ID into its full resource name, in
        // package:type/entry form, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
