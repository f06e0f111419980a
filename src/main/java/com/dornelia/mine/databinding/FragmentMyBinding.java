/*
 * Holds typed references to the views of the fragment_my layout, so callers reach each view
 * without repeated lookups. A caller gets an instance from inflate, which builds the layout from
 * R.layout.fragment_my and hands its root to bind, or calls bind directly on a root that was
 * already inflated. bind looks up every required child by id in a fixed order. It then either
 * passes them all to the private constructor or throws NullPointerException naming the first id it
 * could not find. The root must be a ConstraintLayout, and it serves both as getRoot() and as the
 * constraintLayout field.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.common.script.views.CircleImageView;
import com.dornelia.mine.R;

/**
 * Implements ViewBinding, whose contract is getRoot(); every field is final and set once in the
 * constructor, so an instance cannot be repointed at other views after bind returns it.
 */
public final class FragmentMyBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot(); bind passes this same object again as
     * constraintLayout, so the two fields always refer to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public fields like this one are non-null because bind throws before construction whenever
     * the matching view is absent.
     */
    @NonNull
    public final TextView btnEditInfo;

    @NonNull
    public final ImageView btnSetup;

    @NonNull
    public final TextView btnWallet;

    /**
     * Filled by casting the root rather than by a child lookup, so it is identical to rootView and
     * to getRoot().
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imgGender;

    @NonNull
    public final CircleImageView imgHeader;

    @NonNull
    public final LottieAnimationView ivSR;

    @NonNull
    public final AbsoluteLayout labelContainerWall;

    @NonNull
    public final LinearLayout latyoutId;

    @NonNull
    public final TextView layoutFriend;

    @NonNull
    public final RelativeLayout layoutGameLogs;

    @NonNull
    public final ConstraintLayout layoutHeadinfo;

    @NonNull
    public final ConstraintLayout layoutMyLogs;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final ConstraintLayout layoutUserinfo;

    @NonNull
    public final LinearLayout layoutUsername;

    @NonNull
    public final ConstraintLayout layoutVoicePlay;

    @NonNull
    public final ImageView playerLogsDefalutText;

    @NonNull
    public final RecyclerView recyclerPlayerLogs;

    @NonNull
    public final RecyclerView recyclerScrpitList;

    @NonNull
    public final RecyclerView recyclerTagList;

    @NonNull
    public final RelativeLayout scriptAssets;

    @NonNull
    public final ImageView scrpitListDefaultText;

    @NonNull
    public final TextView selfInfo;

    @NonNull
    public final LinearLayout threeList;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final ImageView tvIdIcon;

    @NonNull
    public final TextView tvLogs;

    @NonNull
    public final TextView tvMoreLogs;

    @NonNull
    public final TextView tvMoreScript;

    @NonNull
    public final TextView tvScriptList;

    @NonNull
    public final ImageView tvVoice;

    @NonNull
    public final TextView tvVoiceText;

    @NonNull
    public final TextView username;

    /**
     * Private and called only from bind, after every lookup has succeeded, so none of the
     * arguments are null.
     */
    private FragmentMyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnEditInfo,
            @NonNull ImageView btnSetup, @NonNull TextView btnWallet,
            @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imgGender,
            @NonNull CircleImageView imgHeader, @NonNull LottieAnimationView ivSR,
            @NonNull AbsoluteLayout labelContainerWall, @NonNull LinearLayout latyoutId,
            @NonNull TextView layoutFriend, @NonNull RelativeLayout layoutGameLogs,
            @NonNull ConstraintLayout layoutHeadinfo, @NonNull ConstraintLayout layoutMyLogs,
            @NonNull LinearLayout layoutTop, @NonNull ConstraintLayout layoutUserinfo,
            @NonNull LinearLayout layoutUsername, @NonNull ConstraintLayout layoutVoicePlay,
            @NonNull ImageView playerLogsDefalutText, @NonNull RecyclerView recyclerPlayerLogs,
            @NonNull RecyclerView recyclerScrpitList, @NonNull RecyclerView recyclerTagList,
            @NonNull RelativeLayout scriptAssets, @NonNull ImageView scrpitListDefaultText,
            @NonNull TextView selfInfo, @NonNull LinearLayout threeList, @NonNull TextView tvId,
            @NonNull ImageView tvIdIcon, @NonNull TextView tvLogs,
            @NonNull TextView tvMoreLogs, @NonNull TextView tvMoreScript,
            @NonNull TextView tvScriptList, @NonNull ImageView tvVoice,
            @NonNull TextView tvVoiceText, @NonNull TextView username) {
        this.rootView = rootView;
        this.btnEditInfo = btnEditInfo;
        this.btnSetup = btnSetup;
        this.btnWallet = btnWallet;
        this.constraintLayout = constraintLayout;
        this.imgGender = imgGender;
        this.imgHeader = imgHeader;
        this.ivSR = ivSR;
        this.labelContainerWall = labelContainerWall;
        this.latyoutId = latyoutId;
        this.layoutFriend = layoutFriend;
        this.layoutGameLogs = layoutGameLogs;
        this.layoutHeadinfo = layoutHeadinfo;
        this.layoutMyLogs = layoutMyLogs;
        this.layoutTop = layoutTop;
        this.layoutUserinfo = layoutUserinfo;
        this.layoutUsername = layoutUsername;
        this.layoutVoicePlay = layoutVoicePlay;
        this.playerLogsDefalutText = playerLogsDefalutText;
        this.recyclerPlayerLogs = recyclerPlayerLogs;
        this.recyclerScrpitList = recyclerScrpitList;
        this.recyclerTagList = recyclerTagList;
        this.scriptAssets = scriptAssets;
        this.scrpitListDefaultText = scrpitListDefaultText;
        this.selfInfo = selfInfo;
        this.threeList = threeList;
        this.tvId = tvId;
        this.tvIdIcon = tvIdIcon;
        this.tvLogs = tvLogs;
        this.tvMoreLogs = tvMoreLogs;
        this.tvMoreScript = tvMoreScript;
        this.tvScriptList = tvScriptList;
        this.tvVoice = tvVoice;
        this.tvVoiceText = tvVoiceText;
        this.username = username;
    }

    /**
     * The return type narrows ViewBinding's View to ConstraintLayout, so callers get the concrete
     * root type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build LayoutParams from the root's
     * layout_ attributes, and the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to
        // the parent's type while still returning the layout's own root; with true it would return
        // parent, and bind would then receive the parent instead.
        View root = inflater.inflate(R.layout.fragment_my, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly;
        // attaching here, after inflation, keeps root as the view handed to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view inflated from fragment_my. Each lookup searches the children of rootView
     * and their descendants, not rootView itself.
     */
    @NonNull
    public static FragmentMyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A break jumps to the error code after the block, while success returns from inside it,
        // so control reaches that code only when a view was missing. The label shares its name
        // with the String declared later; Java keeps labels in a separate namespace.
        missingId: {
            // id is set before each search so that, on a break, it still holds the id just
            // searched; each assignment must stay ahead of its lookup or the error would name the
            // wrong view.
            id = R.id.btn_edit_info;
            // findChildViewById is generic, so the declared type acts as the cast. A view of
            // another class under this id throws ClassCastException instead of being reported as
            // missing.
            TextView btnEditInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnEditInfo == null) {
                break missingId;
            }

            id = R.id.btn_setup;
            ImageView btnSetup = ViewBindings.findChildViewById(rootView, id);
            if (btnSetup == null) {
                break missingId;
            }

            id = R.id.btn_wallet;
            TextView btnWallet = ViewBindings.findChildViewById(rootView, id);
            if (btnWallet == null) {
                break missingId;
            }

            // The root carries this view itself, so it is cast directly and no id check is needed;
            // a root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.img_gender;
            ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
            if (imgGender == null) {
                break missingId;
            }

            id = R.id.img_header;
            CircleImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
            if (imgHeader == null) {
                break missingId;
            }

            id = R.id.ivSR;
            LottieAnimationView ivSR = ViewBindings.findChildViewById(rootView, id);
            if (ivSR == null) {
                break missingId;
            }

            id = R.id.label_container_wall;
            AbsoluteLayout labelContainerWall = ViewBindings.findChildViewById(rootView, id);
            if (labelContainerWall == null) {
                break missingId;
            }

            id = R.id.latyout_id;
            LinearLayout latyoutId = ViewBindings.findChildViewById(rootView, id);
            if (latyoutId == null) {
                break missingId;
            }

            id = R.id.layout_friend;
            TextView layoutFriend = ViewBindings.findChildViewById(rootView, id);
            if (layoutFriend == null) {
                break missingId;
            }

            id = R.id.layout_game_logs;
            RelativeLayout layoutGameLogs = ViewBindings.findChildViewById(rootView, id);
            if (layoutGameLogs == null) {
                break missingId;
            }

            id = R.id.layout_headinfo;
            ConstraintLayout layoutHeadinfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeadinfo == null) {
                break missingId;
            }

            id = R.id.layout_my_logs;
            ConstraintLayout layoutMyLogs = ViewBindings.findChildViewById(rootView, id);
            if (layoutMyLogs == null) {
                break missingId;
            }

            id = R.id.layout_top;
            LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.layout_userinfo;
            ConstraintLayout layoutUserinfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutUserinfo == null) {
                break missingId;
            }

            id = R.id.layout_username;
            LinearLayout layoutUsername = ViewBindings.findChildViewById(rootView, id);
            if (layoutUsername == null) {
                break missingId;
            }

            id = R.id.layout_voice_play;
            ConstraintLayout layoutVoicePlay = ViewBindings.findChildViewById(rootView, id);
            if (layoutVoicePlay == null) {
                break missingId;
            }

            id = R.id.player_logs_defalut_text;
            ImageView playerLogsDefalutText = ViewBindings.findChildViewById(rootView, id);
            if (playerLogsDefalutText == null) {
                break missingId;
            }

            id = R.id.recycler_player_logs;
            RecyclerView recyclerPlayerLogs = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPlayerLogs == null) {
                break missingId;
            }

            id = R.id.recycler_scrpit_list;
            RecyclerView recyclerScrpitList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerScrpitList == null) {
                break missingId;
            }

            id = R.id.recycler_tag_list;
            RecyclerView recyclerTagList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTagList == null) {
                break missingId;
            }

            id = R.id.script_assets;
            RelativeLayout scriptAssets = ViewBindings.findChildViewById(rootView, id);
            if (scriptAssets == null) {
                break missingId;
            }

            id = R.id.scrpit_list_default_text;
            ImageView scrpitListDefaultText = ViewBindings.findChildViewById(rootView, id);
            if (scrpitListDefaultText == null) {
                break missingId;
            }

            id = R.id.self_info;
            TextView selfInfo = ViewBindings.findChildViewById(rootView, id);
            if (selfInfo == null) {
                break missingId;
            }

            id = R.id.three_list;
            LinearLayout threeList = ViewBindings.findChildViewById(rootView, id);
            if (threeList == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_id_icon;
            ImageView tvIdIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvIdIcon == null) {
                break missingId;
            }

            id = R.id.tv_logs;
            TextView tvLogs = ViewBindings.findChildViewById(rootView, id);
            if (tvLogs == null) {
                break missingId;
            }

            id = R.id.tv_more_logs;
            TextView tvMoreLogs = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreLogs == null) {
                break missingId;
            }

            id = R.id.tv_more_script;
            TextView tvMoreScript = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreScript == null) {
                break missingId;
            }

            id = R.id.tv_script_list;
            TextView tvScriptList = ViewBindings.findChildViewById(rootView, id);
            if (tvScriptList == null) {
                break missingId;
            }

            id = R.id.tv_voice;
            ImageView tvVoice = ViewBindings.findChildViewById(rootView, id);
            if (tvVoice == null) {
                break missingId;
            }

            id = R.id.tv_voice_text;
            TextView tvVoiceText = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceText == null) {
                break missingId;
            }

            id = R.id.username;
            TextView username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view; rootView is cast again for the
            // root argument, which is the same object as constraintLayout.
            return new FragmentMyBinding((ConstraintLayout) rootView, btnEditInfo, btnSetup,
                    btnWallet, constraintLayout, imgGender, imgHeader, ivSR, labelContainerWall,
                    latyoutId, layoutFriend, layoutGameLogs, layoutHeadinfo, layoutMyLogs,
                    layoutTop, layoutUserinfo, layoutUsername, layoutVoicePlay,
                    playerLogsDefalutText, recyclerPlayerLogs, recyclerScrpitList, recyclerTagList,
                    scriptAssets, scrpitListDefaultText, selfInfo, threeList, tvId, tvIdIcon,
                    tvLogs, tvMoreLogs, tvMoreScript, tvScriptList, tvVoice, tvVoiceText, username);
        }
        // Example: if btn_edit_info is present but btn_setup is absent, the block breaks at the
        // second check with id equal to R.id.btn_setup, and getResourceName turns it into its full
        // package:type/entry name for the message. When several views are absent, only the first
        // one in the order above is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of inflate and bind are not forced to
        // handle a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
