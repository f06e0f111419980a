/*
 * Wraps the activity_all_region layout in a binding that holds its root and four child views: a
 * search field, a list, a cancel text and a divider. Both inflate overloads build the view tree
 * and hand it to bind. bind looks the children up in a fixed order and either returns a complete
 * binding or throws, naming the first absent id. The root has to be a ConstraintLayout, since bind
 * casts it.
 */
package com.dornelia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.login.R;

public final class ActivityAllRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvAllCountry;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View vLine;

  private ActivityAllRegionBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull RecyclerView rvAllCountry, @NonNull TextView tvCancel, @NonNull View vLine) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvAllCountry = rvAllCountry;
    this.tvCancel = tvCancel;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only supplies layout params. The view is added by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllRegionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Control reaches the return inside the block only after all four lookups succeed; any null
    // skips the rest and falls through to the throw.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_all_country;
      RecyclerView rvAllCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvAllCountry == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ActivityAllRegionBinding((ConstraintLayout) rootView, etSearch, rvAllCountry,
          tvCancel, vLine);
    }
    // getResourceName gives the full package:id/entry name, so a missing list yields a message
    // ending in id/rv_all_country.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
