/*
 * Gives typed access to the views of the activity_my_logout layout under a ConstraintLayout root:
 * a nested ConstraintLayout, an AppCompatCheckBox, twelve TextViews and an included title wrapped
 * in ScriptLayoutAutoTitleBinding. The inflate methods produce the root and pass it to bind, which
 * resolves all fifteen children by id and only then calls the private constructor. bind either
 * returns an instance whose looked-up views were all found, or throws naming the first id it could
 * not find.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.dornelia.mine.R;

public final class ActivityMyLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout, distinct from rootView. findChildViewById searches below the root,
   * not the root itself, so layout_content must be a descendant.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView logoutAgreement;

  /**
   * Typed as AppCompatCheckBox, so the view under radio_check must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox radioCheck;

  @NonNull
  public final TextView readTitle;

  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemContent1;

  @NonNull
  public final TextView tvItemContent2;

  @NonNull
  public final TextView tvLayoutContent;

  @NonNull
  public final TextView tvLayoutTitle;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView viewChecked;

  /**
   * Private and reached only from bind. Its sixteen parameters line up with bind's return
   * statement by position, so swapping two TextViews such as tvItem1 and tvItem2 there would
   * compile yet cross the fields.
   */
  private ActivityMyLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView logoutAgreement,
      @NonNull AppCompatCheckBox radioCheck, @NonNull TextView readTitle,
      @NonNull ScriptLayoutAutoTitleBinding title, @NonNull TextView tvItem,
      @NonNull TextView tvItem1, @NonNull TextView tvItem2, @NonNull TextView tvItemContent,
      @NonNull TextView tvItemContent1, @NonNull TextView tvItemContent2,
      @NonNull TextView tvLayoutContent, @NonNull TextView tvLayoutTitle,
      @NonNull TextView tvLogout, @NonNull TextView viewChecked) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.logoutAgreement = logoutAgreement;
    this.radioCheck = radioCheck;
    this.readTitle = readTitle;
    this.title = title;
    this.tvItem = tvItem;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItemContent = tvItemContent;
    this.tvItemContent1 = tvItemContent1;
    this.tvItemContent2 = tvItemContent2;
    this.tvLayoutContent = tvLayoutContent;
    this.tvLayoutTitle = tvLayoutTitle;
    this.tvLogout = tvLogout;
    this.viewChecked = viewChecked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and parent only shapes layout params here.
    // The addView below attaches on request and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_my_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLogoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break leaves id at the lookup that failed. With several views absent, only the first in
    // this sequence, starting at layout_content, is named.
    missingId: {
      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.logout_agreement;
      TextView logoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (logoutAgreement == null) {
        break missingId;
      }

      id = R.id.radio_check;
      AppCompatCheckBox radioCheck = ViewBindings.findChildViewById(rootView, id);
      if (radioCheck == null) {
        break missingId;
      }

      id = R.id.read_title;
      TextView readTitle = ViewBindings.findChildViewById(rootView, id);
      if (readTitle == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only the include's root is checked here; exceptions from wrapping it propagate without the
      // missing-id message.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_item1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_content1;
      TextView tvItemContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent1 == null) {
        break missingId;
      }

      id = R.id.tv_item_content2;
      TextView tvItemContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent2 == null) {
        break missingId;
      }

      id = R.id.tv_layout_content;
      TextView tvLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutContent == null) {
        break missingId;
      }

      id = R.id.tv_layout_title;
      TextView tvLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.view_checked;
      TextView viewChecked = ViewBindings.findChildViewById(rootView, id);
      if (viewChecked == null) {
        break missingId;
      }

      // Runs after all fifteen lookups succeed; casting the root throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ActivityMyLogoutBinding((ConstraintLayout) rootView, layoutContent,
          logoutAgreement, radioCheck, readTitle, binding_title, tvItem, tvItem1, tvItem2,
          tvItemContent, tvItemContent1, tvItemContent2, tvLayoutContent, tvLayoutTitle, tvLogout,
          viewChecked);
    }
    // The resource name has the form package:type/entry, so a missing tv_logout yields a message
    // ending in id/tv_logout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
