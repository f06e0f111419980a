/*
 * Binds the fragment_script layout, exposing a RecyclerView, a SmartRefreshLayout and two
 * TextViews under a ConstraintLayout root. The inflate overloads build the view tree and pass its
 * root to bind. bind looks up the four IDs in order and either returns a binding whose fields are
 * all non-null or throws a NullPointerException naming the first missing ID.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentScriptBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Found by its own ID like every other field, so bind only requires it to be somewhere below
     * the root; whether recyclerView sits inside it is set by the layout file, not checked here.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvPullDown;

    @NonNull
    public final TextView tvScriptTitle;

    private FragmentScriptBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
                                  @NonNull TextView tvPullDown, @NonNull TextView tvScriptTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvPullDown = tvPullDown;
        this.tvScriptTitle = tvScriptTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no layout parameters from a parent and is
     * not attached anywhere.
     */
    @NonNull
    public static FragmentScriptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScriptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when the caller wants attaching; attaching is done by the
        // explicit addView below, so inflate always returns the layout root itself.
        View root = inflater.inflate(R.layout.fragment_script, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScriptBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A break out of this block means one lookup returned null; the only normal way out is the
        // return at its end.
        missingId:
        {
            // recyclerView and refreshLayout use camel-case IDs while the two text views use
            // snake-case IDs; each must match the ID in the layout exactly, or bind fails here.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_pull_down;
            TextView tvPullDown = ViewBindings.findChildViewById(rootView, id);
            if (tvPullDown == null) {
                break missingId;
            }

            id = R.id.tv_script_title;
            TextView tvScriptTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScriptTitle == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; a different root type fails with
            // ClassCastException.
            return new FragmentScriptBinding((ConstraintLayout) rootView, recyclerView, refreshLayout,
                    tvPullDown, tvScriptTitle);
        }
        // id still holds the value set just before the failed lookup, so the name reported is that
        // of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
