/*
 * Binds the script_layout_room_info layout to typed fields, following the same path as the room
 * content binding: inflate builds the tree, bind finds each required child under the root, and the
 * private constructor stores them. The root ConstraintLayout appears twice, as rootView and as
 * prepareCon, because bind passes the cast root for both. Any missing required child makes bind
 * throw.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.plugin.game.contents.games.view.IMNoticeView;
import com.dornelia.base.widget.shape.ShapeTextView;

/**
 * The type Script layout room info binding.
 */
public final class ScriptLayoutRoomInfoBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; it is the same object the prepareCon field holds.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameBottomOption;

    @NonNull
    public final FrameLayout frameSeries;

    @NonNull
    public final ShapeTextView ivChart;

    @NonNull
    public final AppCompatImageView ivGift;

    @NonNull
    public final AppCompatImageView ivMkf;

    @NonNull
    public final AppCompatImageView ivScripts;

    @NonNull
    public final AppCompatImageView ivSetting;

    @NonNull
    public final AppCompatImageView ivVoice;

    @NonNull
    public final IMNoticeView notice;

    @NonNull
    public final ConstraintLayout prepareCon;

    @NonNull
    public final ShapeTextView publishState;

    @NonNull
    public final ConstraintLayout roomBottom;

    @NonNull
    public final AppCompatTextView roomNumber;

    @NonNull
    public final AppCompatTextView roomNumberPt;

    @NonNull
    public final AppCompatImageView scriptRoom;

    /**
     * Only bind calls this, with positional arguments; several neighbours share a type, such as
     * the AppCompatImageView run from ivGift to ivVoice, so a swapped order would compile and bind
     * the wrong views.
     */
    private ScriptLayoutRoomInfoBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull FrameLayout frameBottomOption,
                                        @NonNull FrameLayout frameSeries,
                                        @NonNull ShapeTextView ivChart, @NonNull AppCompatImageView ivGift,
                                        @NonNull AppCompatImageView ivMkf,
                                        @NonNull AppCompatImageView ivScripts,
                                        @NonNull AppCompatImageView ivSetting,
                                        @NonNull AppCompatImageView ivVoice, @NonNull IMNoticeView notice,
                                        @NonNull ConstraintLayout prepareCon,
                                        @NonNull ShapeTextView publishState,
                                        @NonNull ConstraintLayout roomBottom,
                                        @NonNull AppCompatTextView roomNumber,
                                        @NonNull AppCompatTextView roomNumberPt,
                                        @NonNull AppCompatImageView scriptRoom) {
        this.rootView = rootView;
        this.frameBottomOption = frameBottomOption;
        this.frameSeries = frameSeries;
        this.ivChart = ivChart;
        this.ivGift = ivGift;
        this.ivMkf = ivMkf;
        this.ivScripts = ivScripts;
        this.ivSetting = ivSetting;
        this.ivVoice = ivVoice;
        this.notice = notice;
        this.prepareCon = prepareCon;
        this.publishState = publishState;
        this.roomBottom = roomBottom;
        this.roomNumber = roomNumber;
        this.roomNumberPt = roomNumberPt;
        this.scriptRoom = scriptRoom;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate script layout room info binding.
     *
     * @param inflater the inflater
     * @return the script layout room info binding
     */
    @NonNull
    public static ScriptLayoutRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate script layout room info binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the script layout room info binding
     */
    @NonNull
    public static ScriptLayoutRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Attaching is never left to the inflater; parent is used here only for layout params, and
        // the addView below does the attaching when it is asked for.
        View root = inflater.inflate(R.layout.script_layout_room_info, parent, false);
        // A true attachToParent needs a non-null parent, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind script layout room info binding.
     *
     * @param rootView the root view
     * @return the script layout room info binding
     */
    @NonNull
    public static ScriptLayoutRoomInfoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id and ends in the exception below.
        int id;
        missingId:
        {
            // Children are found by searching beneath rootView, not by matching rootView itself,
            // and a null result means the id is missing.
            id = R.id.frame_bottom_option;
            FrameLayout frameBottomOption = ViewBindings.findChildViewById(rootView, id);
            if (frameBottomOption == null) {
                break missingId;
            }

            id = R.id.frame_series;
            FrameLayout frameSeries = ViewBindings.findChildViewById(rootView, id);
            if (frameSeries == null) {
                break missingId;
            }

            id = R.id.iv_chart;
            ShapeTextView ivChart = ViewBindings.findChildViewById(rootView, id);
            if (ivChart == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.iv_mkf;
            AppCompatImageView ivMkf = ViewBindings.findChildViewById(rootView, id);
            if (ivMkf == null) {
                break missingId;
            }

            id = R.id.iv_scripts;
            AppCompatImageView ivScripts = ViewBindings.findChildViewById(rootView, id);
            if (ivScripts == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.iv_voice;
            AppCompatImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivVoice == null) {
                break missingId;
            }

            id = R.id.notice;
            IMNoticeView notice = ViewBindings.findChildViewById(rootView, id);
            if (notice == null) {
                break missingId;
            }

            // The root is cast here, partway through, so a root that is not a ConstraintLayout
            // throws ClassCastException before the lookups for publish_state and the ids after it.
            // No child lookup is made for prepareCon, because this cast root is used for it
            // instead.
            ConstraintLayout root = (ConstraintLayout) rootView;

            // Lookups go on after the cast in the same way; each later miss still breaks out with
            // its own id.
            id = R.id.publish_state;
            ShapeTextView publishState = ViewBindings.findChildViewById(rootView, id);
            if (publishState == null) {
                break missingId;
            }

            id = R.id.room_bottom;
            ConstraintLayout roomBottom = ViewBindings.findChildViewById(rootView, id);
            if (roomBottom == null) {
                break missingId;
            }

            id = R.id.room_number;
            AppCompatTextView roomNumber = ViewBindings.findChildViewById(rootView, id);
            if (roomNumber == null) {
                break missingId;
            }

            id = R.id.room_number_pt;
            AppCompatTextView roomNumberPt = ViewBindings.findChildViewById(rootView, id);
            if (roomNumberPt == null) {
                break missingId;
            }

            // This is the last required lookup; passing it means every child was found.
            id = R.id.script_room;
            AppCompatImageView scriptRoom = ViewBindings.findChildViewById(rootView, id);
            if (scriptRoom == null) {
                break missingId;
            }

            // root fills both the rootView and the prepareCon slots, so getRoot() and prepareCon
            // always refer to the same view.
            return new ScriptLayoutRoomInfoBinding(root, frameBottomOption, frameSeries, ivChart,
                    ivGift, ivMkf, ivScripts, ivSetting, ivVoice, notice, root, publishState,
                    roomBottom, roomNumber, roomNumberPt, scriptRoom);
        }
        // The failed id is turned back into its resource name so the exception says which view is
        // missing; only the first one in lookup order is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
