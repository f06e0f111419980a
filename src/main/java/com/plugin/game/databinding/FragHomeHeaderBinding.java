/*
 * Wraps an inflated header layout whose root is a FrameLayout and keeps direct references to
 * fifteen of its descendant views, so callers reach them as fields instead of repeated lookups.
 * Either inflate overload inflates the layout resource and hands the root to bind. bind resolves
 * every required id in a fixed order and passes the results to the private constructor; a caller
 * that already has the view can call bind directly. bind either returns an instance with every
 * field set or throws, so no field is left null.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.plugin.game.R;
import com.dornelia.base.loading.LoadingFrameLayout;
import com.dornelia.base.widget.shape.ShapeFrameLayout;

public final class FragHomeHeaderBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the view it receives to FrameLayout only
   * after all children are found, so a root of another type fails with ClassCastException at that
   * point.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAnim1;

  @NonNull
  public final FrameLayout flAnim2;

  @NonNull
  public final FrameLayout flAnim3;

  @NonNull
  public final FrameLayout flLottieS;

  /**
   * Typed as ShapeFrameLayout. The lookup's result is assigned without an explicit check, so a
   * view of another class under this id throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ShapeFrameLayout flSearchS;

  @NonNull
  public final ImageView ivText1;

  @NonNull
  public final ImageView ivText2;

  @NonNull
  public final ImageView ivText3;

  @NonNull
  public final LottieAnimationView lavAnim1;

  @NonNull
  public final LottieAnimationView lavAnim2;

  @NonNull
  public final LottieAnimationView lavAnim3;

  @NonNull
  public final LoadingFrameLayout lflBannerLoading;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View viewClick2;

  @NonNull
  public final ViewPager2 vpPager;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragHomeHeaderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAnim1,
      @NonNull FrameLayout flAnim2, @NonNull FrameLayout flAnim3, @NonNull FrameLayout flLottieS,
      @NonNull ShapeFrameLayout flSearchS, @NonNull ImageView ivText1, @NonNull ImageView ivText2,
      @NonNull ImageView ivText3, @NonNull LottieAnimationView lavAnim1,
      @NonNull LottieAnimationView lavAnim2, @NonNull LottieAnimationView lavAnim3,
      @NonNull LoadingFrameLayout lflBannerLoading, @NonNull TextView tvSearch,
      @NonNull View viewClick2, @NonNull ViewPager2 vpPager) {
    this.rootView = rootView;
    this.flAnim1 = flAnim1;
    this.flAnim2 = flAnim2;
    this.flAnim3 = flAnim3;
    this.flLottieS = flLottieS;
    this.flSearchS = flSearchS;
    this.ivText1 = ivText1;
    this.ivText2 = ivText2;
    this.ivText3 = ivText3;
    this.lavAnim1 = lavAnim1;
    this.lavAnim2 = lavAnim2;
    this.lavAnim3 = lavAnim3;
    this.lflBannerLoading = lflBannerLoading;
    this.tvSearch = tvSearch;
    this.viewClick2 = viewClick2;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not apply the root's XML layout params and leaves the view
   * unattached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so it can build layout params for the root, with
   * attachToRoot false. Attaching is done afterwards by addView, which needs a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static FragHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a lookup failure throws after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Checks ids in field-declaration order, so the exception names the earliest missing one; for
   * example, if both ivText2 and vpPager are absent, only ivText2 is reported.
   */
  @NonNull
  public static FragHomeHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.flAnim1;
      FrameLayout flAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (flAnim1 == null) {
        break missingId;
      }

      id = R.id.flAnim2;
      FrameLayout flAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (flAnim2 == null) {
        break missingId;
      }

      id = R.id.flAnim3;
      FrameLayout flAnim3 = ViewBindings.findChildViewById(rootView, id);
      if (flAnim3 == null) {
        break missingId;
      }

      id = R.id.flLottieS;
      FrameLayout flLottieS = ViewBindings.findChildViewById(rootView, id);
      if (flLottieS == null) {
        break missingId;
      }

      id = R.id.flSearchS;
      ShapeFrameLayout flSearchS = ViewBindings.findChildViewById(rootView, id);
      if (flSearchS == null) {
        break missingId;
      }

      id = R.id.ivText1;
      ImageView ivText1 = ViewBindings.findChildViewById(rootView, id);
      if (ivText1 == null) {
        break missingId;
      }

      id = R.id.ivText2;
      ImageView ivText2 = ViewBindings.findChildViewById(rootView, id);
      if (ivText2 == null) {
        break missingId;
      }

      id = R.id.ivText3;
      ImageView ivText3 = ViewBindings.findChildViewById(rootView, id);
      if (ivText3 == null) {
        break missingId;
      }

      id = R.id.lavAnim1;
      LottieAnimationView lavAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (lavAnim1 == null) {
        break missingId;
      }

      id = R.id.lavAnim2;
      LottieAnimationView lavAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (lavAnim2 == null) {
        break missingId;
      }

      id = R.id.lavAnim3;
      LottieAnimationView lavAnim3 = ViewBindings.findChildViewById(rootView, id);
      if (lavAnim3 == null) {
        break missingId;
      }

      id = R.id.lflBannerLoading;
      LoadingFrameLayout lflBannerLoading = ViewBindings.findChildViewById(rootView, id);
      if (lflBannerLoading == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewClick2;
      View viewClick2 = ViewBindings.findChildViewById(rootView, id);
      if (viewClick2 == null) {
        break missingId;
      }

      id = R.id.vpPager;
      ViewPager2 vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      return new FragHomeHeaderBinding((FrameLayout) rootView, flAnim1, flAnim2, flAnim3, flLottieS,
          flSearchS, ivText1, ivText2, ivText3, lavAnim1, lavAnim2, lavAnim3, lflBannerLoading,
          tvSearch, viewClick2, vpPager);
    }
    // getResourceName turns the int id into a package:type/entry name, so a missing flAnim1 yields
    // a message ending in ":id/flAnim1".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
