/*
 * Binds dialog_game_tab_pager, whose ConstraintLayout root holds a LinearLayout close control, a
 * child ConstraintLayout, a ScrollView, a name text view and a RelativeLayout page. Inflation
 * feeds bind, which finds the five children in field order, stops at the first absent id and
 * reports it by resource name. The fields are final, so each instance keeps the views it was bound
 * to.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;

public final class DialogGameTabPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a LinearLayout, unlike the ImageView that DialogGameTabClosePromptBinding binds to
   * the same id name.
   */
  @NonNull
  public final LinearLayout ivClose;

  @NonNull
  public final ConstraintLayout linearBody;

  @NonNull
  public final ScrollView scrollPage;

  @NonNull
  public final TextView tabName;

  @NonNull
  public final RelativeLayout tabPage;

  private DialogGameTabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ivClose,
      @NonNull ConstraintLayout linearBody, @NonNull ScrollView scrollPage,
      @NonNull TextView tabName, @NonNull RelativeLayout tabPage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.linearBody = linearBody;
    this.scrollPage = scrollPage;
    this.tabName = tabName;
    this.tabPage = tabPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameTabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; addView below attaches, and it
    // dereferences parent, so a null parent with attachToParent true cannot be used.
    View root = inflater.inflate(R.layout.dialog_game_tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameTabPagerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_close;
      // findChildViewById returns whatever type the assignment expects, so a view of another class
      // under iv_close would fail with ClassCastException rather than with the missing-view error.
      LinearLayout ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linear_body;
      ConstraintLayout linearBody = ViewBindings.findChildViewById(rootView, id);
      if (linearBody == null) {
        break missingId;
      }

      id = R.id.scroll_page;
      ScrollView scrollPage = ViewBindings.findChildViewById(rootView, id);
      if (scrollPage == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor means all five children were found.
      id = R.id.tab_page;
      RelativeLayout tabPage = ViewBindings.findChildViewById(rootView, id);
      if (tabPage == null) {
        break missingId;
      }

      return new DialogGameTabPagerBinding((ConstraintLayout) rootView, ivClose, linearBody,
          scrollPage, tabName, tabPage);
    }
    // Because id is reassigned before every lookup, the name here always matches the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
