/*
 * Binds the activity_my_head_make_finish layout. Its twelve public fields are four check
 * ImageViews, four RoundedImageViews, the shared title header and three TextViews. inflate creates
 * the tree and passes its root to bind, which looks up every required child by ID in a fixed
 * order, turns the title view into a nested binding, and only then calls the private constructor.
 * Any missing child stops the sequence and raises a NullPointerException naming that ID.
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

import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.dornelia.base.widget.RoundedImageView;
import com.dornelia.mine.R;

public final class ActivityMyHeadMakeFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The check and imgList fields come in sets named one to four. Each is a distinct view found
   * under its own ID, and nothing here links a check to an image.
   */
  @NonNull
  public final ImageView checkFour;

  @NonNull
  public final ImageView checkOne;

  @NonNull
  public final ImageView checkThree;

  @NonNull
  public final ImageView checkTwo;

  /**
   * Typed as RoundedImageView from com.dornelia.base.widget, so the view at img_list_four must be
   * of that class or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgListFour;

  @NonNull
  public final RoundedImageView imgListOne;

  @NonNull
  public final RoundedImageView imgListThree;

  @NonNull
  public final RoundedImageView imgListTwo;

  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  @NonNull
  public final TextView tvChangeOne;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRemainTime;

  /**
   * Takes thirteen arguments in the same order as the fields. bind passes them by position, so
   * swapping two arguments of the same type would assign the wrong views without any error.
   */
  private ActivityMyHeadMakeFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkFour, @NonNull ImageView checkOne, @NonNull ImageView checkThree,
      @NonNull ImageView checkTwo, @NonNull RoundedImageView imgListFour,
      @NonNull RoundedImageView imgListOne, @NonNull RoundedImageView imgListThree,
      @NonNull RoundedImageView imgListTwo, @NonNull ScriptLayoutAutoTitleBinding title,
      @NonNull TextView tvChangeOne, @NonNull TextView tvNext, @NonNull TextView tvRemainTime) {
    this.rootView = rootView;
    this.checkFour = checkFour;
    this.checkOne = checkOne;
    this.checkThree = checkThree;
    this.checkTwo = checkTwo;
    this.imgListFour = imgListFour;
    this.imgListOne = imgListOne;
    this.imgListThree = imgListThree;
    this.imgListTwo = imgListTwo;
    this.title = title;
    this.tvChangeOne = tvChangeOne;
    this.tvNext = tvNext;
    this.tvRemainTime = tvRemainTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHeadMakeFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHeadMakeFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand when asked, so bind sees the
    // root itself; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_my_head_make_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHeadMakeFinishBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Both the check and imgList groups are checked in the order four, one, three, two, not
    // numeric order. If check_one and check_two are both absent, check_four passes, check_one
    // breaks first, and the message names check_one while check_two is never looked up.
    missingId: {
      id = R.id.check_four;
      ImageView checkFour = ViewBindings.findChildViewById(rootView, id);
      if (checkFour == null) {
        break missingId;
      }

      id = R.id.check_one;
      ImageView checkOne = ViewBindings.findChildViewById(rootView, id);
      if (checkOne == null) {
        break missingId;
      }

      id = R.id.check_three;
      ImageView checkThree = ViewBindings.findChildViewById(rootView, id);
      if (checkThree == null) {
        break missingId;
      }

      id = R.id.check_two;
      ImageView checkTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkTwo == null) {
        break missingId;
      }

      id = R.id.img_list_four;
      RoundedImageView imgListFour = ViewBindings.findChildViewById(rootView, id);
      if (imgListFour == null) {
        break missingId;
      }

      id = R.id.img_list_one;
      RoundedImageView imgListOne = ViewBindings.findChildViewById(rootView, id);
      if (imgListOne == null) {
        break missingId;
      }

      id = R.id.img_list_three;
      RoundedImageView imgListThree = ViewBindings.findChildViewById(rootView, id);
      if (imgListThree == null) {
        break missingId;
      }

      id = R.id.img_list_two;
      RoundedImageView imgListTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgListTwo == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built before tv_change_one, tv_next and tv_remain_time are checked, so a miss in those
      // three still throws after the title binding was made.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_change_one;
      TextView tvChangeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeOne == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      return new ActivityMyHeadMakeFinishBinding((ConstraintLayout) rootView, checkFour, checkOne,
          checkThree, checkTwo, imgListFour, imgListOne, imgListThree, imgListTwo, binding_title,
          tvChangeOne, tvNext, tvRemainTime);
    }
    // id is the last ID assigned before the break, so the name is that of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
