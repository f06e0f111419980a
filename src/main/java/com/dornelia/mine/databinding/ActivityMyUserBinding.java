/*
 * Wraps a view tree built from the activity_my_user layout and resolves each required child by ID
 * once, exposing it as a final typed field. Either inflate overload inflates the layout and passes
 * its root to bind. bind walks the IDs in a fixed order and calls the private constructor only
 * after every lookup succeeds, so each instance holds a full set of non-null views. At the first
 * absent ID it stops and throws a NullPointerException naming that resource. An instance keeps no
 * state beyond the references captured at construction.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.views.CircleImageView;
import com.dornelia.base.widget.GamingAvatarAnimView;
import com.dornelia.mine.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is final and is never reassigned.
 */
public final class ActivityMyUserBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind passes the cast root for both this field and constraintLayout,
   * so the two refer to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSetup;

  /**
   * bind does not look this up as a child: it assigns the root view itself here, so changing this
   * layout's params or visibility affects the whole tree.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout emptyUser;

  @NonNull
  public final GamingAvatarAnimView gaavGaming;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView imgDefault;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final CircleImageView imgHeader;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final AbsoluteLayout labelContainerWall;

  @NonNull
  public final LinearLayout latyoutId;

  @NonNull
  public final ConstraintLayout layoutHeadinfo;

  @NonNull
  public final ConstraintLayout layoutHellow;

  @NonNull
  public final ConstraintLayout layoutMyLogs;

  @NonNull
  public final ConstraintLayout layoutQuitDialog;

  @NonNull
  public final ConstraintLayout layoutUser;

  @NonNull
  public final ConstraintLayout layoutUserinfo;

  @NonNull
  public final LinearLayout layoutUsername;

  @NonNull
  public final ConstraintLayout layoutVoice;

  @NonNull
  public final RecyclerView recyclerScrpitList;

  @NonNull
  public final RecyclerView recyclerTagList;

  @NonNull
  public final ConstraintLayout scriptListDefaultText;

  @NonNull
  public final TextView selfInfo;

  @NonNull
  public final TextView tvBlackText;

  @NonNull
  public final TextView tvHellow;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final ImageView tvIdIcon;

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

  private ActivityMyUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnSetup,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout emptyUser,
      @NonNull GamingAvatarAnimView gaavGaming, @NonNull ImageView icBack,
      @NonNull ImageView imgDefault, @NonNull ImageView imgGender, @NonNull CircleImageView imgHeader,
      @NonNull ImageView imgUser, @NonNull AbsoluteLayout labelContainerWall,
      @NonNull LinearLayout latyoutId, @NonNull ConstraintLayout layoutHeadinfo,
      @NonNull ConstraintLayout layoutHellow, @NonNull ConstraintLayout layoutMyLogs,
      @NonNull ConstraintLayout layoutQuitDialog, @NonNull ConstraintLayout layoutUser,
      @NonNull ConstraintLayout layoutUserinfo, @NonNull LinearLayout layoutUsername,
      @NonNull ConstraintLayout layoutVoice, @NonNull RecyclerView recyclerScrpitList,
      @NonNull RecyclerView recyclerTagList, @NonNull ConstraintLayout scriptListDefaultText,
      @NonNull TextView selfInfo, @NonNull TextView tvBlackText, @NonNull TextView tvHellow,
      @NonNull TextView tvId, @NonNull ImageView tvIdIcon, @NonNull TextView tvMoreScript,
      @NonNull TextView tvScriptList, @NonNull ImageView tvVoice, @NonNull TextView tvVoiceText,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.btnSetup = btnSetup;
    this.constraintLayout = constraintLayout;
    this.emptyUser = emptyUser;
    this.gaavGaming = gaavGaming;
    this.icBack = icBack;
    this.imgDefault = imgDefault;
    this.imgGender = imgGender;
    this.imgHeader = imgHeader;
    this.imgUser = imgUser;
    this.labelContainerWall = labelContainerWall;
    this.latyoutId = latyoutId;
    this.layoutHeadinfo = layoutHeadinfo;
    this.layoutHellow = layoutHellow;
    this.layoutMyLogs = layoutMyLogs;
    this.layoutQuitDialog = layoutQuitDialog;
    this.layoutUser = layoutUser;
    this.layoutUserinfo = layoutUserinfo;
    this.layoutUsername = layoutUsername;
    this.layoutVoice = layoutVoice;
    this.recyclerScrpitList = recyclerScrpitList;
    this.recyclerTagList = recyclerTagList;
    this.scriptListDefaultText = scriptListDefaultText;
    this.selfInfo = selfInfo;
    this.tvBlackText = tvBlackText;
    this.tvHellow = tvHellow;
    this.tvId = tvId;
    this.tvIdIcon = tvIdIcon;
    this.tvMoreScript = tvMoreScript;
    this.tvScriptList = tvScriptList;
    this.tvVoice = tvVoice;
    this.tvVoiceText = tvVoiceText;
    this.username = username;
  }

  /**
   * Returns the view that bind received, typed as ConstraintLayout because bind casts it before
   * constructing the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_* attributes get no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the root's layout
    // attributes; attach is always false here and is done by hand below, so the returned view is
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_my_user, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an ID is missing the exception is thrown while the view
    // is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants include every required ID; rootView itself must be a
   * ConstraintLayout, because it is cast rather than looked up.
   */
  @NonNull
  public static ActivityMyUserBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it still names the first view that was
    // not found.
    int id;
    // Labeled block: each break skips the return and jumps to the exception code below, so leaving
    // the block normally always means a binding was returned.
    missingId: {
      id = R.id.btn_setup;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // ID; the result is cast to the declared type on assignment, so a view of another class with
      // this ID fails with ClassCastException instead of reaching the null check.
      ImageView btnSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnSetup == null) {
        break missingId;
      }

      // The root is cast here, after btn_setup is confirmed; so if btn_setup is absent the
      // NullPointerException is reported first, and a root that is not a ConstraintLayout throws
      // ClassCastException only at this point.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // Lookups run in a fixed order and the block is left at the first null; for example, if both
      // empty_user and username are absent, only empty_user appears in the message.
      id = R.id.empty_user;
      ConstraintLayout emptyUser = ViewBindings.findChildViewById(rootView, id);
      if (emptyUser == null) {
        break missingId;
      }

      id = R.id.gaavGaming;
      GamingAvatarAnimView gaavGaming = ViewBindings.findChildViewById(rootView, id);
      if (gaavGaming == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.img_default;
      ImageView imgDefault = ViewBindings.findChildViewById(rootView, id);
      if (imgDefault == null) {
        break missingId;
      }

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

      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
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

      id = R.id.layout_headinfo;
      ConstraintLayout layoutHeadinfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadinfo == null) {
        break missingId;
      }

      id = R.id.layout_hellow;
      ConstraintLayout layoutHellow = ViewBindings.findChildViewById(rootView, id);
      if (layoutHellow == null) {
        break missingId;
      }

      id = R.id.layout_my_logs;
      ConstraintLayout layoutMyLogs = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyLogs == null) {
        break missingId;
      }

      id = R.id.layout_quit_dialog;
      ConstraintLayout layoutQuitDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuitDialog == null) {
        break missingId;
      }

      id = R.id.layout_user;
      ConstraintLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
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

      id = R.id.layout_voice;
      ConstraintLayout layoutVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoice == null) {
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

      id = R.id.script_list_default_text;
      ConstraintLayout scriptListDefaultText = ViewBindings.findChildViewById(rootView, id);
      if (scriptListDefaultText == null) {
        break missingId;
      }

      id = R.id.self_info;
      TextView selfInfo = ViewBindings.findChildViewById(rootView, id);
      if (selfInfo == null) {
        break missingId;
      }

      id = R.id.tv_black_text;
      TextView tvBlackText = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackText == null) {
        break missingId;
      }

      id = R.id.tv_hellow;
      TextView tvHellow = ViewBindings.findChildViewById(rootView, id);
      if (tvHellow == null) {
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

      // Last required ID; reaching the return below means all 31 child lookups returned non-null
      // views.
      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as constraintLayout, matching the assignment
      // made after the btn_setup check.
      return new ActivityMyUserBinding((ConstraintLayout) rootView, btnSetup, constraintLayout,
          emptyUser, gaavGaming, icBack, imgDefault, imgGender, imgHeader, imgUser,
          labelContainerWall, latyoutId, layoutHeadinfo, layoutHellow, layoutMyLogs,
          layoutQuitDialog, layoutUser, layoutUserinfo, layoutUsername, layoutVoice,
          recyclerScrpitList, recyclerTagList, scriptListDefaultText, selfInfo, tvBlackText,
          tvHellow, tvId, tvIdIcon, tvMoreScript, tvScriptList, tvVoice, tvVoiceText, username);
    }
    // Only reached through a break; getResourceName turns the integer ID into its full name of the
    // form package:id/entry, so the message names the layout child instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates unchanged out of bind and out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
