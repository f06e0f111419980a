/*
 * Wraps the select item layout, a ConstraintLayout root with eight required children: a
 * RadiusConstraintLayout, a LinearLayout, a ConstraintLayout, two AppCompatImageViews, an
 * AppCompatTextView and two TextViews. inflate produces the root, and bind finds the children by
 * id in a fixed order before calling the private constructor. The first lookup that returns null
 * aborts bind with a NullPointerException naming that id, so no binding exists with an absent
 * view.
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

public final class LayoutGameItemSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusConstraintLayout conBody;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final ConstraintLayout other;

  @NonNull
  public final AppCompatImageView otherHeader;

  @NonNull
  public final AppCompatTextView otherName;

  @NonNull
  public final AppCompatImageView otherTag;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvSelectResult;

  private LayoutGameItemSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusConstraintLayout conBody, @NonNull LinearLayout llSelect,
      @NonNull ConstraintLayout other, @NonNull AppCompatImageView otherHeader,
      @NonNull AppCompatTextView otherName, @NonNull AppCompatImageView otherTag,
      @NonNull TextView tvItemContent, @NonNull TextView tvSelectResult) {
    this.rootView = rootView;
    this.conBody = conBody;
    this.llSelect = llSelect;
    this.other = other;
    this.otherHeader = otherHeader;
    this.otherName = otherName;
    this.otherTag = otherTag;
    this.tvItemContent = tvItemContent;
    this.tvSelectResult = tvSelectResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent. The manual
    // addView then attaches it when requested.
    View root = inflater.inflate(R.layout.layout_game_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameItemSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id first, so a break leaves id on the view that was not found. For
    // example, if ll_select is absent the message names it, even when later ids are absent too.
    missingId: {
      id = R.id.con_body;
      RadiusConstraintLayout conBody = ViewBindings.findChildViewById(rootView, id);
      if (conBody == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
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

      // Here tv_item_content is typed TextView, while the read layout binds the same id as a
      // ReadTypingEffectView, so code using that field cannot treat the two bindings alike.
      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_select_result;
      TextView tvSelectResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectResult == null) {
        break missingId;
      }

      return new LayoutGameItemSelectBinding((ConstraintLayout) rootView, conBody, llSelect, other,
          otherHeader, otherName, otherTag, tvItemContent, tvSelectResult);
    }
    // Reached only through a break, since the block's last statement returns. The
    // NullPointerException propagates to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
