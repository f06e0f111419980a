/*
 * Binds the script_activity_wonderful_world layout, exposing its root ConstraintLayout, five child
 * views and a nested ScriptLayoutAutoTitleBinding for the title. inflate creates the view tree and
 * passes it to bind, which resolves lottie, rlv_parent, smart_rf, title, tv_no_data and tv_prompt
 * in that order. The title is wrapped in its own binding as soon as its view is found, before the
 * last two lookups. Instances come only from bind after every lookup succeeds; otherwise a
 * NullPointerException names the first missing id.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.plugin.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dornelia.base.widget.shape.ShapeTextView;

public final class ScriptActivityWonderfulWorldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RecyclerView rlvParent;

  @NonNull
  public final SmartRefreshLayout smartRf;

  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  /**
   * Held as a LinearLayout, so the view under tv_no_data must be one for its lookup to succeed.
   */
  @NonNull
  public final LinearLayout tvNoData;

  @NonNull
  public final ShapeTextView tvPrompt;

  /**
   * Private, with bind as the only caller; bind passes binding_title in the fourth slot to match
   * the field order.
   */
  private ScriptActivityWonderfulWorldBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottie, @NonNull RecyclerView rlvParent,
      @NonNull SmartRefreshLayout smartRf, @NonNull ScriptLayoutAutoTitleBinding title,
      @NonNull LinearLayout tvNoData, @NonNull ShapeTextView tvPrompt) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.rlvParent = rlvParent;
    this.smartRf = smartRf;
    this.title = title;
    this.tvNoData = tvNoData;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptActivityWonderfulWorldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptActivityWonderfulWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. The attach happens in addView, which
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.script_activity_wonderful_world, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptActivityWonderfulWorldBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.rlv_parent;
      RecyclerView rlvParent = ViewBindings.findChildViewById(rootView, id);
      if (rlvParent == null) {
        break missingId;
      }

      id = R.id.smart_rf;
      SmartRefreshLayout smartRf = ViewBindings.findChildViewById(rootView, id);
      if (smartRf == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Because the title binding is built before tv_no_data and tv_prompt are checked, it is
      // created and then dropped whenever either of those is missing.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_no_data;
      LinearLayout tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      ShapeTextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      return new ScriptActivityWonderfulWorldBinding((ConstraintLayout) rootView, lottie, rlvParent,
          smartRf, binding_title, tvNoData, tvPrompt);
    }
    // Example: with tv_prompt absent, five lookups succeed, id still holds R.id.tv_prompt, and its
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
