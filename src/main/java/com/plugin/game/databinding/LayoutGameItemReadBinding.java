/*
 * Wraps the read item layout, which has eleven required children under a ConstraintLayout root:
 * AppCompat text and image views, a Lottie animation view, a RecyclerView, a ShapeView, further
 * ConstraintLayouts and a ReadTypingEffectView. inflate reads the layout and forwards the root to
 * bind. bind finds every child by id, one after another, and calls the private constructor only
 * once all eleven are non-null. Callers get either a fully populated binding or a
 * NullPointerException naming the first absent id, never a partial one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.plugin.game.R;
import com.plugin.game.views.RadiusConstraintLayout;
import com.plugin.game.views.ReadTypingEffectView;
import com.dornelia.base.widget.shape.ShapeView;

public final class LayoutGameItemReadBinding implements ViewBinding {
  /**
   * Returned by getRoot. No public field refers to the root in this layout, so callers reach it
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnFinishRead;

  @NonNull
  public final LottieAnimationView btnRollow;

  @NonNull
  public final RadiusConstraintLayout conBody;

  @NonNull
  public final ConstraintLayout conContent;

  @NonNull
  public final ConstraintLayout other;

  @NonNull
  public final AppCompatImageView otherHeader;

  @NonNull
  public final AppCompatTextView otherName;

  @NonNull
  public final AppCompatImageView otherTag;

  @NonNull
  public final ShapeView radiusLine;

  @NonNull
  public final RecyclerView rlvAudios;

  @NonNull
  public final ReadTypingEffectView tvItemContent;

  private LayoutGameItemReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnFinishRead, @NonNull LottieAnimationView btnRollow,
      @NonNull RadiusConstraintLayout conBody, @NonNull ConstraintLayout conContent,
      @NonNull ConstraintLayout other, @NonNull AppCompatImageView otherHeader,
      @NonNull AppCompatTextView otherName, @NonNull AppCompatImageView otherTag,
      @NonNull ShapeView radiusLine, @NonNull RecyclerView rlvAudios,
      @NonNull ReadTypingEffectView tvItemContent) {
    this.rootView = rootView;
    this.btnFinishRead = btnFinishRead;
    this.btnRollow = btnRollow;
    this.conBody = conBody;
    this.conContent = conContent;
    this.other = other;
    this.otherHeader = otherHeader;
    this.otherName = otherName;
    this.otherTag = otherTag;
    this.radiusLine = radiusLine;
    this.rlvAudios = rlvAudios;
    this.tvItemContent = tvItemContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameItemReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameItemReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is the view bind needs. Attaching is then done by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_game_item_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameItemReadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup break straight to the error path below. Control
    // never falls off the end of the block, because its last statement returns.
    missingId: {
      id = R.id.btn_finish_read;
      AppCompatTextView btnFinishRead = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishRead == null) {
        break missingId;
      }

      id = R.id.btn_rollow;
      LottieAnimationView btnRollow = ViewBindings.findChildViewById(rootView, id);
      if (btnRollow == null) {
        break missingId;
      }

      // conBody is received as a RadiusConstraintLayout. If the view with that id is of another
      // class, the assignment from the generic lookup fails with ClassCastException rather than
      // the missing-view error.
      id = R.id.con_body;
      RadiusConstraintLayout conBody = ViewBindings.findChildViewById(rootView, id);
      if (conBody == null) {
        break missingId;
      }

      id = R.id.con_content;
      ConstraintLayout conContent = ViewBindings.findChildViewById(rootView, id);
      if (conContent == null) {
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

      id = R.id.radius_line;
      ShapeView radiusLine = ViewBindings.findChildViewById(rootView, id);
      if (radiusLine == null) {
        break missingId;
      }

      id = R.id.rlv_audios;
      RecyclerView rlvAudios = ViewBindings.findChildViewById(rootView, id);
      if (rlvAudios == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      ReadTypingEffectView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      // This is the only place the root is cast. A root that is not a ConstraintLayout passes
      // every lookup and fails here.
      return new LayoutGameItemReadBinding((ConstraintLayout) rootView, btnFinishRead, btnRollow,
          conBody, conContent, other, otherHeader, otherName, otherTag, radiusLine, rlvAudios,
          tvItemContent);
    }
    // id still holds the last id assigned, which is the child whose lookup returned null.
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
