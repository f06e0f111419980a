/*
 * Binds the five children of the script_layout_game_series_page layout to public fields under a
 * ConstraintLayout root: two LinearLayouts, a LottieAnimationView, an AppCompatTextView and a
 * ViewPager. inflate creates the view tree and hands its root to bind. bind resolves each child by
 * id in a fixed order and constructs the binding only if every one exists. A caller that already
 * holds an inflated root can call bind directly instead of inflate.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.plugin.game.R;

public final class ScriptLayoutGameSeriesPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearIndex;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final AppCompatTextView tvNoSeries;

  @NonNull
  public final LinearLayout tvSeriesLoading;

  @NonNull
  public final ViewPager vpSeries;

  private ScriptLayoutGameSeriesPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearIndex, @NonNull LottieAnimationView lottieLoading,
      @NonNull AppCompatTextView tvNoSeries, @NonNull LinearLayout tvSeriesLoading,
      @NonNull ViewPager vpSeries) {
    this.rootView = rootView;
    this.linearIndex = linearIndex;
    this.lottieLoading = lottieLoading;
    this.tvNoSeries = tvNoSeries;
    this.tvSeriesLoading = tvSeriesLoading;
    this.vpSeries = vpSeries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptLayoutGameSeriesPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptLayoutGameSeriesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be generated; attachToParent true is handled
    // by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.script_layout_game_series_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptLayoutGameSeriesPageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and only the first id that is absent is reported. For example,
    // if both lottie_loading and vp_series are missing, the block breaks at lottie_loading and
    // vp_series is never looked up.
    missingId: {
      id = R.id.linear_index;
      LinearLayout linearIndex = ViewBindings.findChildViewById(rootView, id);
      if (linearIndex == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.tv_no_series;
      AppCompatTextView tvNoSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSeries == null) {
        break missingId;
      }

      id = R.id.tv_series_loading;
      // tv_series_loading is typed as a LinearLayout; findChildViewById returns a generic type, so
      // a view with this id of another class fails this assignment with a ClassCastException
      // rather than yielding null.
      LinearLayout tvSeriesLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesLoading == null) {
        break missingId;
      }

      id = R.id.vp_series;
      ViewPager vpSeries = ViewBindings.findChildViewById(rootView, id);
      if (vpSeries == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this line needs a ConstraintLayout root.
      return new ScriptLayoutGameSeriesPageBinding((ConstraintLayout) rootView, linearIndex,
          lottieLoading, tvNoSeries, tvSeriesLoading, vpSeries);
    }
    // Reached only through a break, when id holds the id that was not found; getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
