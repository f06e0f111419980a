/*
 * Binds the activity_my_script_list layout, exposing a RecyclerView, a SmartRefreshLayout, the
 * title binding and one TextView. inflate inflates the layout and passes its root to bind. bind
 * checks the four ids in order, stops at the first missing one with a NullPointerException naming
 * it, and otherwise builds the binding through the private constructor.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dornelia.mine.R;

public final class ActivityMyScriptListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed SmartRefreshLayout, so the view with id srf_view must be that class or a subclass, or
   * bind fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SmartRefreshLayout srfView;

  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  @NonNull
  public final TextView tvContent;

  private ActivityMyScriptListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout srfView,
      @NonNull ScriptLayoutAutoTitleBinding title, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.srfView = srfView;
    this.title = title;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyScriptListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyScriptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is always the layout root; the
    // optional addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_script_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyScriptListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported: if recyclerView and srf_view exist but neither
    // title nor tv_content does, only title is named, since bind stops at the first miss.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srf_view;
      SmartRefreshLayout srfView = ViewBindings.findChildViewById(rootView, id);
      if (srfView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Made only after the null check, so the constructor receives a ScriptLayoutAutoTitleBinding
      // built from a real view.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // All four views were found; the root is cast here, so it must be a ConstraintLayout.
      return new ActivityMyScriptListBinding((ConstraintLayout) rootView, recyclerView, srfView,
          binding_title, tvContent);
    }
    // Only a break reaches this line, so id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
