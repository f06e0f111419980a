/*
 * Gives typed, final references to the views of the fragment_game_content layout. Both inflate
 * overloads inflate that layout and pass its root to bind. bind looks up the ten required children
 * by id, casts the root to ConstraintLayout and builds the instance through the private
 * constructor. bind can also be called on a view inflated elsewhere. The fields are set once, so
 * they describe the view tree as it was at bind time.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.plugin.game.views.ScriptBodyView;

public final class FragmentGameContentBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; it is the very view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnOutGame;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTag;

  @NonNull
  public final FrameLayout emptyBody;

  @NonNull
  public final ImageView ivBgmPlayer;

  /**
   * Typed as AppCompatImageView, so the view under iv_scroll_bg must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AppCompatImageView ivScrollBg;

  @NonNull
  public final ScriptBodyView scriptBody;

  @NonNull
  public final ScrollView scrollTag;

  @NonNull
  public final TextView tvHasNewNode;

  @NonNull
  public final TextView tvScriptName;

  private FragmentGameContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnOutGame, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clTag, @NonNull FrameLayout emptyBody,
      @NonNull ImageView ivBgmPlayer, @NonNull AppCompatImageView ivScrollBg,
      @NonNull ScriptBodyView scriptBody, @NonNull ScrollView scrollTag,
      @NonNull TextView tvHasNewNode, @NonNull TextView tvScriptName) {
    this.rootView = rootView;
    this.btnOutGame = btnOutGame;
    this.clContent = clContent;
    this.clTag = clTag;
    this.emptyBody = emptyBody;
    this.ivBgmPlayer = ivBgmPlayer;
    this.ivScrollBg = ivScrollBg;
    this.scriptBody = scriptBody;
    this.scrollTag = scrollTag;
    this.tvHasNewNode = tvHasNewNode;
    this.tvScriptName = tvScriptName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params; attaching is done by
    // hand below, which keeps the returned view the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_game_content, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the failed one; a layout
      // lacking cl_content passes btn_out_game, breaks at the second step and leaves id at
      // R.id.cl_content.
      id = R.id.btn_out_game;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no descendant has the id.
      ImageView btnOutGame = ViewBindings.findChildViewById(rootView, id);
      if (btnOutGame == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_tag;
      ConstraintLayout clTag = ViewBindings.findChildViewById(rootView, id);
      if (clTag == null) {
        break missingId;
      }

      id = R.id.empty_body;
      FrameLayout emptyBody = ViewBindings.findChildViewById(rootView, id);
      if (emptyBody == null) {
        break missingId;
      }

      id = R.id.iv_bgm_player;
      ImageView ivBgmPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivBgmPlayer == null) {
        break missingId;
      }

      id = R.id.iv_scroll_bg;
      AppCompatImageView ivScrollBg = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollBg == null) {
        break missingId;
      }

      id = R.id.script_body;
      ScriptBodyView scriptBody = ViewBindings.findChildViewById(rootView, id);
      if (scriptBody == null) {
        break missingId;
      }

      id = R.id.scroll_tag;
      ScrollView scrollTag = ViewBindings.findChildViewById(rootView, id);
      if (scrollTag == null) {
        break missingId;
      }

      id = R.id.tv_has_new_node;
      TextView tvHasNewNode = ViewBindings.findChildViewById(rootView, id);
      if (tvHasNewNode == null) {
        break missingId;
      }

      id = R.id.tv_script_name;
      TextView tvScriptName = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptName == null) {
        break missingId;
      }

      return new FragmentGameContentBinding((ConstraintLayout) rootView, btnOutGame, clContent,
          clTag, emptyBody, ivBgmPlayer, ivScrollBg, scriptBody, scrollTag, tvHasNewNode,
          tvScriptName);
    }
    // Reached only through a break; getResourceName expands the failed id into its full resource
    // name for the message, and the throw means no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
