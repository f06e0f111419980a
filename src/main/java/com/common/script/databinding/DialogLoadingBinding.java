package com.common.script.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.common.script.R;

/**
 * Binding for dialog_loading. It holds the root LinearLayout and the loading animation, the title
 * and the prompt text, all required.
 */
public final class DialogLoadingBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final LottieAnimationView lottieLoading;

@NonNull
public final TextView prompt;

@NonNull
public final TextView title;

private DialogLoadingBinding(@NonNull LinearLayout rootView,
    @NonNull LottieAnimationView lottieLoading, @NonNull TextView prompt, @NonNull TextView title) {
  this.rootView = rootView;
  this.lottieLoading = lottieLoading;
  this.prompt = prompt;
  this.title = title;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflated unattached. When attachToParent is true, parent must not be null because it is added
  // here.
  View root = inflater.inflate(R.layout.dialog_loading, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogLoadingBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  // This is done to optimize the compiled bytecode for size and performance.
  int id;
  // id is updated before every lookup, so a break leaves it on the first view the layout lacks.
  missingId: {
    id = R.id.lottie_loading;
    LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
    if (lottieLoading == null) {
      break missingId;
    }

    id = R.id.prompt;
    TextView prompt = ViewBindings.findChildViewById(rootView, id);
    if (prompt == null) {
      break missingId;
    }

    id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      break missingId;
    }

    // The root must be a LinearLayout, otherwise this cast throws.
    return new DialogLoadingBinding((LinearLayout) rootView, lottieLoading, prompt, title);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
