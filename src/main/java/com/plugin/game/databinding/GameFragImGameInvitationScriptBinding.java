/*
 * Binds the game_frag_im_game_invitation_script layout: a LinearLayout root with a MyRadioGroup
 * and a ViewPager2 below it. inflate creates the layout and calls bind. bind finds both children
 * by id and throws a NullPointerException naming the first one missing.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.plugin.game.R;
import com.dornelia.base.widget.MyRadioGroup;

public final class GameFragImGameInvitationScriptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyRadioGroup mrgMyOrHotTab;

  @NonNull
  public final ViewPager2 vpMyOrHotPager;

  private GameFragImGameInvitationScriptBinding(@NonNull LinearLayout rootView,
      @NonNull MyRadioGroup mrgMyOrHotTab, @NonNull ViewPager2 vpMyOrHotPager) {
    this.rootView = rootView;
    this.mrgMyOrHotTab = mrgMyOrHotTab;
    this.vpMyOrHotPager = vpMyOrHotPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameFragImGameInvitationScriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameFragImGameInvitationScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params without attaching; addView then
    // attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.game_frag_im_game_invitation_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameFragImGameInvitationScriptBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Only two lookups: if mrgMyOrHotTab is missing, id stays at R.id.mrgMyOrHotTab and
    // vpMyOrHotPager is never searched.
    missingId: {
      id = R.id.mrgMyOrHotTab;
      MyRadioGroup mrgMyOrHotTab = ViewBindings.findChildViewById(rootView, id);
      if (mrgMyOrHotTab == null) {
        break missingId;
      }

      id = R.id.vpMyOrHotPager;
      ViewPager2 vpMyOrHotPager = ViewBindings.findChildViewById(rootView, id);
      if (vpMyOrHotPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both children were found; any other root
      // type fails with ClassCastException.
      return new GameFragImGameInvitationScriptBinding((LinearLayout) rootView, mrgMyOrHotTab,
          vpMyOrHotPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
