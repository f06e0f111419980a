/*
 * Gives typed access to the views of the activity_my_head_select layout under a ConstraintLayout
 * root: four ImageView check marks, four RoundedImageViews, five TextViews and an included title
 * wrapped in ScriptLayoutAutoTitleBinding. The inflate methods create the root and hand it to
 * bind, which resolves each child by id in turn and is the only caller of the private constructor.
 * If any id is absent, bind throws instead of returning, so a caller holding an instance knows
 * every view it looked up was present.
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

public final class ActivityMyHeadSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fetches the numbered views in the alphabetical order of their ids, so each group is
   * checked as four, one, three, two. When several are absent, the one reported follows that
   * order.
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
   * findChildViewById is generic, so the typed assignment in bind casts the found view. A view of
   * another class under an img_list_ id throws ClassCastException rather than reaching the
   * missing-id path.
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
  public final TextView makeImage;

  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  @NonNull
  public final TextView tvChangeOne;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments must follow the order of the return statement in bind. Swapping two of the same
   * type, such as checkOne and checkTwo, still compiles but crosses the fields.
   */
  private ActivityMyHeadSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkFour, @NonNull ImageView checkOne, @NonNull ImageView checkThree,
      @NonNull ImageView checkTwo, @NonNull RoundedImageView imgListFour,
      @NonNull RoundedImageView imgListOne, @NonNull RoundedImageView imgListThree,
      @NonNull RoundedImageView imgListTwo, @NonNull TextView makeImage,
      @NonNull ScriptLayoutAutoTitleBinding title, @NonNull TextView tvChangeOne,
      @NonNull TextView tvNext, @NonNull TextView tvRemainTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkFour = checkFour;
    this.checkOne = checkOne;
    this.checkThree = checkThree;
    this.checkTwo = checkTwo;
    this.imgListFour = imgListFour;
    this.imgListOne = imgListOne;
    this.imgListThree = imgListThree;
    this.imgListTwo = imgListTwo;
    this.makeImage = makeImage;
    this.title = title;
    this.tvChangeOne = tvChangeOne;
    this.tvNext = tvNext;
    this.tvRemainTime = tvRemainTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHeadSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHeadSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. addView below attaches when attachToParent is
    // true, which needs a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_head_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHeadSelectBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id unchanged, so the message names the first missing id
    // and no later lookups run.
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

      id = R.id.make_image;
      TextView makeImage = ViewBindings.findChildViewById(rootView, id);
      if (makeImage == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The include is found as a plain View and then wrapped; failures inside that wrapping
      // propagate directly instead of producing the missing-id message.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityMyHeadSelectBinding((ConstraintLayout) rootView, checkFour, checkOne,
          checkThree, checkTwo, imgListFour, imgListOne, imgListThree, imgListTwo, makeImage,
          binding_title, tvChangeOne, tvNext, tvRemainTime, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_next gives a message
    // ending in id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
