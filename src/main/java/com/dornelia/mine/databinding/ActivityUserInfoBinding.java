/*
 * Binds the user-info screen's layout to typed view references so callers never look views up by
 * id themselves. Callers either call inflate, which inflates the layout and hands the root to
 * bind, or call bind directly on an already inflated root. bind looks up every required view in a
 * fixed order and then builds one immutable holder from them. If any lookup fails, it stops at
 * that view and throws, naming the id that was absent. Callers reach the screen's views through
 * the public final fields and take the top view from getRoot.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.common.script.views.CircleImageView;
import com.dornelia.mine.R;

/**
 * Holds one reference per required view of the layout; every field is final and assigned once, so
 * a binding never points at a different view tree than the root it was built from.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final LottieAnimationView ivSR;

  @NonNull
  public final ConstraintLayout layoutVoicePlay;

  /**
   * Kept as a nested binding rather than a View, so the title's own children are reached through
   * this object instead of through separate fields here.
   */
  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBottomItem;

  @NonNull
  public final TextView tvBottomItem1;

  @NonNull
  public final TextView tvBottomItem2;

  @NonNull
  public final TextView tvBottomItem3;

  @NonNull
  public final TextView tvBottomItem4;

  @NonNull
  public final TextView tvBottomItem5;

  @NonNull
  public final TextView tvEditSign;

  @NonNull
  public final TextView tvEditTag;

  @NonNull
  public final TextView tvEidtUsername;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvMyHead;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvVoiceLeft;

  @NonNull
  public final TextView tvVoiceText;

  @NonNull
  public final CircleImageView userImgHeader;

  @NonNull
  public final RelativeLayout userInfoBirth;

  @NonNull
  public final RelativeLayout userInfoGender;

  @NonNull
  public final RelativeLayout userInfoSign;

  @NonNull
  public final RelativeLayout userInfoTag;

  @NonNull
  public final RelativeLayout userInfoUsername;

  @NonNull
  public final RelativeLayout userInfoVoice;

  /**
   * Private, so bind is the only way to get an instance; it copies references without checking
   * them because bind has already rejected every null.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgVoice, @NonNull LottieAnimationView ivSR,
      @NonNull ConstraintLayout layoutVoicePlay, @NonNull ScriptLayoutAutoTitleBinding title,
      @NonNull TextView tvBirthday, @NonNull TextView tvBottomItem, @NonNull TextView tvBottomItem1,
      @NonNull TextView tvBottomItem2, @NonNull TextView tvBottomItem3,
      @NonNull TextView tvBottomItem4, @NonNull TextView tvBottomItem5,
      @NonNull TextView tvEditSign, @NonNull TextView tvEditTag, @NonNull TextView tvEidtUsername,
      @NonNull TextView tvGender, @NonNull TextView tvMyHead, @NonNull TextView tvVoice,
      @NonNull TextView tvVoiceLeft, @NonNull TextView tvVoiceText,
      @NonNull CircleImageView userImgHeader, @NonNull RelativeLayout userInfoBirth,
      @NonNull RelativeLayout userInfoGender, @NonNull RelativeLayout userInfoSign,
      @NonNull RelativeLayout userInfoTag, @NonNull RelativeLayout userInfoUsername,
      @NonNull RelativeLayout userInfoVoice) {
    this.rootView = rootView;
    this.imgVoice = imgVoice;
    this.ivSR = ivSR;
    this.layoutVoicePlay = layoutVoicePlay;
    this.title = title;
    this.tvBirthday = tvBirthday;
    this.tvBottomItem = tvBottomItem;
    this.tvBottomItem1 = tvBottomItem1;
    this.tvBottomItem2 = tvBottomItem2;
    this.tvBottomItem3 = tvBottomItem3;
    this.tvBottomItem4 = tvBottomItem4;
    this.tvBottomItem5 = tvBottomItem5;
    this.tvEditSign = tvEditSign;
    this.tvEditTag = tvEditTag;
    this.tvEidtUsername = tvEidtUsername;
    this.tvGender = tvGender;
    this.tvMyHead = tvMyHead;
    this.tvVoice = tvVoice;
    this.tvVoiceLeft = tvVoiceLeft;
    this.tvVoiceText = tvVoiceText;
    this.userImgHeader = userImgHeader;
    this.userInfoBirth = userInfoBirth;
    this.userInfoGender = userInfoGender;
    this.userInfoSign = userInfoSign;
    this.userInfoTag = userInfoTag;
    this.userInfoUsername = userInfoUsername;
    this.userInfoVoice = userInfoVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the attachment step calls
   * parent.addView directly and would throw on null.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, so the parent's layout
    // params are still applied while the root itself is always what bind receives.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // Attaches only after inflation, so bind still runs on the layout's own root whether or not it
    // joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first absent view in lookup order: if tv_bottom_item3 were missing, the views
   * before it would be found, id would hold R.id.tv_bottom_item3 at the break, and the exception
   * would name that entry.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the last id tried is still readable after a break.
    int id;
    // Every failed lookup breaks out of this block; the only way to reach the code after it is a
    // missing view, and the only normal exit is the return inside.
    missingId: {
      id = R.id.img_voice;
      ImageView imgVoice = ViewBindings.findChildViewById(rootView, id);
      if (imgVoice == null) {
        break missingId;
      }

      id = R.id.ivSR;
      LottieAnimationView ivSR = ViewBindings.findChildViewById(rootView, id);
      if (ivSR == null) {
        break missingId;
      }

      id = R.id.layout_voice_play;
      ConstraintLayout layoutVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoicePlay == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because only the nested binding, not the view type, is kept.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wraps the title view in its own binding before the remaining lookups; that binding's bind
      // does its own lookups inside the title view.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_bottom_item;
      TextView tvBottomItem = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomItem == null) {
        break missingId;
      }

      id = R.id.tv_bottom_item1;
      TextView tvBottomItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomItem1 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_item2;
      TextView tvBottomItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomItem2 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_item3;
      TextView tvBottomItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomItem3 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_item4;
      TextView tvBottomItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomItem4 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_item5;
      TextView tvBottomItem5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomItem5 == null) {
        break missingId;
      }

      id = R.id.tv_edit_sign;
      TextView tvEditSign = ViewBindings.findChildViewById(rootView, id);
      if (tvEditSign == null) {
        break missingId;
      }

      id = R.id.tv_edit_tag;
      TextView tvEditTag = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTag == null) {
        break missingId;
      }

      id = R.id.tv_eidt_username;
      TextView tvEidtUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvEidtUsername == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_my_head;
      TextView tvMyHead = ViewBindings.findChildViewById(rootView, id);
      if (tvMyHead == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.tv_voice_left;
      TextView tvVoiceLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceLeft == null) {
        break missingId;
      }

      id = R.id.tv_voice_text;
      TextView tvVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceText == null) {
        break missingId;
      }

      id = R.id.user_img_header;
      CircleImageView userImgHeader = ViewBindings.findChildViewById(rootView, id);
      if (userImgHeader == null) {
        break missingId;
      }

      id = R.id.user_info_birth;
      RelativeLayout userInfoBirth = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBirth == null) {
        break missingId;
      }

      id = R.id.user_info_gender;
      RelativeLayout userInfoGender = ViewBindings.findChildViewById(rootView, id);
      if (userInfoGender == null) {
        break missingId;
      }

      id = R.id.user_info_sign;
      RelativeLayout userInfoSign = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSign == null) {
        break missingId;
      }

      id = R.id.user_info_tag;
      RelativeLayout userInfoTag = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTag == null) {
        break missingId;
      }

      id = R.id.user_info_username;
      RelativeLayout userInfoUsername = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUsername == null) {
        break missingId;
      }

      id = R.id.user_info_voice;
      RelativeLayout userInfoVoice = ViewBindings.findChildViewById(rootView, id);
      if (userInfoVoice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a ConstraintLayout, even when
      // every child id was found.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, imgVoice, ivSR,
          layoutVoicePlay, binding_title, tvBirthday, tvBottomItem, tvBottomItem1, tvBottomItem2,
          tvBottomItem3, tvBottomItem4, tvBottomItem5, tvEditSign, tvEditTag, tvEidtUsername,
          tvGender, tvMyHead, tvVoice, tvVoiceLeft, tvVoiceText, userImgHeader, userInfoBirth,
          userInfoGender, userInfoSign, userInfoTag, userInfoUsername, userInfoVoice);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the
    // exact id; the local variable reuses the block label's name, which Java allows because labels
    // and variables are looked up separately.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
