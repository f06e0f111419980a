/*
 * Binds the single-button item layout, a RelativeLayout root with one TextView for the button
 * label, to a typed field. inflate builds the tree from R.layout.btns_item_layout and calls bind,
 * which returns an instance only when tv_dialog_btn is present and otherwise throws with that ID's
 * resource name.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.mine.R;

public final class BtnsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDialogBtn;

  private BtnsItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDialogBtn) {
    this.rootView = rootView;
    this.tvDialogBtn = tvDialogBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root is attached solely by the addView call below
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.btns_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnsItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_dialog_btn;
      TextView tvDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBtn == null) {
        break missingId;
      }

      // Root must be a RelativeLayout for this cast to succeed.
      return new BtnsItemLayoutBinding((RelativeLayout) rootView, tvDialogBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
