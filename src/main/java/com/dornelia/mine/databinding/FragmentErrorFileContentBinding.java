/*
 * Binds the error file content screen, a ConstraintLayout with a title TextView, a content
 * TextView, a back ImageView and a copy TextView, to typed fields. inflate builds the tree from
 * R.layout.fragment_error_file_content and passes it to bind, which checks auto_title, content,
 * ic_back and tv_copy in that order. Either all four are found and an instance is returned, or
 * bind throws with the name of the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.mine.R;

public final class FragmentErrorFileContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoTitle;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView tvCopy;

  private FragmentErrorFileContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoTitle, @NonNull TextView content, @NonNull ImageView icBack,
      @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.autoTitle = autoTitle;
    this.content = content;
    this.icBack = icBack;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorFileContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorFileContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attachment happens only through the addView below; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_error_file_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorFileContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because each step stores its ID before searching, a break carries the failing ID out of the
    // block; with content and tv_copy both missing, only content is reported.
    missingId: {
      id = R.id.auto_title;
      TextView autoTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoTitle == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; every other argument is non-null at this point.
      return new FragmentErrorFileContentBinding((ConstraintLayout) rootView, autoTitle, content,
          icBack, tvCopy);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
