/*
 * Binds the game cache file screen, a ConstraintLayout with a title TextView, a delete TextView, a
 * back ImageView, two RecyclerViews and an empty-cache TextView, to typed fields. inflate builds
 * the tree from R.layout.fragment_game_cache_file and hands it to bind. bind looks up auto_title,
 * delete, ic_back, rv_list_file, rv_list_id and tv_empty_cache in that order, and either returns
 * an instance with all six set or throws naming the first one it could not find.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.mine.R;

public final class FragmentGameCacheFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoTitle;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RecyclerView rvListFile;

  /**
   * A second, separate RecyclerView; rvListFile and rvListId are independent views with their own
   * IDs and need their own adapters.
   */
  @NonNull
  public final RecyclerView rvListId;

  /**
   * Required like every other field, so the layout must always contain it, even when it is not
   * shown.
   */
  @NonNull
  public final TextView tvEmptyCache;

  private FragmentGameCacheFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoTitle, @NonNull TextView delete, @NonNull ImageView icBack,
      @NonNull RecyclerView rvListFile, @NonNull RecyclerView rvListId,
      @NonNull TextView tvEmptyCache) {
    this.rootView = rootView;
    this.autoTitle = autoTitle;
    this.delete = delete;
    this.icBack = icBack;
    this.rvListFile = rvListFile;
    this.rvListId = rvListId;
    this.tvEmptyCache = tvEmptyCache;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCacheFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCacheFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching; if attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_game_cache_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCacheFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is fixed, so with several views missing the exception names only the
    // earliest one in this sequence, for example rv_list_file ahead of tv_empty_cache.
    missingId: {
      id = R.id.auto_title;
      TextView autoTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoTitle == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.rv_list_file;
      RecyclerView rvListFile = ViewBindings.findChildViewById(rootView, id);
      if (rvListFile == null) {
        break missingId;
      }

      id = R.id.rv_list_id;
      RecyclerView rvListId = ViewBindings.findChildViewById(rootView, id);
      if (rvListId == null) {
        break missingId;
      }

      // Last required lookup; if it succeeds, all six views are known to be present.
      id = R.id.tv_empty_cache;
      TextView tvEmptyCache = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCache == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentGameCacheFileBinding((ConstraintLayout) rootView, autoTitle, delete, icBack,
          rvListFile, rvListId, tvEmptyCache);
    }
    // id still holds the ID of the lookup that returned null, so its resource name identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
