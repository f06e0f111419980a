/*
 * Binds the game_frag_im_game_invitation_script_item layout, whose LoadingFrameLayout root wraps a
 * SmartRefreshLayout and a RecyclerView. bind takes the root itself as lflLoading, then finds the
 * other two views by id. If one is missing, it fails with a NullPointerException naming the first
 * missing view. inflate creates the layout and delegates to bind.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dornelia.base.loading.LoadingFrameLayout;

public final class GameFragImGameInvitationScriptItemBinding implements ViewBinding {
  @NonNull
  private final LoadingFrameLayout rootView;

  /**
   * Same object as rootView; it is taken by casting the root, since findChildViewById searches
   * only the root's descendants.
   */
  @NonNull
  public final LoadingFrameLayout lflLoading;

  @NonNull
  public final RecyclerView rvItemList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private GameFragImGameInvitationScriptItemBinding(@NonNull LoadingFrameLayout rootView,
      @NonNull LoadingFrameLayout lflLoading, @NonNull RecyclerView rvItemList,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.lflLoading = lflLoading;
    this.rvItemList = rvItemList;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LoadingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameFragImGameInvitationScriptItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameFragImGameInvitationScriptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment is decided by the flag below; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.game_frag_im_game_invitation_script_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root before any lookup, so a root that is not a LoadingFrameLayout fails with
   * ClassCastException before any missing-id check runs.
   */
  @NonNull
  public static GameFragImGameInvitationScriptItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    LoadingFrameLayout lflLoading = (LoadingFrameLayout) rootView;

    int id;
    // If rvItemList is found but srlRefresh is not, id is left at R.id.srlRefresh and the message
    // ends in id/srlRefresh.
    missingId: {
      id = R.id.rvItemList;
      RecyclerView rvItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvItemList == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // The root appears twice in the result, as rootView and as lflLoading.
      return new GameFragImGameInvitationScriptItemBinding((LoadingFrameLayout) rootView, lflLoading,
          rvItemList, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
