/*
 * Binds the room pair up layout that has publish, unpublish, quick find, start and cancel controls
 * to typed fields. The two inflate methods inflate room_pair_up_v4 and pass the root to bind. bind
 * checks eleven required children in alphabetical order of their fields and throws a
 * NullPointerException naming the first missing one. The single immutable instance keeps the root,
 * cast to ConstraintLayout, for getRoot.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.views.flow.FlowRecyclerView;
import com.plugin.game.R;
import com.plugin.game.views.ScriptViewPagerParent;
import com.dornelia.base.widget.shape.ShapeConstraintLayout;
import com.dornelia.base.widget.shape.ShapeLinearLayout;
import com.dornelia.base.widget.shape.ShapeTextView;

public final class RoomPairUpV4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView cancel;

  @NonNull
  public final FlowRecyclerView flowSeries;

  @NonNull
  public final AppCompatTextView playerPrompt;

  @NonNull
  public final AppCompatTextView prompt;

  /**
   * Both publish and unPublish are required views of their own, so the layout must contain both
   * ids even if only one is shown at a time.
   */
  @NonNull
  public final LinearLayout publish;

  @NonNull
  public final LinearLayout quickFind;

  @NonNull
  public final FrameLayout scriptCharacter;

  @NonNull
  public final ShapeConstraintLayout start;

  @NonNull
  public final ShapeLinearLayout toBuy;

  @NonNull
  public final LinearLayout unPublish;

  @NonNull
  public final ScriptViewPagerParent vpSeriesParent;

  private RoomPairUpV4Binding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView cancel,
      @NonNull FlowRecyclerView flowSeries, @NonNull AppCompatTextView playerPrompt,
      @NonNull AppCompatTextView prompt, @NonNull LinearLayout publish,
      @NonNull LinearLayout quickFind, @NonNull FrameLayout scriptCharacter,
      @NonNull ShapeConstraintLayout start, @NonNull ShapeLinearLayout toBuy,
      @NonNull LinearLayout unPublish, @NonNull ScriptViewPagerParent vpSeriesParent) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.flowSeries = flowSeries;
    this.playerPrompt = playerPrompt;
    this.prompt = prompt;
    this.publish = publish;
    this.quickFind = quickFind;
    this.scriptCharacter = scriptCharacter;
    this.start = start;
    this.toBuy = toBuy;
    this.unPublish = unPublish;
    this.vpSeriesParent = vpSeriesParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPairUpV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPairUpV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching is done by the explicit addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.room_pair_up_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomPairUpV4Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error below.
    int id;
    // id is written before each search, so a break leaves it holding the first missing child;
    // later lookups never run.
    missingId: {
      // cancel is checked first, so a layout lacking cancel and any other child reports cancel.
      id = R.id.cancel;
      ShapeTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.flow_series;
      FlowRecyclerView flowSeries = ViewBindings.findChildViewById(rootView, id);
      if (flowSeries == null) {
        break missingId;
      }

      id = R.id.player_prompt;
      AppCompatTextView playerPrompt = ViewBindings.findChildViewById(rootView, id);
      if (playerPrompt == null) {
        break missingId;
      }

      id = R.id.prompt;
      AppCompatTextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.publish;
      LinearLayout publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.quick_find;
      LinearLayout quickFind = ViewBindings.findChildViewById(rootView, id);
      if (quickFind == null) {
        break missingId;
      }

      id = R.id.script_character;
      FrameLayout scriptCharacter = ViewBindings.findChildViewById(rootView, id);
      if (scriptCharacter == null) {
        break missingId;
      }

      id = R.id.start;
      ShapeConstraintLayout start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // The field type must match the layout's view, since the lookup result is cast without a
      // check; a different class here throws ClassCastException during bind.
      id = R.id.to_buy;
      ShapeLinearLayout toBuy = ViewBindings.findChildViewById(rootView, id);
      if (toBuy == null) {
        break missingId;
      }

      id = R.id.un_publish;
      LinearLayout unPublish = ViewBindings.findChildViewById(rootView, id);
      if (unPublish == null) {
        break missingId;
      }

      id = R.id.vp_series_parent;
      ScriptViewPagerParent vpSeriesParent = ViewBindings.findChildViewById(rootView, id);
      if (vpSeriesParent == null) {
        break missingId;
      }

      // Construction is reached only after all eleven lookups succeed, and the ConstraintLayout
      // cast happens here rather than before the searches.
      return new RoomPairUpV4Binding((ConstraintLayout) rootView, cancel, flowSeries, playerPrompt,
          prompt, publish, quickFind, scriptCharacter, start, toBuy, unPublish, vpSeriesParent);
    }
    // Resolves id to its resource name only on the failure path, so a successful bind never
    // touches the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
