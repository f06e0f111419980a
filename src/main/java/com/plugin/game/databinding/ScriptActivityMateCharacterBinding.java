/*
 * Collects the fourteen required children of the script_activity_mate_character layout, plus its
 * ConstraintLayout root, into one object. inflate creates the tree and delegates to bind. bind
 * resolves each child by id in a fixed order and turns the two included layouts, single_role and
 * title, into their own binding objects as it meets them. Only a complete set reaches the private
 * constructor; a missing child instead ends bind with a NullPointerException that names the first
 * missing id. Callers then use the public fields directly, and getRoot hands back the root.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.plugin.game.views.ScriptTagView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dornelia.base.widget.shape.ShapeTextView;

public final class ScriptActivityMateCharacterBinding implements ViewBinding {
  /**
   * The same object that bind received, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCharacters;

  @NonNull
  public final ConstraintLayout createRoom;

  @NonNull
  public final ShapeTextView createText;

  @NonNull
  public final ScriptTagView episode;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rlvCharacters;

  @NonNull
  public final RecyclerView rlvRooms;

  @NonNull
  public final NestedScrollView scrollBody;

  /**
   * A nested ScriptLayoutRoleSingleInfoBinding built from the single_role include; its inner views
   * are reached through this object.
   */
  @NonNull
  public final ScriptLayoutRoleSingleInfoBinding singleRole;

  @NonNull
  public final AppCompatTextView summaryPrompt;

  /**
   * The title include, wrapped as a GameLayoutAutoTitleBinding rather than kept as a raw View.
   */
  @NonNull
  public final GameLayoutAutoTitleBinding title;

  @NonNull
  public final AppCompatTextView tvFindPlayer;

  /**
   * Typed as a LinearLayout even though its name starts with tv, so text-view methods cannot be
   * called on it without a cast.
   */
  @NonNull
  public final LinearLayout tvNoData;

  @NonNull
  public final AppCompatTextView tvSummaryTitle;

  /**
   * The constructor does no checks of its own; it relies on bind having already rejected any
   * missing view.
   */
  private ScriptActivityMateCharacterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCharacters, @NonNull ConstraintLayout createRoom,
      @NonNull ShapeTextView createText, @NonNull ScriptTagView episode,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rlvCharacters,
      @NonNull RecyclerView rlvRooms, @NonNull NestedScrollView scrollBody,
      @NonNull ScriptLayoutRoleSingleInfoBinding singleRole,
      @NonNull AppCompatTextView summaryPrompt, @NonNull GameLayoutAutoTitleBinding title,
      @NonNull AppCompatTextView tvFindPlayer, @NonNull LinearLayout tvNoData,
      @NonNull AppCompatTextView tvSummaryTitle) {
    this.rootView = rootView;
    this.clCharacters = clCharacters;
    this.createRoom = createRoom;
    this.createText = createText;
    this.episode = episode;
    this.refresh = refresh;
    this.rlvCharacters = rlvCharacters;
    this.rlvRooms = rlvRooms;
    this.scrollBody = scrollBody;
    this.singleRole = singleRole;
    this.summaryPrompt = summaryPrompt;
    this.title = title;
    this.tvFindPlayer = tvFindPlayer;
    this.tvNoData = tvNoData;
    this.tvSummaryTitle = tvSummaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving the caller to place the returned root.
   */
  @NonNull
  public static ScriptActivityMateCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptActivityMateCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because attach is false here; addView below
    // is what actually attaches the root, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.script_activity_mate_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches each direct child of rootView with findViewById, so it
   * finds matching views at any depth below the root but never the root itself. The generic return
   * type is cast at each assignment, so a view of the wrong class throws ClassCastException rather
   * than returning null.
   */
  @NonNull
  public static ScriptActivityMateCharacterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks start with cl_characters. If both cl_characters and tv_summary_title were absent,
      // only cl_characters would be reported.
      id = R.id.cl_characters;
      ConstraintLayout clCharacters = ViewBindings.findChildViewById(rootView, id);
      if (clCharacters == null) {
        break missingId;
      }

      id = R.id.create_room;
      ConstraintLayout createRoom = ViewBindings.findChildViewById(rootView, id);
      if (createRoom == null) {
        break missingId;
      }

      id = R.id.create_text;
      ShapeTextView createText = ViewBindings.findChildViewById(rootView, id);
      if (createText == null) {
        break missingId;
      }

      id = R.id.episode;
      ScriptTagView episode = ViewBindings.findChildViewById(rootView, id);
      if (episode == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rlv_characters;
      RecyclerView rlvCharacters = ViewBindings.findChildViewById(rootView, id);
      if (rlvCharacters == null) {
        break missingId;
      }

      id = R.id.rlv_rooms;
      RecyclerView rlvRooms = ViewBindings.findChildViewById(rootView, id);
      if (rlvRooms == null) {
        break missingId;
      }

      id = R.id.scroll_body;
      NestedScrollView scrollBody = ViewBindings.findChildViewById(rootView, id);
      if (scrollBody == null) {
        break missingId;
      }

      id = R.id.single_role;
      View singleRole = ViewBindings.findChildViewById(rootView, id);
      if (singleRole == null) {
        break missingId;
      }
      // The nested bind runs immediately after its include is found, so it runs before
      // summary_prompt, title and the later lookups.
      ScriptLayoutRoleSingleInfoBinding binding_singleRole =
          ScriptLayoutRoleSingleInfoBinding.bind(singleRole);

      id = R.id.summary_prompt;
      AppCompatTextView summaryPrompt = ViewBindings.findChildViewById(rootView, id);
      if (summaryPrompt == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // title is the second include handled by this bind, and the second nested binding kept in a
      // field.
      GameLayoutAutoTitleBinding binding_title = GameLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_find_player;
      AppCompatTextView tvFindPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPlayer == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      LinearLayout tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_summary_title;
      AppCompatTextView tvSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      // By this point all fourteen lookups have returned non-null; the cast to ConstraintLayout is
      // the last thing that can fail.
      return new ScriptActivityMateCharacterBinding((ConstraintLayout) rootView, clCharacters,
          createRoom, createText, episode, refresh, rlvCharacters, rlvRooms, scrollBody,
          binding_singleRole, summaryPrompt, binding_title, tvFindPlayer, tvNoData, tvSummaryTitle);
    }
    // id still holds the id from the lookup that broke out of the block; getResourceName turns it
    // into a name such as package:id/rlv_rooms, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
