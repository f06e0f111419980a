/*
 * Binds the script_layout_character_pair_up layout, a ShapeConstraintLayout holding two character
 * images with names and summaries, two player headers, and several texts and controls. inflate
 * builds the tree and passes its root to bind. bind can also be used on a tree that already
 * exists. bind finds each required child by id in a fixed order. The two player headers are
 * wrapped in their own PlayerAutoHeaderBinding objects, so callers reach header views through
 * nested bindings and not through raw views. A binding is built only when every lookup succeeds.
 * Otherwise bind throws naming the first id it could not find. The root is exposed through getRoot
 * and through the players field.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.dornelia.base.widget.shape.ShapeConstraintLayout;
import com.dornelia.base.widget.shape.ShapeTextView;

public final class ScriptLayoutCharacterPairUpBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * cancel is a ShapeTextView, while start is a ShapeConstraintLayout container rather than a text
   * view.
   */
  @NonNull
  public final ShapeTextView cancel;

  /**
   * The three image fields are AppCompatImageView, and the names, summaries, exchange, p1 and p2
   * are AppCompatTextView.
   */
  @NonNull
  public final AppCompatImageView characterArrow;

  @NonNull
  public final AppCompatImageView characterOne;

  @NonNull
  public final AppCompatTextView characterOneName;

  @NonNull
  public final AppCompatTextView characterOneSummary;

  @NonNull
  public final AppCompatTextView characterSummary;

  @NonNull
  public final AppCompatImageView characterTwo;

  @NonNull
  public final AppCompatTextView characterTwoName;

  @NonNull
  public final AppCompatTextView characterTwoSummary;

  @NonNull
  public final AppCompatTextView exchange;

  @NonNull
  public final AppCompatTextView p1;

  @NonNull
  public final AppCompatTextView p2;

  /**
   * These hold the binding made from the included header view, not the view itself. Header
   * children are reached through this object.
   */
  @NonNull
  public final PlayerAutoHeaderBinding playerOneHeader;

  @NonNull
  public final PlayerAutoHeaderBinding playerTwoHeader;

  /**
   * This is the same object as rootView, because bind assigns the cast root to it instead of
   * looking up a child.
   */
  @NonNull
  public final ShapeConstraintLayout players;

  @NonNull
  public final ShapeConstraintLayout start;

  /**
   * The private constructor only stores references. Every instance comes from bind, which has
   * already checked that each argument was found.
   */
  private ScriptLayoutCharacterPairUpBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView cancel, @NonNull AppCompatImageView characterArrow,
      @NonNull AppCompatImageView characterOne, @NonNull AppCompatTextView characterOneName,
      @NonNull AppCompatTextView characterOneSummary, @NonNull AppCompatTextView characterSummary,
      @NonNull AppCompatImageView characterTwo, @NonNull AppCompatTextView characterTwoName,
      @NonNull AppCompatTextView characterTwoSummary, @NonNull AppCompatTextView exchange,
      @NonNull AppCompatTextView p1, @NonNull AppCompatTextView p2,
      @NonNull PlayerAutoHeaderBinding playerOneHeader,
      @NonNull PlayerAutoHeaderBinding playerTwoHeader, @NonNull ShapeConstraintLayout players,
      @NonNull ShapeConstraintLayout start) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.characterArrow = characterArrow;
    this.characterOne = characterOne;
    this.characterOneName = characterOneName;
    this.characterOneSummary = characterOneSummary;
    this.characterSummary = characterSummary;
    this.characterTwo = characterTwo;
    this.characterTwoName = characterTwoName;
    this.characterTwoSummary = characterTwoSummary;
    this.exchange = exchange;
    this.p1 = p1;
    this.p2 = p2;
    this.playerOneHeader = playerOneHeader;
    this.playerTwoHeader = playerTwoHeader;
    this.players = players;
    this.start = start;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptLayoutCharacterPairUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptLayoutCharacterPairUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false. The explicit addView
    // attaches the view when asked and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.script_layout_character_pair_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptLayoutCharacterPairUpBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break out of this labeled block leaves id at the
    // failing view. For example, if every view up to exchange exists but p1 does not, the error
    // names p1 and the later lookups never run.
    missingId: {
      id = R.id.cancel;
      ShapeTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.character_arrow;
      AppCompatImageView characterArrow = ViewBindings.findChildViewById(rootView, id);
      if (characterArrow == null) {
        break missingId;
      }

      id = R.id.character_one;
      AppCompatImageView characterOne = ViewBindings.findChildViewById(rootView, id);
      if (characterOne == null) {
        break missingId;
      }

      id = R.id.character_one_name;
      AppCompatTextView characterOneName = ViewBindings.findChildViewById(rootView, id);
      if (characterOneName == null) {
        break missingId;
      }

      id = R.id.character_one_summary;
      AppCompatTextView characterOneSummary = ViewBindings.findChildViewById(rootView, id);
      if (characterOneSummary == null) {
        break missingId;
      }

      id = R.id.character_summary;
      AppCompatTextView characterSummary = ViewBindings.findChildViewById(rootView, id);
      if (characterSummary == null) {
        break missingId;
      }

      id = R.id.character_two;
      AppCompatImageView characterTwo = ViewBindings.findChildViewById(rootView, id);
      if (characterTwo == null) {
        break missingId;
      }

      id = R.id.character_two_name;
      AppCompatTextView characterTwoName = ViewBindings.findChildViewById(rootView, id);
      if (characterTwoName == null) {
        break missingId;
      }

      id = R.id.character_two_summary;
      AppCompatTextView characterTwoSummary = ViewBindings.findChildViewById(rootView, id);
      if (characterTwoSummary == null) {
        break missingId;
      }

      id = R.id.exchange;
      AppCompatTextView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.p1;
      AppCompatTextView p1 = ViewBindings.findChildViewById(rootView, id);
      if (p1 == null) {
        break missingId;
      }

      id = R.id.p2;
      AppCompatTextView p2 = ViewBindings.findChildViewById(rootView, id);
      if (p2 == null) {
        break missingId;
      }

      // The header is first found as a plain View, and the null check applies to that view. Only
      // then is it passed to PlayerAutoHeaderBinding.bind, whose own checks cover the header's
      // inner views.
      id = R.id.player_one_header;
      View playerOneHeader = ViewBindings.findChildViewById(rootView, id);
      if (playerOneHeader == null) {
        break missingId;
      }
      PlayerAutoHeaderBinding binding_playerOneHeader = PlayerAutoHeaderBinding.bind(playerOneHeader);

      // The second header follows the same two steps as the first, so a missing player_two_header
      // is reported through id like any other view.
      id = R.id.player_two_header;
      View playerTwoHeader = ViewBindings.findChildViewById(rootView, id);
      if (playerTwoHeader == null) {
        break missingId;
      }
      PlayerAutoHeaderBinding binding_playerTwoHeader = PlayerAutoHeaderBinding.bind(playerTwoHeader);

      // This cast comes after both header bindings are built. A root that is not a
      // ShapeConstraintLayout throws ClassCastException at this point, before start is checked.
      ShapeConstraintLayout players = (ShapeConstraintLayout) rootView;

      id = R.id.start;
      ShapeConstraintLayout start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // The nested header bindings are passed to the constructor instead of the found views, and
      // rootView is passed twice, as rootView and as players.
      return new ScriptLayoutCharacterPairUpBinding((ShapeConstraintLayout) rootView, cancel,
          characterArrow, characterOne, characterOneName, characterOneSummary, characterSummary,
          characterTwo, characterTwoName, characterTwoSummary, exchange, p1, p2,
          binding_playerOneHeader, binding_playerTwoHeader, players, start);
    }
    // getResourceName turns the failing numeric id into its full resource name, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
