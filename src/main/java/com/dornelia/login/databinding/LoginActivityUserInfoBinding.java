/*
 * Binds the login_activity_user_info layout: a name field with a hint, and two parallel groups of
 * views with the same shape, each holding an image, a label and a plain View. Inflating hands the
 * root to bind, which looks up eight children in a fixed order. A returned binding has every field
 * set; a missing view throws a NullPointerException naming its id. Code that switches between the
 * two groups must update each trio of fields itself, since the binding keeps no selection state.
 */
package com.dornelia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.views.CircleImageView;
import com.dornelia.login.R;

public final class LoginActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so any TextView subclass with id et_username satisfies the lookup.
   */
  @NonNull
  public final TextView etUsername;

  /**
   * imgMan and imgWomen share the CircleImageView type; only their ids distinguish them.
   */
  @NonNull
  public final CircleImageView imgMan;

  @NonNull
  public final CircleImageView imgWomen;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final TextView tvWomen;

  /**
   * Typed as plain View, so the lookup accepts any view class with this id and callers get only
   * View methods without casting.
   */
  @NonNull
  public final View viewMan;

  @NonNull
  public final View viewWomen;

  /**
   * Parameters follow the lookup order in bind; fields of the same type, such as tvMan and
   * tvWomen, would still compile if swapped.
   */
  private LoginActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etUsername, @NonNull CircleImageView imgMan,
      @NonNull CircleImageView imgWomen, @NonNull TextView tvMan, @NonNull TextView tvNameHint,
      @NonNull TextView tvWomen, @NonNull View viewMan, @NonNull View viewWomen) {
    this.rootView = rootView;
    this.etUsername = etUsername;
    this.imgMan = imgMan;
    this.imgWomen = imgWomen;
    this.tvMan = tvMan;
    this.tvNameHint = tvNameHint;
    this.tvWomen = tvWomen;
    this.viewMan = viewMan;
    this.viewWomen = viewWomen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root exactly as bind received it, after the cast.
    return rootView;
  }

  @NonNull
  public static LoginActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for resolving layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call below rather than by the inflater; a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.login_activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.et_username;
      TextView etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.img_man;
      CircleImageView imgMan = ViewBindings.findChildViewById(rootView, id);
      if (imgMan == null) {
        break missingId;
      }

      id = R.id.img_women;
      CircleImageView imgWomen = ViewBindings.findChildViewById(rootView, id);
      if (imgWomen == null) {
        break missingId;
      }

      id = R.id.tv_man;
      TextView tvMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      TextView tvNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
        break missingId;
      }

      id = R.id.tv_women;
      TextView tvWomen = ViewBindings.findChildViewById(rootView, id);
      if (tvWomen == null) {
        break missingId;
      }

      id = R.id.view_man;
      // As the variable is typed View, this lookup fails only when no view with the id exists,
      // never because of a type mismatch.
      View viewMan = ViewBindings.findChildViewById(rootView, id);
      if (viewMan == null) {
        break missingId;
      }

      id = R.id.view_women;
      View viewWomen = ViewBindings.findChildViewById(rootView, id);
      if (viewWomen == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // eight lookups have succeeded.
      return new LoginActivityUserInfoBinding((ConstraintLayout) rootView, etUsername, imgMan,
          imgWomen, tvMan, tvNameHint, tvWomen, viewMan, viewWomen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, so the failing id can be read
    // directly from the exception text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
