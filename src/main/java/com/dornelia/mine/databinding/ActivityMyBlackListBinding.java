/*
 * Binds the activity_my_black_list layout, exposing an image, a list, a container and the shared
 * title header as fields. inflate builds the tree and defers to bind, which finds the four
 * required children in order, builds the nested title binding, and only then constructs the
 * object. A missing child ends in a NullPointerException naming it.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.dornelia.mine.R;

public final class ActivityMyBlackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDefault;

  @NonNull
  public final RecyclerView recyclerBlackList;

  /**
   * Typed as ConstraintLayout, so only ConstraintLayout and ViewGroup members apply to it.
   */
  @NonNull
  public final ConstraintLayout smartBlackDefault;

  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private ActivityMyBlackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDefault, @NonNull RecyclerView recyclerBlackList,
      @NonNull ConstraintLayout smartBlackDefault, @NonNull ScriptLayoutAutoTitleBinding title) {
    this.rootView = rootView;
    this.imgDefault = imgDefault;
    this.recyclerBlackList = recyclerBlackList;
    this.smartBlackDefault = smartBlackDefault;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached
    // until the caller attaches it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBlackListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_default;
      ImageView imgDefault = ViewBindings.findChildViewById(rootView, id);
      if (imgDefault == null) {
        break missingId;
      }

      id = R.id.recycler_black_list;
      RecyclerView recyclerBlackList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBlackList == null) {
        break missingId;
      }

      id = R.id.smart_black_default;
      ConstraintLayout smartBlackDefault = ViewBindings.findChildViewById(rootView, id);
      if (smartBlackDefault == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // title is looked up as a plain View and converted here; the title field holds the nested
      // binding, not the raw view.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      return new ActivityMyBlackListBinding((ConstraintLayout) rootView, imgDefault,
          recyclerBlackList, smartBlackDefault, binding_title);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
