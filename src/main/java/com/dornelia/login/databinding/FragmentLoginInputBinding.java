/*
 * Binds the views of the fragment_login_input layout so callers reach them through typed fields
 * instead of separate findViewById calls. Either inflate overload builds the view tree and hands
 * its root to bind, which looks up thirteen child views by id and fails at the first one that is
 * absent. bind can also be called on a root that was inflated elsewhere. The resulting object
 * holds final references to views in that tree and shares them with whoever owns the root.
 */
package com.dornelia.login.databinding;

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

import com.dornelia.login.R;

public final class FragmentLoginInputBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final AppCompatImageView ivCancelBack;

  @NonNull
  public final AppCompatImageView ivPhoneFinish;

  /**
   * tvCode1 through tvCode6 are six separate TextViews with their own ids, so code that fills them
   * by position must map each index to its field itself.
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
   * Private, so instances come only from bind, after every lookup has returned a non-null view;
   * each field is final and set once here.
   */
  private FragmentLoginInputBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the same root object that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentLoginInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is still passed so the root's layout_*
    // attributes are resolved against it, and attaching is done by the step below instead.
    View root = inflater.inflate(R.layout.fragment_login_input, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params built during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Each break skips the return and falls through to the error path, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.et_input_code;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and returns null when the root is not a ViewGroup.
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

      // The cast runs only after all lookups succeed and throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new FragmentLoginInputBinding((ConstraintLayout) rootView, etInputCode, ivCancelBack,
          ivPhoneFinish, tvCode1, tvCode2, tvCode3, tvCode4, tvCode5, tvCode6, tvCodeTime, tvCodeTop,
          tvInputSummary, tvInputTitle);
    }
    // Turns the numeric id into its full resource name for the message; an id that is not a known
    // resource makes this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name, for example one ending in id/tv_code_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
