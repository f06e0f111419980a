/*
 * Holds typed references into a ConstraintLayout-rooted layout with one EditText, two
 * AppCompatImageViews and ten TextViews, six of them numbered tvCode1 through tvCode6. The inflate
 * overloads inflate the layout and delegate to bind. bind looks up all thirteen ids in sequence
 * and builds the instance through the private constructor only when every one is found. Any absent
 * id ends bind with an exception naming that id, so a returned binding has every field set.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

public final class FragmentCodeInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final AppCompatImageView ivCancelBack;

  @NonNull
  public final AppCompatImageView ivPhoneFinish;

  /**
   * Field names are the layout ids in camelCase, for example tv_code_1 becomes tvCode1. Renaming
   * an id in the layout means updating both the field and its lookup in bind.
   */
  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvCode3;

  @NonNull
  public final TextView tvCode4;

  @NonNull
  public final TextView tvCode5;

  @NonNull
  public final TextView tvCode6;

  @NonNull
  public final TextView tvCodeTime;

  @NonNull
  public final TextView tvCodeTop;

  @NonNull
  public final TextView tvInputSummary;

  @NonNull
  public final TextView tvInputTitle;

  /**
   * The argument order must match the call in bind. With ten TextView parameters side by side,
   * swapping two still compiles but binds the wrong views to the fields.
   */
  private FragmentCodeInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputCode, @NonNull AppCompatImageView ivCancelBack,
      @NonNull AppCompatImageView ivPhoneFinish, @NonNull TextView tvCode1, @NonNull TextView tvCode2,
      @NonNull TextView tvCode3, @NonNull TextView tvCode4, @NonNull TextView tvCode5,
      @NonNull TextView tvCode6, @NonNull TextView tvCodeTime, @NonNull TextView tvCodeTop,
      @NonNull TextView tvInputSummary, @NonNull TextView tvInputTitle) {
    this.rootView = rootView;
    this.etInputCode = etInputCode;
    this.ivCancelBack = ivCancelBack;
    this.ivPhoneFinish = ivPhoneFinish;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvCode5 = tvCode5;
    this.tvCode6 = tvCode6;
    this.tvCodeTime = tvCodeTime;
    this.tvCodeTop = tvCodeTop;
    this.tvInputSummary = tvInputSummary;
    this.tvInputTitle = tvInputTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not applied by the inflater and the view is
   * left unattached.
   */
  @NonNull
  public static FragmentCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it
   * directly after inflation.
   */
  @NonNull
  public static FragmentCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_code_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field-declaration order. If tv_code_4 and tv_code_time are both missing, the
   * message names tv_code_4 only.
   */
  @NonNull
  public static FragmentCodeInputBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.et_input_code;
      EditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.iv_cancel_back;
      AppCompatImageView ivCancelBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelBack == null) {
        break missingId;
      }

      id = R.id.iv_phone_finish;
      AppCompatImageView ivPhoneFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneFinish == null) {
        break missingId;
      }

      id = R.id.tv_code_1;
      TextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_code_2;
      TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tv_code_3;
      TextView tvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = R.id.tv_code_4;
      TextView tvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode4 == null) {
        break missingId;
      }

      id = R.id.tv_code_5;
      TextView tvCode5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode5 == null) {
        break missingId;
      }

      id = R.id.tv_code_6;
      TextView tvCode6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode6 == null) {
        break missingId;
      }

      id = R.id.tv_code_time;
      TextView tvCodeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTime == null) {
        break missingId;
      }

      id = R.id.tv_code_top;
      TextView tvCodeTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTop == null) {
        break missingId;
      }

      id = R.id.tv_input_summary;
      TextView tvInputSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSummary == null) {
        break missingId;
      }

      id = R.id.tv_input_title;
      TextView tvInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentCodeInputBinding((ConstraintLayout) rootView, etInputCode, ivCancelBack,
          ivPhoneFinish, tvCode1, tvCode2, tvCode3, tvCode4, tvCode5, tvCode6, tvCodeTime, tvCodeTop,
          tvInputSummary, tvInputTitle);
    }
    // getResourceName yields the full resource name, so a missing tvCode1 gives a message ending
    // in ":id/tv_code_1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
