/*
 * Binds the set-up screen: an exit-account text, two RelativeLayout rows, an included title bar
 * and five more text views, all under a ConstraintLayout root. inflate builds the activity_set_up
 * tree and hands the root to bind, which looks up the nine children in field order. It builds the
 * instance only when all of them exist. The first missing child ends the lookup and is named in
 * the thrown NullPointerException. A child of the wrong type fails instead with a
 * ClassCastException at its typed assignment.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.dornelia.mine.R;

public final class ActivitySetUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnExitAccount;

  /**
   * Typed as RelativeLayout, as is myAbout, so bind needs a RelativeLayout at these ids, not just
   * any view.
   */
  @NonNull
  public final RelativeLayout clear;

  @NonNull
  public final RelativeLayout myAbout;

  /**
   * Binding of the included title layout, built in bind from the view found at R.id.title.
   */
  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvCacheCount;

  @NonNull
  public final TextView tvPrivacySetting;

  @NonNull
  public final TextView tvVersion;

  private ActivitySetUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnExitAccount, @NonNull RelativeLayout clear,
      @NonNull RelativeLayout myAbout, @NonNull ScriptLayoutAutoTitleBinding title,
      @NonNull TextView tvAccount, @NonNull TextView tvCache, @NonNull TextView tvCacheCount,
      @NonNull TextView tvPrivacySetting, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnExitAccount = btnExitAccount;
    this.clear = clear;
    this.myAbout = myAbout;
    this.title = title;
    this.tvAccount = tvAccount;
    this.tvCache = tvCache;
    this.tvCacheCount = tvCacheCount;
    this.tvPrivacySetting = tvPrivacySetting;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent, leaving the returned root detached for the caller to place,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below, so attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_set_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetUpBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Example: with tv_cache and tv_version both absent, the lookup stops at tv_cache. The message
    // names that id, and tv_version is never searched.
    missingId: {
      id = R.id.btn_exit_account;
      TextView btnExitAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnExitAccount == null) {
        break missingId;
      }

      id = R.id.clear;
      RelativeLayout clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.my_about;
      RelativeLayout myAbout = ViewBindings.findChildViewById(rootView, id);
      if (myAbout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title binding is built partway through the sequence, before tv_account and the ids
      // after it are checked. A later missing view therefore still throws after
      // ScriptLayoutAutoTitleBinding.bind has already run on the title.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_cache_count;
      TextView tvCacheCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheCount == null) {
        break missingId;
      }

      id = R.id.tv_privacy_setting;
      TextView tvPrivacySetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacySetting == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivitySetUpBinding((ConstraintLayout) rootView, btnExitAccount, clear, myAbout,
          binding_title, tvAccount, tvCache, tvCacheCount, tvPrivacySetting, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
