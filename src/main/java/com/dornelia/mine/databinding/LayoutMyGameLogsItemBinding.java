/*
 * Binds the layout_my_game_logs_item layout: a ConstraintLayout root holding two Buttons, a
 * CircleImageView and two TextViews. inflate creates the layout, and bind collects its children by
 * id, failing with NullPointerException on the first one missing. The root is exposed both through
 * getRoot() and as layoutLogs.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.views.CircleImageView;
import com.dornelia.mine.R;

public final class LayoutMyGameLogsItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button evaluate;

    @NonNull
    public final Button evaluateSelected;

    @NonNull
    public final CircleImageView imgItemLogs;

    /**
     * Same object as rootView, because bind obtains it by casting the root, not by searching the
     * children.
     */
    @NonNull
    public final ConstraintLayout layoutLogs;

    @NonNull
    public final TextView tvItemDatetime;

    @NonNull
    public final TextView tvItemNickname;

    /**
     * Private and reached only from bind once all five child lookups have returned non-null views.
     */
    private LayoutMyGameLogsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button evaluate, @NonNull Button evaluateSelected,
            @NonNull CircleImageView imgItemLogs, @NonNull ConstraintLayout layoutLogs,
            @NonNull TextView tvItemDatetime, @NonNull TextView tvItemNickname) {
        this.rootView = rootView;
        this.evaluate = evaluate;
        this.evaluateSelected = evaluateSelected;
        this.imgItemLogs = imgItemLogs;
        this.layoutLogs = layoutLogs;
        this.tvItemDatetime = tvItemDatetime;
        this.tvItemNickname = tvItemNickname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMyGameLogsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMyGameLogsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Given a parent, the inflater uses it only to build LayoutParams; the returned root stays
        // detached until the attachToParent branch adds it, and that branch needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_my_game_logs_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMyGameLogsItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is assigned before each search, so a break leaves it naming the view that was not
        // found.
        missingId: {
            id = R.id.evaluate;
            Button evaluate = ViewBindings.findChildViewById(rootView, id);
            if (evaluate == null) {
                break missingId;
            }

            id = R.id.evaluate_selected;
            Button evaluateSelected = ViewBindings.findChildViewById(rootView, id);
            if (evaluateSelected == null) {
                break missingId;
            }

            id = R.id.img_item_logs;
            CircleImageView imgItemLogs = ViewBindings.findChildViewById(rootView, id);
            if (imgItemLogs == null) {
                break missingId;
            }

            // No id check here: the root is the view for layoutLogs, so it is cast directly, and a
            // root of another type throws ClassCastException.
            ConstraintLayout layoutLogs = (ConstraintLayout) rootView;

            id = R.id.tv_item_datetime;
            TextView tvItemDatetime = ViewBindings.findChildViewById(rootView, id);
            if (tvItemDatetime == null) {
                break missingId;
            }

            id = R.id.tv_item_nickname;
            TextView tvItemNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvItemNickname == null) {
                break missingId;
            }

            return new LayoutMyGameLogsItemBinding((ConstraintLayout) rootView, evaluate,
                    evaluateSelected, imgItemLogs, layoutLogs, tvItemDatetime, tvItemNickname);
        }
        // Example: with evaluate present but evaluate_selected absent, the second check breaks
        // with id equal to R.id.evaluate_selected, and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
