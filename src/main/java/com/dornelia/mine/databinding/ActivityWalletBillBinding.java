/*
 * Binds the wallet bill screen's layout, which holds a list, a title bar and a default-state area,
 * to typed references. The inflate methods produce the root and pass it to bind. bind resolves
 * each required view in turn and throws naming the first one it cannot find. Callers then use the
 * fields and getRoot.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.dornelia.mine.R;

public final class ActivityWalletBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDefault;

  @NonNull
  public final RecyclerView recyclerWalletBill;

  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  /**
   * A ConstraintLayout despite its name, so it is not a TextView.
   */
  @NonNull
  public final ConstraintLayout tvWalletBillDefault;

  private ActivityWalletBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDefault, @NonNull RecyclerView recyclerWalletBill,
      @NonNull ScriptLayoutAutoTitleBinding title, @NonNull ConstraintLayout tvWalletBillDefault) {
    this.rootView = rootView;
    this.imgDefault = imgDefault;
    this.recyclerWalletBill = recyclerWalletBill;
    this.title = title;
    this.tvWalletBillDefault = tvWalletBillDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityWalletBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_wallet_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_default;
      ImageView imgDefault = ViewBindings.findChildViewById(rootView, id);
      if (imgDefault == null) {
        break missingId;
      }

      id = R.id.recycler_wallet_bill;
      RecyclerView recyclerWalletBill = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWalletBill == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only the nested title binding is stored; the raw title view is not kept in a field.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_wallet_bill_default;
      ConstraintLayout tvWalletBillDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBillDefault == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityWalletBillBinding((ConstraintLayout) rootView, imgDefault,
          recyclerWalletBill, binding_title, tvWalletBillDefault);
    }
    // Reached only through a break, with id still holding the view that was absent, for example
    // R.id.recycler_wallet_bill if the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
