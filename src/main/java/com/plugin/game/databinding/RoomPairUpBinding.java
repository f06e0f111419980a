/*
 * Binds the room pair up layout to typed fields covering a flow list, a character container, a
 * series panel with its name text, a buy control and a pager parent. Inflation goes through the
 * two inflate methods, which both end in bind. bind searches six children in the order the fields
 * are declared and throws a NullPointerException naming the first one absent. Its root is cast to
 * ConstraintLayout when the instance is built.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import com.dornelia.base.widget.shape.ShapeTextView;

public final class RoomPairUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared type must match the view in the layout, because findChildViewById returns it with
   * an unchecked generic cast; a mismatch surfaces as a ClassCastException here in bind.
   */
  @NonNull
  public final FlowRecyclerView flowSeries;

  @NonNull
  public final FrameLayout scriptCharacter;

  @NonNull
  public final ShapeConstraintLayout series;

  @NonNull
  public final AppCompatTextView seriesScriptName;

  @NonNull
  public final ShapeTextView toBuy;

  @NonNull
  public final ScriptViewPagerParent vpSeriesParent;

  private RoomPairUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowRecyclerView flowSeries, @NonNull FrameLayout scriptCharacter,
      @NonNull ShapeConstraintLayout series, @NonNull AppCompatTextView seriesScriptName,
      @NonNull ShapeTextView toBuy, @NonNull ScriptViewPagerParent vpSeriesParent) {
    this.rootView = rootView;
    this.flowSeries = flowSeries;
    this.scriptCharacter = scriptCharacter;
    this.series = series;
    this.seriesScriptName = seriesScriptName;
    this.toBuy = toBuy;
    this.vpSeriesParent = vpSeriesParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPairUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPairUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.room_pair_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomPairUpBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error below.
    int id;
    // Every lookup sets id first, so a break reports exactly the child that failed, and anything
    // after it is left unsearched.
    missingId: {
      id = R.id.flow_series;
      FlowRecyclerView flowSeries = ViewBindings.findChildViewById(rootView, id);
      if (flowSeries == null) {
        break missingId;
      }

      id = R.id.script_character;
      FrameLayout scriptCharacter = ViewBindings.findChildViewById(rootView, id);
      if (scriptCharacter == null) {
        break missingId;
      }

      id = R.id.series;
      ShapeConstraintLayout series = ViewBindings.findChildViewById(rootView, id);
      if (series == null) {
        break missingId;
      }

      id = R.id.series_script_name;
      AppCompatTextView seriesScriptName = ViewBindings.findChildViewById(rootView, id);
      if (seriesScriptName == null) {
        break missingId;
      }

      id = R.id.to_buy;
      ShapeTextView toBuy = ViewBindings.findChildViewById(rootView, id);
      if (toBuy == null) {
        break missingId;
      }

      // Searched last, so its absence is reported only when every earlier child is present.
      id = R.id.vp_series_parent;
      ScriptViewPagerParent vpSeriesParent = ViewBindings.findChildViewById(rootView, id);
      if (vpSeriesParent == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view error.
      return new RoomPairUpBinding((ConstraintLayout) rootView, flowSeries, scriptCharacter, series,
          seriesScriptName, toBuy, vpSeriesParent);
    }
    // Builds the message from the resource name of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
