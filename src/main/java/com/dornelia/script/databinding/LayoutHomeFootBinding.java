/*
 * Binds the views of the layout_home_foot footer, an image, a text and a clickable row for each of
 * home, script and mine, to typed final fields. Both inflate overloads end in bind, and a root
 * that is already inflated can be passed to bind directly. bind looks up every required child and
 * either builds the binding or throws, so a constructed instance always holds all nine views.
 */
package com.dornelia.script.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.script.R;

public final class LayoutHomeFootBinding implements ViewBinding {
  /**
   * Root handed to bind and returned by getRoot; it must be a ConstraintLayout because bind casts
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivMine;

  @NonNull
  public final AppCompatImageView ivScript;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final LinearLayout llScript;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvScript;

  /**
   * Private so that instances only come from bind, after every view lookup has succeeded.
   */
  private LayoutHomeFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHome, @NonNull AppCompatImageView ivMine,
      @NonNull AppCompatImageView ivScript, @NonNull LinearLayout llHome,
      @NonNull LinearLayout llMine, @NonNull LinearLayout llScript, @NonNull TextView tvHome,
      @NonNull TextView tvMine, @NonNull TextView tvScript) {
    this.rootView = rootView;
    this.ivHome = ivHome;
    this.ivMine = ivMine;
    this.ivScript = ivScript;
    this.llHome = llHome;
    this.llMine = llMine;
    this.llScript = llScript;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvScript = tvScript;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards if asked; parent must be non-null
    // when attachToParent is true, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_home_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeFootBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first view not found; lookups run in the listed order, e.g. if both iv_mine and
    // tv_home are missing, iv_mine is reported.
    missingId: {
      id = R.id.iv_home;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      AppCompatImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_script;
      AppCompatImageView ivScript = ViewBindings.findChildViewById(rootView, id);
      if (ivScript == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_mine;
      LinearLayout llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.ll_script;
      LinearLayout llScript = ViewBindings.findChildViewById(rootView, id);
      if (llScript == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_script;
      TextView tvScript = ViewBindings.findChildViewById(rootView, id);
      if (tvScript == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LayoutHomeFootBinding((ConstraintLayout) rootView, ivHome, ivMine, ivScript,
          llHome, llMine, llScript, tvHome, tvMine, tvScript);
    }
    // getResourceName turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
