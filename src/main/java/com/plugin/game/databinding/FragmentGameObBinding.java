/*
 * Gives typed, final references to the thirteen required views of the fragment_game_ob layout. The
 * inflate overloads inflate that layout and delegate to bind. bind resolves each child by id in a
 * fixed order and stops at the first one absent; otherwise it casts the root to ConstraintLayout
 * and fills the private constructor. Two fields hold the containers GameContentViews and
 * NestedScrollView, and two separate RecyclerViews come from distinct ids.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.plugin.game.views.GameContentViews;

public final class FragmentGameObBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, and it is the same view bind received, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so whatever sits under btn_out_game must be a Button or subclass, or bind
   * fails with ClassCastException at that assignment.
   */
  @NonNull
  public final Button btnOutGame;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final FrameLayout framePanel;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout linearBottom;

  /**
   * The view under ll_game_content must be a GameContentViews instance; the same cast rule as the
   * other typed fields applies.
   */
  @NonNull
  public final GameContentViews llGameContent;

  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final RecyclerView rlvObs;

  @NonNull
  public final RecyclerView rlvObsChar;

  @NonNull
  public final TextView tvGameState;

  @NonNull
  public final TextView tvRoomNumber;

  @NonNull
  public final TextView tvScriptName;

  private FragmentGameObBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOutGame,
      @NonNull ConstraintLayout clSetting, @NonNull FrameLayout framePanel,
      @NonNull ImageView ivSetting, @NonNull ImageView ivState, @NonNull LinearLayout linearBottom,
      @NonNull GameContentViews llGameContent, @NonNull NestedScrollView nsvScroll,
      @NonNull RecyclerView rlvObs, @NonNull RecyclerView rlvObsChar, @NonNull TextView tvGameState,
      @NonNull TextView tvRoomNumber, @NonNull TextView tvScriptName) {
    this.rootView = rootView;
    this.btnOutGame = btnOutGame;
    this.clSetting = clSetting;
    this.framePanel = framePanel;
    this.ivSetting = ivSetting;
    this.ivState = ivState;
    this.linearBottom = linearBottom;
    this.llGameContent = llGameContent;
    this.nsvScroll = nsvScroll;
    this.rlvObs = rlvObs;
    this.rlvObsChar = rlvObsChar;
    this.tvGameState = tvGameState;
    this.tvRoomNumber = tvRoomNumber;
    this.tvScriptName = tvScriptName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameObBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameObBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent shape the layout params while the attach happens below, so the
    // value handed to bind is the inflated root, not parent.
    View root = inflater.inflate(R.layout.fragment_game_ob, parent, false);
    // Attaching requires a non-null parent; a null one reaches addView and fails there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameObBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in this order and id is overwritten each time, so a break leaves it on the
      // missing view. If nsv_scroll is absent, the seven lookups before it succeed, the last five
      // are never made and the message names nsv_scroll.
      id = R.id.btn_out_game;
      Button btnOutGame = ViewBindings.findChildViewById(rootView, id);
      if (btnOutGame == null) {
        break missingId;
      }

      id = R.id.cl_setting;
      ConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.frame_panel;
      FrameLayout framePanel = ViewBindings.findChildViewById(rootView, id);
      if (framePanel == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.ll_game_content;
      GameContentViews llGameContent = ViewBindings.findChildViewById(rootView, id);
      if (llGameContent == null) {
        break missingId;
      }

      id = R.id.nsv_scroll;
      NestedScrollView nsvScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsvScroll == null) {
        break missingId;
      }

      id = R.id.rlv_obs;
      RecyclerView rlvObs = ViewBindings.findChildViewById(rootView, id);
      if (rlvObs == null) {
        break missingId;
      }

      id = R.id.rlv_obs_char;
      RecyclerView rlvObsChar = ViewBindings.findChildViewById(rootView, id);
      if (rlvObsChar == null) {
        break missingId;
      }

      id = R.id.tv_game_state;
      TextView tvGameState = ViewBindings.findChildViewById(rootView, id);
      if (tvGameState == null) {
        break missingId;
      }

      id = R.id.tv_room_number;
      TextView tvRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNumber == null) {
        break missingId;
      }

      id = R.id.tv_script_name;
      TextView tvScriptName = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptName == null) {
        break missingId;
      }

      // Only reached after all thirteen lookups returned non-null views; the root cast throws
      // ClassCastException when the layout's top view is another class.
      return new FragmentGameObBinding((ConstraintLayout) rootView, btnOutGame, clSetting, framePanel,
          ivSetting, ivState, linearBottom, llGameContent, nsvScroll, rlvObs, rlvObsChar,
          tvGameState, tvRoomNumber, tvScriptName);
    }
    // id still holds the failing lookup's id here, which getResourceName turns into the full
    // resource name; the method throws instead of returning null, so callers never see a
    // half-built binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
