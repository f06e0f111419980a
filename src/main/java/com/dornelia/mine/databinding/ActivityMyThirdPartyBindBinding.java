/*
 * Binds the activity_my_third_party_bind layout to typed fields: the title's own binding and five
 * TextViews, among them tvWxText and tvZfbText. inflate builds the view tree from that layout and
 * passes its root to bind. bind looks up the six ids in field order and stops at the first absent
 * one with a NullPointerException naming it. It calls the private constructor only when all were
 * found, so no field is ever null.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.dornelia.mine.R;

public final class ActivityMyThirdPartyBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  @NonNull
  public final TextView tvBottomItem;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvThirdParty;

  @NonNull
  public final TextView tvWxText;

  @NonNull
  public final TextView tvZfbText;

  /**
   * Private; bind is its only caller, and it stores each view as given.
   */
  private ActivityMyThirdPartyBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScriptLayoutAutoTitleBinding title, @NonNull TextView tvBottomItem,
      @NonNull TextView tvIdCard, @NonNull TextView tvThirdParty, @NonNull TextView tvWxText,
      @NonNull TextView tvZfbText) {
    this.rootView = rootView;
    this.title = title;
    this.tvBottomItem = tvBottomItem;
    this.tvIdCard = tvIdCard;
    this.tvThirdParty = tvThirdParty;
    this.tvWxText = tvWxText;
    this.tvZfbText = tvZfbText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyThirdPartyBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyThirdPartyBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; parent supplies layout params and, when
    // attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_my_third_party_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyThirdPartyBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any check lands on the throw after this block. If title through tv_third_party
    // are found and tv_wx_text is missing, id is R.id.tv_wx_text there and tv_zfb_text is never
    // looked up.
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built only after title passed its null check; the constructor receives this binding, not
      // the raw View.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_bottom_item;
      TextView tvBottomItem = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomItem == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_third_party;
      TextView tvThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdParty == null) {
        break missingId;
      }

      id = R.id.tv_wx_text;
      TextView tvWxText = ViewBindings.findChildViewById(rootView, id);
      if (tvWxText == null) {
        break missingId;
      }

      id = R.id.tv_zfb_text;
      TextView tvZfbText = ViewBindings.findChildViewById(rootView, id);
      if (tvZfbText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast needs the layout's top element to be
      // a ConstraintLayout.
      return new ActivityMyThirdPartyBindBinding((ConstraintLayout) rootView, binding_title,
          tvBottomItem, tvIdCard, tvThirdParty, tvWxText, tvZfbText);
    }
    // id still holds the failed lookup here, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and inflate get this exception instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
