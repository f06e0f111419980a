/*
 * Binds the bottom dialog layout, a LinearLayout root holding a RecyclerView for the button list
 * and a title TextView, to typed fields. inflate builds the tree from
 * R.layout.btn_bottom_dialog_layout and passes it to bind, which checks rcv_btn_list and then
 * tv_bottom_dialog_title, returning an instance only if both exist and otherwise throwing with the
 * first missing ID.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.mine.R;

public final class BtnBottomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvBtnList;

  @NonNull
  public final TextView tvBottomDialogTitle;

  private BtnBottomDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvBtnList, @NonNull TextView tvBottomDialogTitle) {
    this.rootView = rootView;
    this.rcvBtnList = rcvBtnList;
    this.tvBottomDialogTitle = tvBottomDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnBottomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnBottomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.btn_bottom_dialog_layout, parent, false);
    // With attachToParent set, parent must be non-null; the root is attached before bind validates
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnBottomDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rcv_btn_list;
      RecyclerView rcvBtnList = ViewBindings.findChildViewById(rootView, id);
      if (rcvBtnList == null) {
        break missingId;
      }

      id = R.id.tv_bottom_dialog_title;
      TextView tvBottomDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDialogTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, or the cast throws ClassCastException.
      return new BtnBottomDialogLayoutBinding((LinearLayout) rootView, rcvBtnList,
          tvBottomDialogTitle);
    }
    // id still holds the ID whose lookup returned null, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
