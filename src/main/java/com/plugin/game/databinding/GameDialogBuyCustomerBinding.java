/*
 * Binds the game_dialog_buy_customer layout, a ConstraintLayout root holding title, content, left
 * button and right button text views, to public final fields. Both inflate overloads end in bind,
 * which looks up the four child ids in a fixed order and returns a binding only when all of them
 * are found. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class GameDialogBuyCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView dialogBtnLeft;

  @NonNull
  public final AppCompatTextView dialogBtnRight;

  @NonNull
  public final AppCompatTextView title;

  private GameDialogBuyCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView content, @NonNull AppCompatTextView dialogBtnLeft,
      @NonNull AppCompatTextView dialogBtnRight, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.dialogBtnLeft = dialogBtnLeft;
    this.dialogBtnRight = dialogBtnRight;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDialogBuyCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDialogBuyCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attach is always false here, so the view handed
    // to bind is the layout's own top view and not the parent.
    View root = inflater.inflate(R.layout.game_dialog_buy_customer, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDialogBuyCustomerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out with id still set to the view just tried. For example, if
    // content is found but dialog_btn_left is not, the message names dialog_btn_left, and the
    // right button and title are never checked.
    missingId: {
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

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GameDialogBuyCustomerBinding((ConstraintLayout) rootView, content, dialogBtnLeft,
          dialogBtnRight, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
