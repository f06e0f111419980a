/*
 * Wraps the activity_edit_tag layout in an object with typed references to its submit button, an
 * inner container, a list view for tags, several text views and the shared title bar. Either
 * inflate overload builds the view tree and passes its root to bind. bind searches the root for
 * each required id in a fixed order. It stores all eight views through the private constructor, or
 * it stops at the first missing one and throws with that id's resource name. The recycler view is
 * only referenced here; attaching an adapter or layout manager is left to the caller.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.dornelia.mine.R;

public final class ActivityEditTagBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it so an activity can make it the content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ConstraintLayout consLayout;

  /**
   * Held as a TextView, so only TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView etUsername;

  @NonNull
  public final RecyclerView recyclerTagList;

  @NonNull
  public final TextView tagSkip;

  @NonNull
  public final TextView tagTop;

  /**
   * Nested binding over the included title bar; its fields are filled by that binding's own bind
   * call.
   */
  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  @NonNull
  public final TextView tvNameHint;

  private ActivityEditTagBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSubmit,
      @NonNull ConstraintLayout consLayout, @NonNull TextView etUsername,
      @NonNull RecyclerView recyclerTagList, @NonNull TextView tagSkip, @NonNull TextView tagTop,
      @NonNull ScriptLayoutAutoTitleBinding title, @NonNull TextView tvNameHint) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.consLayout = consLayout;
    this.etUsername = etUsername;
    this.recyclerTagList = recyclerTagList;
    this.tagSkip = tagSkip;
    this.tagTop = tagTop;
    this.title = title;
    this.tvNameHint = tvNameHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; callers that need parent layout params should use the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the addView below is the only path that puts the root into the
    // parent.
    View root = inflater.inflate(R.layout.activity_edit_tag, parent, false);
    // Needs a non-null parent when true, because addView is called on parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Assigning id before each lookup means that, on any break, id names the view that failed.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cons_layout;
      ConstraintLayout consLayout = ViewBindings.findChildViewById(rootView, id);
      if (consLayout == null) {
        break missingId;
      }

      id = R.id.et_username;
      TextView etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.recycler_tag_list;
      // A missing recycler_tag_list stops the scan here, so tag_skip, tag_top, title and
      // tv_name_hint are not checked in that case.
      RecyclerView recyclerTagList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTagList == null) {
        break missingId;
      }

      id = R.id.tag_skip;
      TextView tagSkip = ViewBindings.findChildViewById(rootView, id);
      if (tagSkip == null) {
        break missingId;
      }

      id = R.id.tag_top;
      TextView tagTop = ViewBindings.findChildViewById(rootView, id);
      if (tagTop == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after R.id.title is found, so the nested bind never receives null from this
      // method.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_name_hint;
      TextView tvNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
        break missingId;
      }

      // The root cast is the last step, so a wrong root type shows up only after all child lookups
      // pass.
      return new ActivityEditTagBinding((ConstraintLayout) rootView, btnSubmit, consLayout, etUsername,
          recyclerTagList, tagSkip, tagTop, binding_title, tvNameHint);
    }
    // Reached only by a break; e.g. a missing tag_top leaves id at R.id.tag_top and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
