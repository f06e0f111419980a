/*
 * Binds the error file list screen, a ConstraintLayout holding a title TextView, a delete
 * TextView, a back ImageView and a RecyclerView, to typed fields. inflate builds the tree from
 * R.layout.fragment_error_file and hands it to bind. bind looks up auto_title, delete, ic_back and
 * rv_list in that order, and either returns an instance with all four set or throws naming the
 * first one absent.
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

public final class FragmentErrorFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoTitle;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RecyclerView rvList;

  private FragmentErrorFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoTitle, @NonNull TextView delete, @NonNull ImageView icBack,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.autoTitle = autoTitle;
    this.delete = delete;
    this.icBack = icBack;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root; attachment, when requested, happens through
    // addView, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_error_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so on a break it identifies the failing view; for
    // example, if delete and rv_list were both absent, the message would name delete.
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

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Only reached when all four lookups found their views; the root must be a ConstraintLayout
      // or this cast throws.
      return new FragmentErrorFileBinding((ConstraintLayout) rootView, autoTitle, delete, icBack,
          rvList);
    }
    // The resource name makes the message point at the view ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
