/*
 * Binds the views of the fragment_main_login layout to typed fields. Both inflate overloads build
 * the tree and pass its root to bind, which looks up fifteen child views in a fixed order. If any
 * is absent, it throws a NullPointerException that names that view's id. Some ids here, such as
 * et_input_code and tv_code_time, also appear in fragment_login_input. Because each lookup is
 * scoped to the root it is given, each binding finds only views in its own tree.
 */
package com.dornelia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.login.R;

public final class FragmentMainLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCountryPhone;

  @NonNull
  public final EditText etInputCode;

  /**
   * Declared as a TextView, so the view with id iv_phone_login must be a TextView or one of its
   * subclasses.
   */
  @NonNull
  public final TextView ivPhoneLogin;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * The only checkbox in this binding; checked state is read from this field.
   */
  @NonNull
  public final AppCompatCheckBox radioCheck;

  @NonNull
  public final TextView readAdd;

  @NonNull
  public final TextView readTitle;

  @NonNull
  public final TextView threeText;

  @NonNull
  public final TextView tvCodeTime;

  @NonNull
  public final TextView tvCodeTop;

  @NonNull
  public final TextView tvCountryPrefix;

  @NonNull
  public final TextView tvInputSummary;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView viewChecked;

  /**
   * The only plain ImageView field; every other view here is a TextView, EditText or checkbox.
   */
  @NonNull
  public final ImageView zfbLogin;

  /**
   * Private; bind is the only caller and passes views that were all found, in the same order as
   * the lookups.
   */
  private FragmentMainLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCountryPhone, @NonNull EditText etInputCode, @NonNull TextView ivPhoneLogin,
      @NonNull TextView privacyPolicy, @NonNull AppCompatCheckBox radioCheck,
      @NonNull TextView readAdd, @NonNull TextView readTitle, @NonNull TextView threeText,
      @NonNull TextView tvCodeTime, @NonNull TextView tvCodeTop, @NonNull TextView tvCountryPrefix,
      @NonNull TextView tvInputSummary, @NonNull TextView userAgreement,
      @NonNull TextView viewChecked, @NonNull ImageView zfbLogin) {
    this.rootView = rootView;
    this.etCountryPhone = etCountryPhone;
    this.etInputCode = etInputCode;
    this.ivPhoneLogin = ivPhoneLogin;
    this.privacyPolicy = privacyPolicy;
    this.radioCheck = radioCheck;
    this.readAdd = readAdd;
    this.readTitle = readTitle;
    this.threeText = threeText;
    this.tvCodeTime = tvCodeTime;
    this.tvCodeTop = tvCodeTop;
    this.tvCountryPrefix = tvCountryPrefix;
    this.tvInputSummary = tvInputSummary;
    this.userAgreement = userAgreement;
    this.viewChecked = viewChecked;
    this.zfbLogin = zfbLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMainLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the returned root has no
    // container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so the inflated
    // root is always what the binding holds.
    View root = inflater.inflate(R.layout.fragment_main_login, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.et_country_phone;
      // The result type comes from the assignment, because findChildViewById is generic and
      // unchecked; if the id belongs to a view of another class, this line throws
      // ClassCastException instead of taking the missing-view path.
      EditText etCountryPhone = ViewBindings.findChildViewById(rootView, id);
      if (etCountryPhone == null) {
        break missingId;
      }

      id = R.id.et_input_code;
      EditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.iv_phone_login;
      TextView ivPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneLogin == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.radio_check;
      // If the view with id radio_check is not an AppCompatCheckBox, this assignment throws
      // ClassCastException even though the id was found.
      AppCompatCheckBox radioCheck = ViewBindings.findChildViewById(rootView, id);
      if (radioCheck == null) {
        break missingId;
      }

      id = R.id.read_add;
      TextView readAdd = ViewBindings.findChildViewById(rootView, id);
      if (readAdd == null) {
        break missingId;
      }

      id = R.id.read_title;
      TextView readTitle = ViewBindings.findChildViewById(rootView, id);
      if (readTitle == null) {
        break missingId;
      }

      id = R.id.three_text;
      TextView threeText = ViewBindings.findChildViewById(rootView, id);
      if (threeText == null) {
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

      id = R.id.tv_country_prefix;
      TextView tvCountryPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryPrefix == null) {
        break missingId;
      }

      id = R.id.tv_input_summary;
      TextView tvInputSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSummary == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.view_checked;
      TextView viewChecked = ViewBindings.findChildViewById(rootView, id);
      if (viewChecked == null) {
        break missingId;
      }

      id = R.id.zfb_login;
      ImageView zfbLogin = ViewBindings.findChildViewById(rootView, id);
      if (zfbLogin == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; etCountryPhone and etInputCode
      // share a type, so swapping them would still compile.
      return new FragmentMainLoginBinding((ConstraintLayout) rootView, etCountryPhone, etInputCode,
          ivPhoneLogin, privacyPolicy, radioCheck, readAdd, readTitle, threeText, tvCodeTime,
          tvCodeTop, tvCountryPrefix, tvInputSummary, userAgreement, viewChecked, zfbLogin);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
