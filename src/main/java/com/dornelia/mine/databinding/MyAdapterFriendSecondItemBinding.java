/*
 * Inflates the my_adapter_friend_second_item layout, or wraps a view already inflated from it,
 * into a holder of its root ConstraintLayout and six views. bind finds five of them by id in a
 * fixed order. myFriendLayout is not looked up but is the root itself, so it and getRoot return
 * the same object. Any absent child makes bind throw with that child's id name.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.base.widget.RoundedImageView;
import com.dornelia.mine.R;

public final class MyAdapterFriendSecondItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGrade;

  @NonNull
  public final RoundedImageView imgHead;

  @NonNull
  public final ImageView imgHeadBg;

  /**
   * Same object as rootView, so a change made through either field affects both.
   */
  @NonNull
  public final ConstraintLayout myFriendLayout;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvName;

  private MyAdapterFriendSecondItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGrade, @NonNull RoundedImageView imgHead,
      @NonNull ImageView imgHeadBg, @NonNull ConstraintLayout myFriendLayout,
      @NonNull TextView tvGrade, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgGrade = imgGrade;
    this.imgHead = imgHead;
    this.imgHeadBg = imgHeadBg;
    this.myFriendLayout = myFriendLayout;
    this.tvGrade = tvGrade;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAdapterFriendSecondItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAdapterFriendSecondItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the layout root, which bind casts; addView then
    // attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.my_adapter_friend_second_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAdapterFriendSecondItemBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_grade;
      ImageView imgGrade = ViewBindings.findChildViewById(rootView, id);
      if (imgGrade == null) {
        break missingId;
      }

      id = R.id.img_head;
      RoundedImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_head_bg;
      ImageView imgHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadBg == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup, because findChildViewById searches only
      // beneath the root's children and would not return the root.
      ConstraintLayout myFriendLayout = (ConstraintLayout) rootView;

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root was already cast for myFriendLayout, so a root of another type fails there with
      // ClassCastException before this line.
      return new MyAdapterFriendSecondItemBinding((ConstraintLayout) rootView, imgGrade, imgHead,
          imgHeadBg, myFriendLayout, tvGrade, tvName);
    }
    // A missing tv_grade, for example, gives a message ending in id/tv_grade.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
