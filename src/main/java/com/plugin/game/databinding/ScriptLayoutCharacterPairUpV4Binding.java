/*
 * Holds direct references to the views of the script_layout_character_pair_up_v4 layout so callers
 * can reach each child without repeated lookups. The constructor is private, so instances come
 * only from inflate or bind. inflate turns the layout resource into a view tree and hands its root
 * to bind, which finds every required child by id and fails fast if any is absent. The two player
 * header regions are wrapped in their own PlayerAutoHeaderBinding objects, so their inner views
 * are reached through those nested bindings. Every reference is final and fixed once bind returns.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.dornelia.base.widget.shape.ShapeConstraintLayout;

public final class ScriptLayoutCharacterPairUpV4Binding implements ViewBinding {
  /**
   * Root of the inflated tree. bind first casts its argument only after the header lookups, so a
   * root that is not a ShapeConstraintLayout passes the earlier checks and then fails there with
   * ClassCastException.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView characterArrow;

  @NonNull
  public final AppCompatImageView characterOne;

  @NonNull
  public final AppCompatTextView characterOneName;

  @NonNull
  public final AppCompatTextView characterOneSummary;

  @NonNull
  public final AppCompatImageView characterTwo;

  @NonNull
  public final AppCompatTextView characterTwoName;

  @NonNull
  public final AppCompatTextView characterTwoSummary;

  @NonNull
  public final ConstraintLayout conLeft;

  @NonNull
  public final ConstraintLayout conRight;

  @NonNull
  public final View leftBg;

  @NonNull
  public final ShapeConstraintLayout leftBottom;

  @NonNull
  public final AppCompatTextView leftPrepare;

  @NonNull
  public final AppCompatImageView leftSelected;

  @NonNull
  public final AppCompatTextView p1;

  @NonNull
  public final AppCompatTextView p2;

  /**
   * Stores a nested binding, not a view: bind wraps the view found under player_one_header with
   * PlayerAutoHeaderBinding.bind, and the header's children are reached through it.
   */
  @NonNull
  public final PlayerAutoHeaderBinding playerOneHeader;

  @NonNull
  public final PlayerAutoHeaderBinding playerTwoHeader;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of searching for a
   * child; players and getRoot() return one view.
   */
  @NonNull
  public final ShapeConstraintLayout players;

  @NonNull
  public final View rightBg;

  @NonNull
  public final ShapeConstraintLayout rightBottom;

  @NonNull
  public final AppCompatTextView rightPrepare;

  @NonNull
  public final AppCompatImageView rightSelected;

  /**
   * Called only from bind after every lookup has succeeded, so no argument is null when the fields
   * are set.
   */
  private ScriptLayoutCharacterPairUpV4Binding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView characterArrow, @NonNull AppCompatImageView characterOne,
      @NonNull AppCompatTextView characterOneName, @NonNull AppCompatTextView characterOneSummary,
      @NonNull AppCompatImageView characterTwo, @NonNull AppCompatTextView characterTwoName,
      @NonNull AppCompatTextView characterTwoSummary, @NonNull ConstraintLayout conLeft,
      @NonNull ConstraintLayout conRight, @NonNull View leftBg,
      @NonNull ShapeConstraintLayout leftBottom, @NonNull AppCompatTextView leftPrepare,
      @NonNull AppCompatImageView leftSelected, @NonNull AppCompatTextView p1,
      @NonNull AppCompatTextView p2, @NonNull PlayerAutoHeaderBinding playerOneHeader,
      @NonNull PlayerAutoHeaderBinding playerTwoHeader, @NonNull ShapeConstraintLayout players,
      @NonNull View rightBg, @NonNull ShapeConstraintLayout rightBottom,
      @NonNull AppCompatTextView rightPrepare, @NonNull AppCompatImageView rightSelected) {
    this.rootView = rootView;
    this.characterArrow = characterArrow;
    this.characterOne = characterOne;
    this.characterOneName = characterOneName;
    this.characterOneSummary = characterOneSummary;
    this.characterTwo = characterTwo;
    this.characterTwoName = characterTwoName;
    this.characterTwoSummary = characterTwoSummary;
    this.conLeft = conLeft;
    this.conRight = conRight;
    this.leftBg = leftBg;
    this.leftBottom = leftBottom;
    this.leftPrepare = leftPrepare;
    this.leftSelected = leftSelected;
    this.p1 = p1;
    this.p2 = p2;
    this.playerOneHeader = playerOneHeader;
    this.playerTwoHeader = playerTwoHeader;
    this.players = players;
    this.rightBg = rightBg;
    this.rightBottom = rightBottom;
    this.rightPrepare = rightPrepare;
    this.rightSelected = rightSelected;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptLayoutCharacterPairUpV4Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout parameters are not resolved against any
    // container, so whoever later adds the view must supply suitable params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptLayoutCharacterPairUpV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attachment is
    // forced off here so the call returns the inflated root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.script_layout_character_pair_up_v4, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptLayoutCharacterPairUpV4Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // the sequence is reported.
      id = R.id.character_arrow;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // the id; that null is the only trigger for the break.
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

      id = R.id.con_left;
      ConstraintLayout conLeft = ViewBindings.findChildViewById(rootView, id);
      if (conLeft == null) {
        break missingId;
      }

      id = R.id.con_right;
      ConstraintLayout conRight = ViewBindings.findChildViewById(rootView, id);
      if (conRight == null) {
        break missingId;
      }

      id = R.id.left_bg;
      View leftBg = ViewBindings.findChildViewById(rootView, id);
      if (leftBg == null) {
        break missingId;
      }

      id = R.id.left_bottom;
      ShapeConstraintLayout leftBottom = ViewBindings.findChildViewById(rootView, id);
      if (leftBottom == null) {
        break missingId;
      }

      id = R.id.left_prepare;
      AppCompatTextView leftPrepare = ViewBindings.findChildViewById(rootView, id);
      if (leftPrepare == null) {
        break missingId;
      }

      id = R.id.left_selected;
      AppCompatImageView leftSelected = ViewBindings.findChildViewById(rootView, id);
      if (leftSelected == null) {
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

      id = R.id.player_one_header;
      // Fetched as a plain View because only its nested binding is stored.
      View playerOneHeader = ViewBindings.findChildViewById(rootView, id);
      if (playerOneHeader == null) {
        break missingId;
      }
      // Binding the header here resolves its own required children before any id later in this
      // sequence is checked.
      PlayerAutoHeaderBinding binding_playerOneHeader = PlayerAutoHeaderBinding.bind(playerOneHeader);

      id = R.id.player_two_header;
      View playerTwoHeader = ViewBindings.findChildViewById(rootView, id);
      if (playerTwoHeader == null) {
        break missingId;
      }
      PlayerAutoHeaderBinding binding_playerTwoHeader = PlayerAutoHeaderBinding.bind(playerTwoHeader);

      ShapeConstraintLayout players = (ShapeConstraintLayout) rootView;

      id = R.id.right_bg;
      View rightBg = ViewBindings.findChildViewById(rootView, id);
      if (rightBg == null) {
        break missingId;
      }

      id = R.id.right_bottom;
      ShapeConstraintLayout rightBottom = ViewBindings.findChildViewById(rootView, id);
      if (rightBottom == null) {
        break missingId;
      }

      id = R.id.right_prepare;
      AppCompatTextView rightPrepare = ViewBindings.findChildViewById(rootView, id);
      if (rightPrepare == null) {
        break missingId;
      }

      id = R.id.right_selected;
      AppCompatImageView rightSelected = ViewBindings.findChildViewById(rootView, id);
      if (rightSelected == null) {
        break missingId;
      }

      // Reached only when no break fired.
      return new ScriptLayoutCharacterPairUpV4Binding((ShapeConstraintLayout) rootView,
          characterArrow, characterOne, characterOneName, characterOneSummary, characterTwo,
          characterTwoName, characterTwoSummary, conLeft, conRight, leftBg, leftBottom,
          leftPrepare, leftSelected, p1, p2, binding_playerOneHeader, binding_playerTwoHeader,
          players, rightBg, rightBottom, rightPrepare, rightSelected);
    }
    // The id left in place at the break becomes its resource name, in the package:type/entry form,
    // so a missing con_left is named in the message instead of shown as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time rather than leaving a null field
    // behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
