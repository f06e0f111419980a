/*
 * Wraps an inflated room info layout and keeps direct references to its views, so callers avoid
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated tree to bind. Both paths end in bind, which finds each required view by
 * id, stops and throws at the first one that is absent, and otherwise builds the instance through
 * the private constructor. The root view doubles as prepareCon, so those two fields always refer
 * to the same ConstraintLayout.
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
import com.dornelia.base.widget.shape.ShapeConstraintLayout;
import com.dornelia.base.widget.shape.ShapeTextView;

public final class ScriptLayoutRoomInfoV4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout conTitle;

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

  /**
   * Same object as rootView: bind assigns it from the root itself rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout prepareCon;

  @NonNull
  public final ShapeTextView quickFlow;

  @NonNull
  public final ConstraintLayout roomBottom;

  @NonNull
  public final AppCompatTextView roomNumber;

  @NonNull
  public final AppCompatTextView scriptName;

  @NonNull
  public final ShapeTextView topPublish;

  @NonNull
  public final View vvm;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked that every
   * child reference is non-null.
   */
  private ScriptLayoutRoomInfoV4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout conTitle, @NonNull FrameLayout frameBottomOption,
      @NonNull FrameLayout frameSeries, @NonNull ShapeTextView ivChart,
      @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivMkf,
      @NonNull AppCompatImageView ivScripts, @NonNull AppCompatImageView ivSetting,
      @NonNull AppCompatImageView ivVoice, @NonNull IMNoticeView notice,
      @NonNull ConstraintLayout prepareCon, @NonNull ShapeTextView quickFlow,
      @NonNull ConstraintLayout roomBottom, @NonNull AppCompatTextView roomNumber,
      @NonNull AppCompatTextView scriptName, @NonNull ShapeTextView topPublish, @NonNull View vvm) {
    this.rootView = rootView;
    this.conTitle = conTitle;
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
    this.quickFlow = quickFlow;
    this.roomBottom = roomBottom;
    this.roomNumber = roomNumber;
    this.scriptName = scriptName;
    this.topPublish = topPublish;
    this.vvm = vvm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptLayoutRoomInfoV4Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptLayoutRoomInfoV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never handed to the inflater, because with attachToRoot true it would return
    // the parent and bind would search the wrong tree; attachToParent true with a null parent
    // throws a NullPointerException at addView below.
    View root = inflater.inflate(R.layout.script_layout_room_info_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view makes this method throw with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ScriptLayoutRoomInfoV4Binding bind(@NonNull View rootView) {
    // Holds the id being looked up; each step assigns it before the lookup so the code after the
    // labeled block can name whichever id was missing.
    int id;
    // Any break out of this block skips the return and falls through to the exception; reaching
    // the end of the block means every lookup succeeded.
    missingId: {
      id = R.id.con_title;
      // findChildViewById is generic, so the result is cast to the declared type; a view with this
      // id but of another class throws ClassCastException rather than taking the missing-id path.
      ShapeConstraintLayout conTitle = ViewBindings.findChildViewById(rootView, id);
      if (conTitle == null) {
        break missingId;
      }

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

      // No id lookup or null check here: the root itself is taken as prepareCon, and the cast
      // throws ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout prepareCon = (ConstraintLayout) rootView;

      id = R.id.quick_flow;
      ShapeTextView quickFlow = ViewBindings.findChildViewById(rootView, id);
      if (quickFlow == null) {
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

      id = R.id.script_name;
      AppCompatTextView scriptName = ViewBindings.findChildViewById(rootView, id);
      if (scriptName == null) {
        break missingId;
      }

      id = R.id.top_publish;
      ShapeTextView topPublish = ViewBindings.findChildViewById(rootView, id);
      if (topPublish == null) {
        break missingId;
      }

      id = R.id.vvm;
      View vvm = ViewBindings.findChildViewById(rootView, id);
      if (vvm == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and prepareCon receive the same
      // object.
      return new ScriptLayoutRoomInfoV4Binding((ConstraintLayout) rootView, conTitle,
          frameBottomOption, frameSeries, ivChart, ivGift, ivMkf, ivScripts, ivSetting, ivVoice,
          notice, prepareCon, quickFlow, roomBottom, roomNumber, scriptName, topPublish, vvm);
    }
    // Lookups run in the order above, so when several views are absent only the first is reported;
    // if both iv_gift and notice are missing, the message names iv_gift in the package:type/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
