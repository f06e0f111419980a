/*
 * Wraps the inflated script_layout_room_content layout so callers get typed references to its root
 * ConstraintLayout and every required child view instead of looking them up by id themselves.
 * Either inflate overload builds the view tree and hands it to bind, which finds each child under
 * the root and passes them all to the private constructor. bind is the only place an instance is
 * made, so every field is filled once and never changes. A layout lacking any required id makes
 * bind throw instead of returning a partly filled binding.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.plugin.game.views.ScriptBodyView;
import com.dornelia.base.widget.shape.ShapeLinearLayout;
import com.dornelia.base.widget.shape.ShapeTextView;

/**
 * The type Script layout room content binding.
 */
public final class ScriptLayoutRoomContentBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot; it is the same object passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomOption;

    @NonNull
    public final AppCompatImageView changeV;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final AppCompatImageView collect;

    @NonNull
    public final AppCompatTextView collectName;

    @NonNull
    public final FrameLayout emptyBody;

    @NonNull
    public final FrameLayout frameDrop;

    @NonNull
    public final ImageView ivBgmPlayer;

    @NonNull
    public final AppCompatImageView ivScrollBg;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final LinearLayout linearCollect;

    @NonNull
    public final LinearLayout linearPag;

    @NonNull
    public final LinearLayout linearRoom;

    @NonNull
    public final LinearLayout linearTitle;

    @NonNull
    public final AppCompatImageView mkf;

    @NonNull
    public final AppCompatImageView pag;

    @NonNull
    public final AppCompatTextView pagName;

    @NonNull
    public final AppCompatImageView room;

    @NonNull
    public final ShapeTextView roomInfo;

    @NonNull
    public final AppCompatTextView roomName;

    @NonNull
    public final ScriptBodyView scriptBody;

    @NonNull
    public final AppCompatImageView showWindow;

    @NonNull
    public final ShapeTextView speak;

    @NonNull
    public final TextView tvHasNewNode;

    @NonNull
    public final TextView tvRoomNumber;

    @NonNull
    public final ShapeTextView tvScriptIndex;

    @NonNull
    public final TextView tvScriptName;

    @NonNull
    public final AppCompatImageView volume;

    @NonNull
    public final ShapeLinearLayout windowLine;

    /**
     * Only bind calls this, and its arguments are positional, so their order must match the call
     * in bind exactly. Many neighbours share a type, such as line1 and line2 (both View) or the
     * run of AppCompatImageView parameters, so swapping two of them would still compile and
     * quietly bind the wrong view to a field.
     */
    private ScriptLayoutRoomContentBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ConstraintLayout bottomOption,
                                           @NonNull AppCompatImageView changeV,
                                           @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView collect,
                                           @NonNull AppCompatTextView collectName,
                                           @NonNull FrameLayout emptyBody, @NonNull FrameLayout frameDrop,
                                           @NonNull ImageView ivBgmPlayer,
                                           @NonNull AppCompatImageView ivScrollBg,
                                           @NonNull ImageView ivSetting, @NonNull View line1,
                                           @NonNull View line2, @NonNull LinearLayout linearCollect,
                                           @NonNull LinearLayout linearPag,
                                           @NonNull LinearLayout linearRoom,
                                           @NonNull LinearLayout linearTitle, @NonNull AppCompatImageView mkf,
                                           @NonNull AppCompatImageView pag, @NonNull AppCompatTextView pagName,
                                           @NonNull AppCompatImageView room, @NonNull ShapeTextView roomInfo,
                                           @NonNull AppCompatTextView roomName,
                                           @NonNull ScriptBodyView scriptBody,
                                           @NonNull AppCompatImageView showWindow, @NonNull ShapeTextView speak,
                                           @NonNull TextView tvHasNewNode, @NonNull TextView tvRoomNumber,
                                           @NonNull ShapeTextView tvScriptIndex, @NonNull TextView tvScriptName,
                                           @NonNull AppCompatImageView volume,
                                           @NonNull ShapeLinearLayout windowLine) {
        this.rootView = rootView;
        this.bottomOption = bottomOption;
        this.changeV = changeV;
        this.clContent = clContent;
        this.collect = collect;
        this.collectName = collectName;
        this.emptyBody = emptyBody;
        this.frameDrop = frameDrop;
        this.ivBgmPlayer = ivBgmPlayer;
        this.ivScrollBg = ivScrollBg;
        this.ivSetting = ivSetting;
        this.line1 = line1;
        this.line2 = line2;
        this.linearCollect = linearCollect;
        this.linearPag = linearPag;
        this.linearRoom = linearRoom;
        this.linearTitle = linearTitle;
        this.mkf = mkf;
        this.pag = pag;
        this.pagName = pagName;
        this.room = room;
        this.roomInfo = roomInfo;
        this.roomName = roomName;
        this.scriptBody = scriptBody;
        this.showWindow = showWindow;
        this.speak = speak;
        this.tvHasNewNode = tvHasNewNode;
        this.tvRoomNumber = tvRoomNumber;
        this.tvScriptIndex = tvScriptIndex;
        this.tvScriptName = tvScriptName;
        this.volume = volume;
        this.windowLine = windowLine;
    }

    /**
     * Satisfies ViewBinding; callers add or set this root as the content view and reach the
     * children through the public fields.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate script layout room content binding.
     *
     * @param inflater the inflater
     * @return the script layout room content binding
     */
    @NonNull
    public static ScriptLayoutRoomContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root
        // keeps only what its own XML defines.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate script layout room content binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the script layout room content binding
     */
    @NonNull
    public static ScriptLayoutRoomContentBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The inflater is always told not to attach, even when the caller asks for it, so that
        // parent can still supply layout params while the attaching is done once, by hand, on the
        // next line.
        View root = inflater.inflate(R.layout.script_layout_room_content, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null; inflate(inflater) passes null
            // only together with false, so that path never reaches this call.
            parent.addView(root);
        }
        // bind runs after any addView, so the binding is built on a root that is already in the
        // parent when one was asked for.
        return bind(root);
    }

    /**
     * Bind script layout room content binding.
     *
     * @param rootView the root view
     * @return the script layout room content binding
     */
    @NonNull
    public static ScriptLayoutRoomContentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id and ends in the exception below.
        int id;
        // The labelled block lets every failed lookup leave by the same break, with id still
        // holding the id that failed, so one exception path serves all children.
        missingId:
        {
            // ViewBindings.findChildViewById searches only the children of rootView and their
            // descendants, never rootView itself, and returns null when nothing matches. The
            // lookup order here sets which id is reported when several are missing.
            id = R.id.bottom_option;
            ConstraintLayout bottomOption = ViewBindings.findChildViewById(rootView, id);
            if (bottomOption == null) {
                break missingId;
            }

            id = R.id.change_v;
            AppCompatImageView changeV = ViewBindings.findChildViewById(rootView, id);
            if (changeV == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.collect;
            AppCompatImageView collect = ViewBindings.findChildViewById(rootView, id);
            if (collect == null) {
                break missingId;
            }

            id = R.id.collect_name;
            AppCompatTextView collectName = ViewBindings.findChildViewById(rootView, id);
            if (collectName == null) {
                break missingId;
            }

            id = R.id.empty_body;
            FrameLayout emptyBody = ViewBindings.findChildViewById(rootView, id);
            if (emptyBody == null) {
                break missingId;
            }

            id = R.id.frame_drop;
            FrameLayout frameDrop = ViewBindings.findChildViewById(rootView, id);
            if (frameDrop == null) {
                break missingId;
            }

            id = R.id.iv_bgm_player;
            ImageView ivBgmPlayer = ViewBindings.findChildViewById(rootView, id);
            if (ivBgmPlayer == null) {
                break missingId;
            }

            id = R.id.iv_scroll_bg;
            AppCompatImageView ivScrollBg = ViewBindings.findChildViewById(rootView, id);
            if (ivScrollBg == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            // line1 and line2 are typed as plain View, so any kind of view carrying these ids is
            // accepted.
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.linearCollect;
            LinearLayout linearCollect = ViewBindings.findChildViewById(rootView, id);
            if (linearCollect == null) {
                break missingId;
            }

            id = R.id.linearPag;
            LinearLayout linearPag = ViewBindings.findChildViewById(rootView, id);
            if (linearPag == null) {
                break missingId;
            }

            id = R.id.linearRoom;
            LinearLayout linearRoom = ViewBindings.findChildViewById(rootView, id);
            if (linearRoom == null) {
                break missingId;
            }

            id = R.id.linear_title;
            LinearLayout linearTitle = ViewBindings.findChildViewById(rootView, id);
            if (linearTitle == null) {
                break missingId;
            }

            id = R.id.mkf;
            AppCompatImageView mkf = ViewBindings.findChildViewById(rootView, id);
            if (mkf == null) {
                break missingId;
            }

            id = R.id.pag;
            AppCompatImageView pag = ViewBindings.findChildViewById(rootView, id);
            if (pag == null) {
                break missingId;
            }

            id = R.id.pag_name;
            AppCompatTextView pagName = ViewBindings.findChildViewById(rootView, id);
            if (pagName == null) {
                break missingId;
            }

            id = R.id.room;
            AppCompatImageView room = ViewBindings.findChildViewById(rootView, id);
            if (room == null) {
                break missingId;
            }

            id = R.id.room_info;
            ShapeTextView roomInfo = ViewBindings.findChildViewById(rootView, id);
            if (roomInfo == null) {
                break missingId;
            }

            id = R.id.room_name;
            AppCompatTextView roomName = ViewBindings.findChildViewById(rootView, id);
            if (roomName == null) {
                break missingId;
            }

            // The generic lookup returns whatever type the variable asks for, so if the view with
            // this id is not a ScriptBodyView, this assignment throws ClassCastException instead
            // of taking the null branch. The same holds for every other typed lookup in this
            // block.
            id = R.id.script_body;
            ScriptBodyView scriptBody = ViewBindings.findChildViewById(rootView, id);
            if (scriptBody == null) {
                break missingId;
            }

            id = R.id.show_window;
            AppCompatImageView showWindow = ViewBindings.findChildViewById(rootView, id);
            if (showWindow == null) {
                break missingId;
            }

            id = R.id.speak;
            ShapeTextView speak = ViewBindings.findChildViewById(rootView, id);
            if (speak == null) {
                break missingId;
            }

            id = R.id.tv_has_new_node;
            TextView tvHasNewNode = ViewBindings.findChildViewById(rootView, id);
            if (tvHasNewNode == null) {
                break missingId;
            }

            id = R.id.tv_room_number;
            TextView tvRoomNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomNumber == null) {
                break missingId;
            }

            id = R.id.tv_script_index;
            ShapeTextView tvScriptIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvScriptIndex == null) {
                break missingId;
            }

            id = R.id.tv_script_name;
            TextView tvScriptName = ViewBindings.findChildViewById(rootView, id);
            if (tvScriptName == null) {
                break missingId;
            }

            id = R.id.volume;
            AppCompatImageView volume = ViewBindings.findChildViewById(rootView, id);
            if (volume == null) {
                break missingId;
            }

            // This is the last required child; getting past its check means every lookup above
            // returned a view.
            id = R.id.window_line;
            ShapeLinearLayout windowLine = ViewBindings.findChildViewById(rootView, id);
            if (windowLine == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a root that is not a
            // ConstraintLayout fails here with ClassCastException rather than with the
            // missing-view message.
            return new ScriptLayoutRoomContentBinding((ConstraintLayout) rootView, bottomOption,
                    changeV, clContent, collect, collectName, emptyBody, frameDrop, ivBgmPlayer,
                    ivScrollBg, ivSetting, line1, line2, linearCollect, linearPag, linearRoom,
                    linearTitle, mkf, pag, pagName, room, roomInfo, roomName, scriptBody,
                    showWindow, speak, tvHasNewNode, tvRoomNumber, tvScriptIndex, tvScriptName,
                    volume, windowLine);
        }
        // getResourceName turns the numeric id into its full resource name; if speak were the one
        // missing, the name would end in id/speak.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first missing id in lookup order; if both volume and window_line were
        // absent, only volume would be named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
