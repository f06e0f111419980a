/*
 * Binds the children of the activity_my_voice layout to typed final fields, including a nested
 * binding for the included title layout. Either inflate overload inflates the layout and passes
 * its root to bind. bind resolves each ID in a fixed order and calls the private constructor only
 * after every lookup has succeeded. The first absent ID aborts with a NullPointerException naming
 * that resource. The root must be a ConstraintLayout for the final cast to succeed.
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

import com.airbnb.lottie.LottieAnimationView;
import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.common.script.views.CircleImageView;
import com.dornelia.mine.R;
import com.dornelia.mine.util.AnimatedLineToCircleView;

/**
 * Created only through bind; it holds nothing but view references, and none of them is reassigned.
 */
public final class ActivityMyVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimatedLineToCircleView circleView;

  @NonNull
  public final AnimatedLineToCircleView circleViewFinish;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final LottieAnimationView ivSR;

  @NonNull
  public final ConstraintLayout layoutVoiceContent;

  @NonNull
  public final ConstraintLayout layoutVoiceEnd;

  @NonNull
  public final ConstraintLayout layoutVoicePlay;

  @NonNull
  public final ConstraintLayout layoutVoiceStart;

  /**
   * Unlike the other fields, this is a binding object and not a view; bind builds it from the
   * child whose ID is title.
   */
  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberEnd;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTextEnd;

  @NonNull
  public final TextView tvVoiceText;

  @NonNull
  public final ImageView voiceImgContent;

  @NonNull
  public final ImageView voiceImgContentEnd;

  @NonNull
  public final CircleImageView voiceImgFinish;

  @NonNull
  public final ImageView voiceImgHeader;

  @NonNull
  public final CircleImageView voiceImgHeaderEnd;

  @NonNull
  public final CircleImageView voiceImgReload;

  /**
   * Takes references that bind has already checked; no lookups or checks happen here.
   */
  private ActivityMyVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedLineToCircleView circleView,
      @NonNull AnimatedLineToCircleView circleViewFinish, @NonNull ImageView imgDelete,
      @NonNull ImageView imgVoice, @NonNull LottieAnimationView ivSR,
      @NonNull ConstraintLayout layoutVoiceContent, @NonNull ConstraintLayout layoutVoiceEnd,
      @NonNull ConstraintLayout layoutVoicePlay, @NonNull ConstraintLayout layoutVoiceStart,
      @NonNull ScriptLayoutAutoTitleBinding title, @NonNull TextView tvContent,
      @NonNull TextView tvContentTitle, @NonNull TextView tvNumber, @NonNull TextView tvNumberEnd,
      @NonNull TextView tvText, @NonNull TextView tvTextEnd, @NonNull TextView tvVoiceText,
      @NonNull ImageView voiceImgContent, @NonNull ImageView voiceImgContentEnd,
      @NonNull CircleImageView voiceImgFinish, @NonNull ImageView voiceImgHeader,
      @NonNull CircleImageView voiceImgHeaderEnd, @NonNull CircleImageView voiceImgReload) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.circleViewFinish = circleViewFinish;
    this.imgDelete = imgDelete;
    this.imgVoice = imgVoice;
    this.ivSR = ivSR;
    this.layoutVoiceContent = layoutVoiceContent;
    this.layoutVoiceEnd = layoutVoiceEnd;
    this.layoutVoicePlay = layoutVoicePlay;
    this.layoutVoiceStart = layoutVoiceStart;
    this.title = title;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.tvNumber = tvNumber;
    this.tvNumberEnd = tvNumberEnd;
    this.tvText = tvText;
    this.tvTextEnd = tvTextEnd;
    this.tvVoiceText = tvVoiceText;
    this.voiceImgContent = voiceImgContent;
    this.voiceImgContentEnd = voiceImgContentEnd;
    this.voiceImgFinish = voiceImgFinish;
    this.voiceImgHeader = voiceImgHeader;
    this.voiceImgHeaderEnd = voiceImgHeaderEnd;
    this.voiceImgReload = voiceImgReload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the root's layout_* attributes then get
    // no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so this returns the layout root; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_my_voice, parent, false);
    // Requires a non-null parent when attachToParent is true; addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVoiceBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved so the code after the labeled block can name it in the
    // exception.
    int id;
    missingId: {
      // Lookups run in this fixed order and the block is left at the first null, so if circleView
      // and voice_img_reload are both absent, only circleView is reported.
      id = R.id.circleView;
      // The lookup result is cast to the declared type on assignment; a view of another class with
      // this ID throws ClassCastException instead of reaching the null check.
      AnimatedLineToCircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.circleView_finish;
      AnimatedLineToCircleView circleViewFinish = ViewBindings.findChildViewById(rootView, id);
      if (circleViewFinish == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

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

      id = R.id.layout_voice_content;
      ConstraintLayout layoutVoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceContent == null) {
        break missingId;
      }

      id = R.id.layout_voice_end;
      ConstraintLayout layoutVoiceEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceEnd == null) {
        break missingId;
      }

      id = R.id.layout_voice_play;
      ConstraintLayout layoutVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoicePlay == null) {
        break missingId;
      }

      id = R.id.layout_voice_start;
      ConstraintLayout layoutVoiceStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceStart == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because it is the root of an included layout, and that layout
      // gets its own binding.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs the nested binding before tv_content and the remaining IDs are checked, so any
      // failure it raises comes ahead of theirs.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_end;
      TextView tvNumberEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberEnd == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text_end;
      TextView tvTextEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEnd == null) {
        break missingId;
      }

      id = R.id.tv_voice_text;
      TextView tvVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceText == null) {
        break missingId;
      }

      id = R.id.voice_img_content;
      ImageView voiceImgContent = ViewBindings.findChildViewById(rootView, id);
      if (voiceImgContent == null) {
        break missingId;
      }

      id = R.id.voice_img_content_end;
      ImageView voiceImgContentEnd = ViewBindings.findChildViewById(rootView, id);
      if (voiceImgContentEnd == null) {
        break missingId;
      }

      id = R.id.voice_img_finish;
      CircleImageView voiceImgFinish = ViewBindings.findChildViewById(rootView, id);
      if (voiceImgFinish == null) {
        break missingId;
      }

      id = R.id.voice_img_header;
      ImageView voiceImgHeader = ViewBindings.findChildViewById(rootView, id);
      if (voiceImgHeader == null) {
        break missingId;
      }

      id = R.id.voice_img_header_end;
      CircleImageView voiceImgHeaderEnd = ViewBindings.findChildViewById(rootView, id);
      if (voiceImgHeaderEnd == null) {
        break missingId;
      }

      // Final lookup; passing this check means all 23 lookups, title included, returned non-null
      // views.
      id = R.id.voice_img_reload;
      CircleImageView voiceImgReload = ViewBindings.findChildViewById(rootView, id);
      if (voiceImgReload == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A missing ID is therefore reported as
      // NullPointerException even when the root is not a ConstraintLayout. A root of the wrong
      // type with every ID present fails with ClassCastException.
      return new ActivityMyVoiceBinding((ConstraintLayout) rootView, circleView, circleViewFinish,
          imgDelete, imgVoice, ivSR, layoutVoiceContent, layoutVoiceEnd, layoutVoicePlay,
          layoutVoiceStart, binding_title, tvContent, tvContentTitle, tvNumber, tvNumberEnd, tvText,
          tvTextEnd, tvVoiceText, voiceImgContent, voiceImgContentEnd, voiceImgFinish,
          voiceImgHeader, voiceImgHeaderEnd, voiceImgReload);
    }
    // Reached only by a break out of the labeled block; id still holds the ID whose lookup
    // returned null, and getResourceName turns it into a package:id/entry string, so an absent
    // tv_number gives a message ending in id/tv_number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown out of bind and, unchanged, out of either inflate overload; with attachToParent true,
    // the root has already been added to parent by then.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
