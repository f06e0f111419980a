/*
 * Binds the script_activity_series_detail layout, exposing the root ConstraintLayout and
 * twenty-three child views as public final fields. Both inflate overloads end in bind, which looks
 * up the twenty-three ids one by one in a fixed order. The private constructor runs only after all
 * of them are found, so no field is ever null. The title entry becomes a nested
 * GameLayoutAutoTitleBinding built from its view, and it is bound partway through the sequence,
 * before the price and series lookups. Any missing id aborts with a NullPointerException whose
 * message carries that id's resource name.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.views.flow.FlowRecyclerView;
import com.plugin.game.R;
import com.plugin.game.views.ScriptViewPagerParent;

public final class ScriptActivitySeriesDetailBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind fills it by casting the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conSummary;

  @NonNull
  public final ConstraintLayout createRoom;

  @NonNull
  public final TextView createRoomPrompt;

  @NonNull
  public final AppCompatImageView ivSummaryMore;

  @NonNull
  public final LinearLayout linearPrice;

  /**
   * Held as the ScriptViewPagerParent type, so the view under linear_vp must be of that class or
   * bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final ScriptViewPagerParent linearVp;

  @NonNull
  public final RecyclerView rlvCharacters;

  @NonNull
  public final RecyclerView rlvPops;

  @NonNull
  public final AppCompatTextView scriptAuthor;

  @NonNull
  public final AppCompatTextView scriptAuthorName;

  @NonNull
  public final AppCompatTextView scriptCharacterPrompt;

  @NonNull
  public final AppCompatTextView scriptCharacterTitle;

  @NonNull
  public final AppCompatTextView scriptPops;

  /**
   * A plain View, the only child view field not narrowed to a widget class, so any view type under
   * script_pops_bg is accepted.
   */
  @NonNull
  public final View scriptPopsBg;

  @NonNull
  public final AppCompatTextView scriptSummary;

  @NonNull
  public final AppCompatTextView scriptSummaryTitle;

  @NonNull
  public final AppCompatTextView scriptTime;

  @NonNull
  public final NestedScrollView scrollBody;

  /**
   * Not a view but a nested binding, created in bind from the view found under R.id.title.
   */
  @NonNull
  public final GameLayoutAutoTitleBinding title;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvPeriodOfValidity;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * The last id bind checks; its view must be a FlowRecyclerView or the implicit cast on the
   * lookup fails.
   */
  @NonNull
  public final FlowRecyclerView vpSeries;

  /**
   * Private and called from one place only, the end of bind, which passes the views in the same
   * order as the fields. Swapping two same-typed arguments here, such as two of the
   * AppCompatTextViews, would still compile but would bind the wrong widgets.
   */
  private ScriptActivitySeriesDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conSummary, @NonNull ConstraintLayout createRoom,
      @NonNull TextView createRoomPrompt, @NonNull AppCompatImageView ivSummaryMore,
      @NonNull LinearLayout linearPrice, @NonNull ScriptViewPagerParent linearVp,
      @NonNull RecyclerView rlvCharacters, @NonNull RecyclerView rlvPops,
      @NonNull AppCompatTextView scriptAuthor, @NonNull AppCompatTextView scriptAuthorName,
      @NonNull AppCompatTextView scriptCharacterPrompt,
      @NonNull AppCompatTextView scriptCharacterTitle, @NonNull AppCompatTextView scriptPops,
      @NonNull View scriptPopsBg, @NonNull AppCompatTextView scriptSummary,
      @NonNull AppCompatTextView scriptSummaryTitle, @NonNull AppCompatTextView scriptTime,
      @NonNull NestedScrollView scrollBody, @NonNull GameLayoutAutoTitleBinding title,
      @NonNull AppCompatTextView tvOriginalPrice, @NonNull AppCompatTextView tvPeriodOfValidity,
      @NonNull AppCompatTextView tvPrice, @NonNull FlowRecyclerView vpSeries) {
    this.rootView = rootView;
    this.conSummary = conSummary;
    this.createRoom = createRoom;
    this.createRoomPrompt = createRoomPrompt;
    this.ivSummaryMore = ivSummaryMore;
    this.linearPrice = linearPrice;
    this.linearVp = linearVp;
    this.rlvCharacters = rlvCharacters;
    this.rlvPops = rlvPops;
    this.scriptAuthor = scriptAuthor;
    this.scriptAuthorName = scriptAuthorName;
    this.scriptCharacterPrompt = scriptCharacterPrompt;
    this.scriptCharacterTitle = scriptCharacterTitle;
    this.scriptPops = scriptPops;
    this.scriptPopsBg = scriptPopsBg;
    this.scriptSummary = scriptSummary;
    this.scriptSummaryTitle = scriptSummaryTitle;
    this.scriptTime = scriptTime;
    this.scrollBody = scrollBody;
    this.title = title;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPeriodOfValidity = tvPeriodOfValidity;
    this.tvPrice = tvPrice;
    this.vpSeries = vpSeries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptActivitySeriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent and no layout params from one; placing it is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptActivitySeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false, so the tree is built but not attached. The
    // explicit addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.script_activity_series_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path ends in bind, so an inflated layout that lacks any expected id fails at once
    // instead of returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static ScriptActivitySeriesDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.con_summary;
      // Lookups run in the order of the fields. The id variable is updated before each one, so it
      // always names the lookup in progress when a break occurs.
      ConstraintLayout conSummary = ViewBindings.findChildViewById(rootView, id);
      if (conSummary == null) {
        break missingId;
      }

      id = R.id.create_room;
      ConstraintLayout createRoom = ViewBindings.findChildViewById(rootView, id);
      if (createRoom == null) {
        break missingId;
      }

      id = R.id.create_room_prompt;
      TextView createRoomPrompt = ViewBindings.findChildViewById(rootView, id);
      if (createRoomPrompt == null) {
        break missingId;
      }

      id = R.id.iv_summary_more;
      AppCompatImageView ivSummaryMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryMore == null) {
        break missingId;
      }

      id = R.id.linear_price;
      LinearLayout linearPrice = ViewBindings.findChildViewById(rootView, id);
      if (linearPrice == null) {
        break missingId;
      }

      id = R.id.linear_vp;
      // The generic lookup result is cast to ScriptViewPagerParent on assignment, so a different
      // widget under linear_vp throws ClassCastException here rather than a NullPointerException.
      ScriptViewPagerParent linearVp = ViewBindings.findChildViewById(rootView, id);
      if (linearVp == null) {
        break missingId;
      }

      id = R.id.rlv_characters;
      RecyclerView rlvCharacters = ViewBindings.findChildViewById(rootView, id);
      if (rlvCharacters == null) {
        break missingId;
      }

      id = R.id.rlv_pops;
      RecyclerView rlvPops = ViewBindings.findChildViewById(rootView, id);
      if (rlvPops == null) {
        break missingId;
      }

      id = R.id.script_author;
      AppCompatTextView scriptAuthor = ViewBindings.findChildViewById(rootView, id);
      if (scriptAuthor == null) {
        break missingId;
      }

      id = R.id.script_author_name;
      AppCompatTextView scriptAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (scriptAuthorName == null) {
        break missingId;
      }

      id = R.id.script_character_prompt;
      AppCompatTextView scriptCharacterPrompt = ViewBindings.findChildViewById(rootView, id);
      if (scriptCharacterPrompt == null) {
        break missingId;
      }

      id = R.id.script_character_title;
      AppCompatTextView scriptCharacterTitle = ViewBindings.findChildViewById(rootView, id);
      if (scriptCharacterTitle == null) {
        break missingId;
      }

      id = R.id.script_pops;
      AppCompatTextView scriptPops = ViewBindings.findChildViewById(rootView, id);
      if (scriptPops == null) {
        break missingId;
      }

      id = R.id.script_pops_bg;
      View scriptPopsBg = ViewBindings.findChildViewById(rootView, id);
      if (scriptPopsBg == null) {
        break missingId;
      }

      id = R.id.script_summary;
      AppCompatTextView scriptSummary = ViewBindings.findChildViewById(rootView, id);
      if (scriptSummary == null) {
        break missingId;
      }

      id = R.id.script_summary_title;
      AppCompatTextView scriptSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (scriptSummaryTitle == null) {
        break missingId;
      }

      id = R.id.script_time;
      AppCompatTextView scriptTime = ViewBindings.findChildViewById(rootView, id);
      if (scriptTime == null) {
        break missingId;
      }

      id = R.id.scroll_body;
      NestedScrollView scrollBody = ViewBindings.findChildViewById(rootView, id);
      if (scrollBody == null) {
        break missingId;
      }

      id = R.id.title;
      // The raw title view is checked for null before it is wrapped, so a missing title is
      // reported by its own id before GameLayoutAutoTitleBinding.bind is ever called.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Because title is bound here, in the middle of the sequence, the nested binding is built
      // even when a later id such as tv_price turns out to be missing. It is then discarded along
      // with the thrown exception.
      GameLayoutAutoTitleBinding binding_title = GameLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_original_price;
      AppCompatTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_period_of_validity;
      AppCompatTextView tvPeriodOfValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodOfValidity == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.vp_series;
      FlowRecyclerView vpSeries = ViewBindings.findChildViewById(rootView, id);
      if (vpSeries == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter list, with binding_title filling
      // the title slot. The cast requires the layout root to be a ConstraintLayout.
      return new ScriptActivitySeriesDetailBinding((ConstraintLayout) rootView, conSummary,
          createRoom, createRoomPrompt, ivSummaryMore, linearPrice, linearVp, rlvCharacters,
          rlvPops, scriptAuthor, scriptAuthorName, scriptCharacterPrompt, scriptCharacterTitle,
          scriptPops, scriptPopsBg, scriptSummary, scriptSummaryTitle, scriptTime, scrollBody,
          binding_title, tvOriginalPrice, tvPeriodOfValidity, tvPrice, vpSeries);
    }
    // Example: if script_time is absent, the first sixteen lookups succeed, id holds
    // R.id.script_time at the break, and its resource name, in package:type/entry form, completes
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
