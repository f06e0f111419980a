/*
 * Gives typed access to the views of the activity_my_logout_verify layout beneath a
 * ConstraintLayout root: two EditTexts, a nested ConstraintLayout, six TextViews and an included
 * title wrapped in ScriptLayoutAutoTitleBinding. The inflate methods create the root and delegate
 * to bind, which finds the ten children by id and alone builds instances through the private
 * constructor. A missing child makes bind throw, so a returned object has every looked-up view
 * present.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.dornelia.mine.R;

public final class ActivityMyLogoutVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as EditText, so the view under et_country_phone must be an EditText or a subclass, or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etCountryPhone;

  @NonNull
  public final EditText etInputCode;

  /**
   * A nested ConstraintLayout separate from the root, since the lookup in bind searches only below
   * rootView.
   */
  @NonNull
  public final ConstraintLayout reason;

  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  @NonNull
  public final TextView tvCodeTime;

  @NonNull
  public final TextView tvCountryPrefix;

  @NonNull
  public final TextView tvLogoutSubmit;

  @NonNull
  public final TextView tvReasonTitle;

  /**
   * bind looks this up as R.id.tv_reson_content, so the layout must use that exact spelling.
   */
  @NonNull
  public final TextView tvResonContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind. Its eleven parameters match the return statement by
   * position, so swapping the two EditTexts there would compile but cross etCountryPhone and
   * etInputCode.
   */
  private ActivityMyLogoutVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCountryPhone, @NonNull EditText etInputCode,
      @NonNull ConstraintLayout reason, @NonNull ScriptLayoutAutoTitleBinding title,
      @NonNull TextView tvCodeTime, @NonNull TextView tvCountryPrefix,
      @NonNull TextView tvLogoutSubmit, @NonNull TextView tvReasonTitle,
      @NonNull TextView tvResonContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCountryPhone = etCountryPhone;
    this.etInputCode = etInputCode;
    this.reason = reason;
    this.title = title;
    this.tvCodeTime = tvCodeTime;
    this.tvCountryPrefix = tvCountryPrefix;
    this.tvLogoutSubmit = tvLogoutSubmit;
    this.tvReasonTitle = tvReasonTitle;
    this.tvResonContent = tvResonContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLogoutVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLogoutVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens through addView below, which
    // throws NullPointerException when the flag is true and parent is null.
    View root = inflater.inflate(R.layout.activity_my_logout_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLogoutVerifyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break keeps id at the failed lookup, so only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.et_country_phone;
      EditText etCountryPhone = ViewBindings.findChildViewById(rootView, id);
      if (etCountryPhone == null) {
        break missingId;
      }

      id = R.id.et_input_code;
      EditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.reason;
      ConstraintLayout reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Exceptions from wrapping the include propagate directly, not through the missing-id
      // message.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_code_time;
      TextView tvCodeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTime == null) {
        break missingId;
      }

      id = R.id.tv_country_prefix;
      TextView tvCountryPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryPrefix == null) {
        break missingId;
      }

      id = R.id.tv_logout_submit;
      TextView tvLogoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutSubmit == null) {
        break missingId;
      }

      id = R.id.tv_reason_title;
      TextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_reson_content;
      TextView tvResonContent = ViewBindings.findChildViewById(rootView, id);
      if (tvResonContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMyLogoutVerifyBinding((ConstraintLayout) rootView, etCountryPhone,
          etInputCode, reason, binding_title, tvCodeTime, tvCountryPrefix, tvLogoutSubmit,
          tvReasonTitle, tvResonContent, tvTitle);
    }
    // A missing tv_code_time gives a message ending in id/tv_code_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
