/*
 * Binds the game_dialog_im_game_invitation layout, a ShapeLinearLayout root holding a
 * MyRadioGroup, a ShapeTextView and a ViewPager2, to public final fields. Both inflate overloads
 * feed the inflated root to bind. bind finds the three children in the order mrgScriptTab,
 * tvInvitation, vpScriptPager and throws naming the first one missing.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.plugin.game.R;
import com.dornelia.base.widget.MyRadioGroup;
import com.dornelia.base.widget.shape.ShapeLinearLayout;
import com.dornelia.base.widget.shape.ShapeTextView;

public final class GameDialogImGameInvitationBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final MyRadioGroup mrgScriptTab;

  @NonNull
  public final ShapeTextView tvInvitation;

  @NonNull
  public final ViewPager2 vpScriptPager;

  private GameDialogImGameInvitationBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull MyRadioGroup mrgScriptTab, @NonNull ShapeTextView tvInvitation,
      @NonNull ViewPager2 vpScriptPager) {
    this.rootView = rootView;
    this.mrgScriptTab = mrgScriptTab;
    this.tvInvitation = tvInvitation;
    this.vpScriptPager = vpScriptPager;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDialogImGameInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root has no parent layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDialogImGameInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_dialog_im_game_invitation, parent, false);
    // Attaching has to happen here, after inflating with attach false. Inflating with attach true
    // would return the parent instead of the layout root, and bind would then cast and search the
    // wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDialogImGameInvitationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.mrgScriptTab;
      MyRadioGroup mrgScriptTab = ViewBindings.findChildViewById(rootView, id);
      if (mrgScriptTab == null) {
        break missingId;
      }

      id = R.id.tvInvitation;
      ShapeTextView tvInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitation == null) {
        break missingId;
      }

      id = R.id.vpScriptPager;
      ViewPager2 vpScriptPager = ViewBindings.findChildViewById(rootView, id);
      if (vpScriptPager == null) {
        break missingId;
      }

      // The binding exists only if all three lookups succeed. A root that is not a
      // ShapeLinearLayout fails this cast with a ClassCastException.
      return new GameDialogImGameInvitationBinding((ShapeLinearLayout) rootView, mrgScriptTab,
          tvInvitation, vpScriptPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
