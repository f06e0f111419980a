/*
 * Wraps the inflated game_layout_drop_view layout in an object whose final fields hold its views,
 * so callers reach them without repeated lookups. Both inflate overloads inflate the layout and
 * hand the root to bind. bind looks up each child by id, throws on the first one it cannot find,
 * and otherwise builds the instance through the private constructor. The root must be a
 * ConstraintLayout, and it is also exposed as conBody.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

public final class GameLayoutDropViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final AppCompatTextView backName;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout conBody;

  @NonNull
  public final ImageView frontIv;

  @NonNull
  public final AppCompatTextView frontName;

  @NonNull
  public final ConstraintLayout kdBack;

  @NonNull
  public final ConstraintLayout kdFront;

  @NonNull
  public final ConstraintLayout turnBody;

  private GameLayoutDropViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull AppCompatTextView backName, @NonNull ConstraintLayout conBody,
      @NonNull ImageView frontIv, @NonNull AppCompatTextView frontName,
      @NonNull ConstraintLayout kdBack, @NonNull ConstraintLayout kdFront,
      @NonNull ConstraintLayout turnBody) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backName = backName;
    this.conBody = conBody;
    this.frontIv = frontIv;
    this.frontName = frontName;
    this.kdBack = kdBack;
    this.kdFront = kdFront;
    this.turnBody = turnBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameLayoutDropViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameLayoutDropViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached so attaching is left to the flag below.
    View root = inflater.inflate(R.layout.game_layout_drop_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameLayoutDropViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // Each lookup below sets id before searching and breaks out on null, so the error names the
    // first missing view in this order; if every lookup succeeds, the binding is returned.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.back_name;
      AppCompatTextView backName = ViewBindings.findChildViewById(rootView, id);
      if (backName == null) {
        break missingId;
      }

      ConstraintLayout conBody = (ConstraintLayout) rootView;

      id = R.id.front_iv;
      ImageView frontIv = ViewBindings.findChildViewById(rootView, id);
      if (frontIv == null) {
        break missingId;
      }

      id = R.id.front_name;
      AppCompatTextView frontName = ViewBindings.findChildViewById(rootView, id);
      if (frontName == null) {
        break missingId;
      }

      id = R.id.kd_back;
      ConstraintLayout kdBack = ViewBindings.findChildViewById(rootView, id);
      if (kdBack == null) {
        break missingId;
      }

      id = R.id.kd_front;
      ConstraintLayout kdFront = ViewBindings.findChildViewById(rootView, id);
      if (kdFront == null) {
        break missingId;
      }

      id = R.id.turn_body;
      ConstraintLayout turnBody = ViewBindings.findChildViewById(rootView, id);
      if (turnBody == null) {
        break missingId;
      }

      return new GameLayoutDropViewBinding((ConstraintLayout) rootView, backIv, backName, conBody,
          frontIv, frontName, kdBack, kdFront, turnBody);
    }
    // Reached only after a break; turns the stored id into its resource name for the message, such
    // as the back_iv entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
