/*
 * Wraps the time-picker layout. It either inflates the layout or takes a view that is already
 * inflated, then finds two text buttons, a frame and three number pickers (year, month, day) by ID
 * and exposes them as final fields. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor, so an instance exists only when every child view was found.
 */
package com.common.script.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class LayoutViewTimePickerBinding implements ViewBinding {
/**
 * Kept private and exposed through getRoot. bind requires the root itself to be a
 * ConstraintLayout; any other root type makes the cast throw ClassCastException.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView cancel;

@NonNull
public final NumberPicker day;

@NonNull
public final FrameLayout frameLayoutBirth;

@NonNull
public final NumberPicker month;

@NonNull
public final TextView ok;

@NonNull
public final NumberPicker year;

private LayoutViewTimePickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
    @NonNull NumberPicker day, @NonNull FrameLayout frameLayoutBirth, @NonNull NumberPicker month,
    @NonNull TextView ok, @NonNull NumberPicker year) {
  this.rootView = rootView;
  this.cancel = cancel;
  this.day = day;
  this.frameLayoutBirth = frameLayoutBirth;
  this.month = month;
  this.ok = ok;
  this.year = year;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static LayoutViewTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * Inflates with attachToParent false so the parent still supplies layout params, then adds the
 * view to the parent only when asked. With attachToParent true the parent must be non-null.
 */
@NonNull
public static LayoutViewTimePickerBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.layout_view_time_picker, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Looks up the children in a fixed order, and the id variable always holds the lookup in progress.
 * The first missing view breaks out of the labelled block, and its resource name goes into the
 * NullPointerException message. For example, a layout lacking both day and year fails naming
 * R.id.day, because day is checked first.
 */
@NonNull
public static LayoutViewTimePickerBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  // This is done to optimize the compiled bytecode for size and performance.
  int id;
  missingId: {
    id = R.id.cancel;
    TextView cancel = ViewBindings.findChildViewById(rootView, id);
    if (cancel == null) {
      break missingId;
    }

    id = R.id.day;
    NumberPicker day = ViewBindings.findChildViewById(rootView, id);
    if (day == null) {
      break missingId;
    }

    id = R.id.frame_layout_birth;
    FrameLayout frameLayoutBirth = ViewBindings.findChildViewById(rootView, id);
    if (frameLayoutBirth == null) {
      break missingId;
    }

    id = R.id.month;
    NumberPicker month = ViewBindings.findChildViewById(rootView, id);
    if (month == null) {
      break missingId;
    }

    id = R.id.ok;
    TextView ok = ViewBindings.findChildViewById(rootView, id);
    if (ok == null) {
      break missingId;
    }

    id = R.id.year;
    NumberPicker year = ViewBindings.findChildViewById(rootView, id);
    if (year == null) {
      break missingId;
    }

    return new LayoutViewTimePickerBinding((ConstraintLayout) rootView, cancel, day,
        frameLayoutBirth, month, ok, year);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
