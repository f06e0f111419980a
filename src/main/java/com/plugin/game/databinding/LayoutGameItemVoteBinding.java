/*
 * Wraps the vote item layout: a ConstraintLayout root, sixteen required descendants looked up by
 * id, and conBody, which is the root itself. inflate reads the layout and hands its root to bind.
 * bind checks each id in the same order as the fields and builds the binding only after every one
 * resolves. A missing id makes bind throw a NullPointerException naming that id, so no partly
 * bound instance is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.plugin.game.views.RadiusConstraintLayout;

public final class LayoutGameItemVoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusConstraintLayout body;

  @NonNull
  public final AppCompatTextView btnVote;

  /**
   * Not a child. bind fills it by casting the root, so conBody and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout conBody;

  /**
   * body and failure are typed RadiusConstraintLayout, while voteBody and voteFailureBody are
   * plain ConstraintLayouts. A layout edit that swaps these classes makes the typed lookup in bind
   * fail with ClassCastException.
   */
  @NonNull
  public final RadiusConstraintLayout failure;

  @NonNull
  public final ConstraintLayout other;

  @NonNull
  public final AppCompatImageView otherHeader;

  @NonNull
  public final AppCompatTextView otherName;

  @NonNull
  public final AppCompatImageView otherTag;

  @NonNull
  public final TextView selfResult;

  @NonNull
  public final TextView sizePrompt;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final ConstraintLayout voteBody;

  @NonNull
  public final TextView voteFailure;

  @NonNull
  public final ConstraintLayout voteFailureBody;

  @NonNull
  public final LinearLayout voteItems;

  @NonNull
  public final TextView voteResult;

  @NonNull
  public final TextView voteTitle;

  private LayoutGameItemVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusConstraintLayout body, @NonNull AppCompatTextView btnVote,
      @NonNull ConstraintLayout conBody, @NonNull RadiusConstraintLayout failure,
      @NonNull ConstraintLayout other, @NonNull AppCompatImageView otherHeader,
      @NonNull AppCompatTextView otherName, @NonNull AppCompatImageView otherTag,
      @NonNull TextView selfResult, @NonNull TextView sizePrompt, @NonNull TextView tvResultTitle,
      @NonNull ConstraintLayout voteBody, @NonNull TextView voteFailure,
      @NonNull ConstraintLayout voteFailureBody, @NonNull LinearLayout voteItems,
      @NonNull TextView voteResult, @NonNull TextView voteTitle) {
    this.rootView = rootView;
    this.body = body;
    this.btnVote = btnVote;
    this.conBody = conBody;
    this.failure = failure;
    this.other = other;
    this.otherHeader = otherHeader;
    this.otherName = otherName;
    this.otherTag = otherTag;
    this.selfResult = selfResult;
    this.sizePrompt = sizePrompt;
    this.tvResultTitle = tvResultTitle;
    this.voteBody = voteBody;
    this.voteFailure = voteFailure;
    this.voteFailureBody = voteFailureBody;
    this.voteItems = voteItems;
    this.voteResult = voteResult;
    this.voteTitle = voteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameItemVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created detached and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameItemVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Getting back the layout root rather than the parent depends on attachToRoot being false
    // here. Attaching is done separately and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_game_item_vote, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent here ends in a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameItemVoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each assigns id before searching, so the first null leaves id
    // on that view. If vote_items and vote_title are both missing, only vote_items is reported.
    missingId: {
      id = R.id.body;
      RadiusConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_vote;
      AppCompatTextView btnVote = ViewBindings.findChildViewById(rootView, id);
      if (btnVote == null) {
        break missingId;
      }

      // This root cast sits between lookups, so a root of the wrong type throws ClassCastException
      // only after body and btn_vote have been found.
      ConstraintLayout conBody = (ConstraintLayout) rootView;

      id = R.id.failure;
      RadiusConstraintLayout failure = ViewBindings.findChildViewById(rootView, id);
      if (failure == null) {
        break missingId;
      }

      id = R.id.other;
      ConstraintLayout other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.other_header;
      AppCompatImageView otherHeader = ViewBindings.findChildViewById(rootView, id);
      if (otherHeader == null) {
        break missingId;
      }

      id = R.id.other_name;
      AppCompatTextView otherName = ViewBindings.findChildViewById(rootView, id);
      if (otherName == null) {
        break missingId;
      }

      id = R.id.other_tag;
      AppCompatImageView otherTag = ViewBindings.findChildViewById(rootView, id);
      if (otherTag == null) {
        break missingId;
      }

      id = R.id.self_result;
      TextView selfResult = ViewBindings.findChildViewById(rootView, id);
      if (selfResult == null) {
        break missingId;
      }

      id = R.id.size_prompt;
      TextView sizePrompt = ViewBindings.findChildViewById(rootView, id);
      if (sizePrompt == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.vote_body;
      ConstraintLayout voteBody = ViewBindings.findChildViewById(rootView, id);
      if (voteBody == null) {
        break missingId;
      }

      id = R.id.vote_failure;
      TextView voteFailure = ViewBindings.findChildViewById(rootView, id);
      if (voteFailure == null) {
        break missingId;
      }

      id = R.id.vote_failure_body;
      ConstraintLayout voteFailureBody = ViewBindings.findChildViewById(rootView, id);
      if (voteFailureBody == null) {
        break missingId;
      }

      id = R.id.vote_items;
      LinearLayout voteItems = ViewBindings.findChildViewById(rootView, id);
      if (voteItems == null) {
        break missingId;
      }

      id = R.id.vote_result;
      TextView voteResult = ViewBindings.findChildViewById(rootView, id);
      if (voteResult == null) {
        break missingId;
      }

      id = R.id.vote_title;
      TextView voteTitle = ViewBindings.findChildViewById(rootView, id);
      if (voteTitle == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field. It is the same object already assigned
      // to conBody.
      return new LayoutGameItemVoteBinding((ConstraintLayout) rootView, body, btnVote, conBody,
          failure, other, otherHeader, otherName, otherTag, selfResult, sizePrompt, tvResultTitle,
          voteBody, voteFailure, voteFailureBody, voteItems, voteResult, voteTitle);
    }
    // Only the first missing id is named, so fixing the layout may reveal further missing ids on
    // the next run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
