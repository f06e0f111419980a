/*
 * Binds the game_frag_home_kt layout. Its FrameLayout root holds a loading view, an included
 * header, a nested scroll view, a sticky scroll layout, a refresh layout and a RecyclerView.
 * inflate creates the layout and delegates to bind, which looks up the six children in order and
 * turns the header view into its own FragHomeHeaderBinding. The first id that cannot be found
 * makes bind throw a NullPointerException naming it.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dornelia.base.loading.DefLoadingView;
import com.dornelia.base.widget.MyNestedScrollView;
import com.dornelia.base.widget.StickyNestedScrollLayout;

public final class GameFragHomeKtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DefLoadingView dlvLoading;

  /**
   * Nested binding for the included header, built by bind from the view found under R.id.header;
   * callers reach the header's views through it.
   */
  @NonNull
  public final FragHomeHeaderBinding header;

  @NonNull
  public final MyNestedScrollView nsvScroll;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StickyNestedScrollLayout snslSticky;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private GameFragHomeKtBinding(@NonNull FrameLayout rootView, @NonNull DefLoadingView dlvLoading,
      @NonNull FragHomeHeaderBinding header, @NonNull MyNestedScrollView nsvScroll,
      @NonNull RecyclerView rvList, @NonNull StickyNestedScrollLayout snslSticky,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.dlvLoading = dlvLoading;
    this.header = header;
    this.nsvScroll = nsvScroll;
    this.rvList = rvList;
    this.snslSticky = snslSticky;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameFragHomeKtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameFragHomeKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that addView below controls attachment; a null parent is only
    // usable when attachToParent is false.
    View root = inflater.inflate(R.layout.game_frag_home_kt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameFragHomeKtBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup sets id first, so a break reports the view that failed. For example, a missing
    // rvList after dlvLoading, header and nsvScroll were found leaves id at R.id.rvList.
    missingId: {
      id = R.id.dlvLoading;
      DefLoadingView dlvLoading = ViewBindings.findChildViewById(rootView, id);
      if (dlvLoading == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because only the nested binding made from it is stored, not the
      // view itself.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a non-null view. It runs
      // before the remaining lookups, so it happens even when a later view is missing.
      FragHomeHeaderBinding binding_header = FragHomeHeaderBinding.bind(header);

      id = R.id.nsvScroll;
      MyNestedScrollView nsvScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsvScroll == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.snslSticky;
      StickyNestedScrollLayout snslSticky = ViewBindings.findChildViewById(rootView, id);
      if (snslSticky == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      return new GameFragHomeKtBinding((FrameLayout) rootView, dlvLoading, binding_header,
          nsvScroll, rvList, snslSticky, srlRefresh);
    }
    // Reached only through a break out of the labeled block; the resource name gives a readable id
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
