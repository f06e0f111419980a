/*
 * Binds a layout_country_phone_item row, exposing two TextViews for a country name and its
 * telephone value. Inflating and binding follow the same path as the other bindings: inflate
 * builds the tree, then bind finds both children or throws naming the first missing id.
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

import com.dornelia.login.R;

public final class LayoutCountryPhoneItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvCountryTel;

  /**
   * Both views are required; bind never calls this with a null view.
   */
  private LayoutCountryPhoneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCountryName, @NonNull TextView tvCountryTel) {
    this.rootView = rootView;
    this.tvCountryName = tvCountryName;
    this.tvCountryTel = tvCountryTel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountryPhoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent; a caller placing the row in a container must add getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountryPhoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the row's layout attributes be resolved against the
    // container; attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_country_phone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountryPhoneItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_country_tel;
      TextView tvCountryTel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryTel == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new LayoutCountryPhoneItemBinding((ConstraintLayout) rootView, tvCountryName,
          tvCountryTel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
