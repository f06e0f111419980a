/*
 * Inflates or wraps the script_activity_pair_up layout and exposes its root ConstraintLayout and
 * five child views as final fields. Both inflate overloads end in bind. bind looks up each
 * required id in a fixed order and only then calls the private constructor, so every instance
 * holds non-null references. The title entry is exposed as a nested ScriptLayoutAutoTitleBinding
 * built from the view found under R.id.title. A missing id ends binding with a
 * NullPointerException that names that id.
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

public final class ScriptActivityPairUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlvScripts;

  @NonNull
  public final LinearLayout searchEmpty;

  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  /**
   * Private so that bind is the only caller, which means every argument has already passed its
   * null check.
   */
  private ScriptActivityPairUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottie, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rlvScripts, @NonNull LinearLayout searchEmpty,
      @NonNull ScriptLayoutAutoTitleBinding title) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.refreshLayout = refreshLayout;
    this.rlvScripts = rlvScripts;
    this.searchEmpty = searchEmpty;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptActivityPairUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptActivityPairUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only to build layout params. Attaching is left to
    // addView, so attachToParent true with a null parent fails at the addView call.
    View root = inflater.inflate(R.layout.script_activity_pair_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptActivityPairUpBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlv_scripts;
      RecyclerView rlvScripts = ViewBindings.findChildViewById(rootView, id);
      if (rlvScripts == null) {
        break missingId;
      }

      id = R.id.search_empty;
      LinearLayout searchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (searchEmpty == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is wrapped in its own binding, so callers reach its children through title
      // rather than through a plain View.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ScriptActivityPairUpBinding((ConstraintLayout) rootView, lottie, refreshLayout,
          rlvScripts, searchEmpty, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
