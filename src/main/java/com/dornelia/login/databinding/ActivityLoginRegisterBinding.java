/*
 * Binds the activity_login_register layout: two buttons, two edit fields, three image views, a
 * LinearLayout and a text view under a ConstraintLayout root. The inflate overloads create the
 * tree from R.layout.activity_login_register and delegate to bind. bind checks the nine ids in
 * declaration order and returns the binding only once each was found. A missing view ends bind
 * with a NullPointerException naming that id, and a root of another class ends it with a
 * ClassCastException.
 */
package com.dornelia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.login.R;

public final class ActivityLoginRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etMobileCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivGameHome;

  @NonNull
  public final ImageView ivLoginFacebook;

  @NonNull
  public final ImageView ivLoginGoogle;

  @NonNull
  public final LinearLayout llMobileCode;

  @NonNull
  public final TextView tvWelcome;

  private ActivityLoginRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetCode, @NonNull Button btnRegister, @NonNull EditText etMobileCode,
      @NonNull EditText etPhone, @NonNull ImageView ivGameHome, @NonNull ImageView ivLoginFacebook,
      @NonNull ImageView ivLoginGoogle, @NonNull LinearLayout llMobileCode,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnRegister = btnRegister;
    this.etMobileCode = etMobileCode;
    this.etPhone = etPhone;
    this.ivGameHome = ivGameHome;
    this.ivLoginFacebook = ivLoginFacebook;
    this.ivLoginGoogle = ivLoginGoogle;
    this.llMobileCode = llMobileCode;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params from it, but attaching is left to the
    // addView call, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order written, so when several views are absent only the earliest is
    // reported. With both btn_get_code and tv_welcome missing, id still holds btn_get_code when
    // the block is left, and the later lookups never run.
    missingId: {
      id = R.id.btn_get_code;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_mobile_code;
      EditText etMobileCode = ViewBindings.findChildViewById(rootView, id);
      if (etMobileCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_game_home;
      ImageView ivGameHome = ViewBindings.findChildViewById(rootView, id);
      if (ivGameHome == null) {
        break missingId;
      }

      id = R.id.iv_login_facebook;
      ImageView ivLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginFacebook == null) {
        break missingId;
      }

      id = R.id.iv_login_google;
      ImageView ivLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginGoogle == null) {
        break missingId;
      }

      id = R.id.ll_mobile_code;
      // A view with this id that is not a LinearLayout makes the assignment throw
      // ClassCastException rather than the missing-view NullPointerException.
      LinearLayout llMobileCode = ViewBindings.findChildViewById(rootView, id);
      if (llMobileCode == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      return new ActivityLoginRegisterBinding((ConstraintLayout) rootView, btnGetCode, btnRegister,
          etMobileCode, etPhone, ivGameHome, ivLoginFacebook, ivLoginGoogle, llMobileCode,
          tvWelcome);
    }
    // Runs only after a break, with id holding the failing lookup. getResourceName turns it into
    // package:id/entry form, so a missing et_phone gives a message ending in id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
