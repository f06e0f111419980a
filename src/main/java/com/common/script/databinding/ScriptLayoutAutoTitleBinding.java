/*
 * Wraps the title-bar layout: a back icon, title text, a delete text and an option icon, found by
 * ID under a ConstraintLayout root. Callers get an instance from either inflate overload or from
 * bind on an existing view. bind is the only route to the private constructor, so every field is
 * non-null once an instance exists.
 */
package com.common.script.databinding;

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

import com.common.script.R;

public final class ScriptLayoutAutoTitleBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView autoTitle;

@NonNull
public final TextView delete;

@NonNull
public final ImageView icBack;

@NonNull
public final ImageView icOption;

private ScriptLayoutAutoTitleBinding(@NonNull ConstraintLayout rootView,
    @NonNull TextView autoTitle, @NonNull TextView delete, @NonNull ImageView icBack,
    @NonNull ImageView icOption) {
  this.rootView = rootView;
  this.autoTitle = autoTitle;
  this.delete = delete;
  this.icBack = icBack;
  this.icOption = icOption;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ScriptLayoutAutoTitleBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * The parent is passed to the inflater only for layout params. The view is added to it afterwards
 * when attachToParent is true, which then needs a non-null parent.
 */
@NonNull
public static ScriptLayoutAutoTitleBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.script_layout_auto_title, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Resolves auto_title, delete, ic_back and ic_option in that order. A missing view stops the
 * search at that step, and the exception names that ID's resource. The root is cast to
 * ConstraintLayout, so binding a view of another type throws ClassCastException.
 */
@NonNull
public static ScriptLayoutAutoTitleBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  // This is done to optimize the compiled bytecode for size and performance.
  int id;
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

    id = R.id.ic_option;
    ImageView icOption = ViewBindings.findChildViewById(rootView, id);
    if (icOption == null) {
      break missingId;
    }

    return new ScriptLayoutAutoTitleBinding((ConstraintLayout) rootView, autoTitle, delete, icBack,
        icOption);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
