/*
 * Binds game_layout_wait_to_long, collecting a ShapeConstraintLayout body, the content and timer
 * text views and two buttons, dialogBtnLeft and dialogBtnRight. The root is exposed twice, through
 * getRoot and as out. inflate creates the root and delegates to bind, which must find every child
 * id or throw, so callers receive either a fully populated binding or an exception.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.dornelia.base.widget.shape.ShapeConstraintLayout;

public final class GameLayoutWaitToLongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the imported ShapeConstraintLayout, so the body view in the layout has to be of that
   * type for the assignment in bind to succeed.
   */
  @NonNull
  public final ShapeConstraintLayout body;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView dialogBtnLeft;

  @NonNull
  public final AppCompatTextView dialogBtnRight;

  /**
   * Same object as rootView, taken from the cast in bind rather than from a child search.
   */
  @NonNull
  public final ConstraintLayout out;

  @NonNull
  public final AppCompatTextView timer;

  private GameLayoutWaitToLongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout body, @NonNull AppCompatTextView content,
      @NonNull AppCompatTextView dialogBtnLeft, @NonNull AppCompatTextView dialogBtnRight,
      @NonNull ConstraintLayout out, @NonNull AppCompatTextView timer) {
    this.rootView = rootView;
    this.body = body;
    this.content = content;
    this.dialogBtnLeft = dialogBtnLeft;
    this.dialogBtnRight = dialogBtnRight;
    this.out = out;
    this.timer = timer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameLayoutWaitToLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameLayoutWaitToLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attachment waits for the flag check
    // below.
    View root = inflater.inflate(R.layout.game_layout_wait_to_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameLayoutWaitToLongBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // Search order is body, content, dialog_btn_left, dialog_btn_right, timer; the break leaves id
    // at the first one that returned null.
    missingId: {
      id = R.id.body;
      ShapeConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialog_btn_left;
      AppCompatTextView dialogBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnLeft == null) {
        break missingId;
      }

      id = R.id.dialog_btn_right;
      AppCompatTextView dialogBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnRight == null) {
        break missingId;
      }

      // Sits between the lookups but performs no search, so it neither changes id nor can break
      // out.
      ConstraintLayout out = (ConstraintLayout) rootView;

      id = R.id.timer;
      AppCompatTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      return new GameLayoutWaitToLongBinding((ConstraintLayout) rootView, body, content,
          dialogBtnLeft, dialogBtnRight, out, timer);
    }
    // Builds the message from the resource name of the last id tried, for example timer when only
    // the timer view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
