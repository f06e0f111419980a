/*
 * Binds the activity_my_setting_account layout, giving typed access to its title binding and two
 * TextViews. inflate builds the view tree and sends its root to bind. bind checks title,
 * tv_id_card and tv_logout in that order and builds the binding only when all three exist.
 * Otherwise it throws a NullPointerException carrying the first missing id's name.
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

public final class ActivityMySettingAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvLogout;

  /**
   * Private and called only from bind, which has already null-checked every argument.
   */
  private ActivityMySettingAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScriptLayoutAutoTitleBinding title, @NonNull TextView tvIdCard,
      @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.title = title;
    this.tvIdCard = tvIdCard;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; attaching, when asked, is done by
    // addView next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_setting_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySettingAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With title present and tv_id_card absent, the break leaves id at R.id.tv_id_card, so that
    // name is reported and tv_logout is never searched.
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wrapping follows the null check, so the nested bind always gets a real view.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView must be a ConstraintLayout for this
      // cast.
      return new ActivityMySettingAccountBinding((ConstraintLayout) rootView, binding_title,
          tvIdCard, tvLogout);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
