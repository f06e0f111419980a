/*
 * Holds typed references to the five child views of the tim_dialog_game_time_chat layout: the
 * message input, the close image, the list, and the send and unread text views, under a
 * ShapeLinearLayout root. Both inflate overloads end in bind, which can also take a view inflated
 * elsewhere; bind checks the children in a fixed order and either returns a complete binding or
 * throws, so a returned binding never has a null field.
 */
package com.dornelia.tim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.base.widget.shape.ShapeEditText;
import com.dornelia.base.widget.shape.ShapeImageView;
import com.dornelia.base.widget.shape.ShapeLinearLayout;
import com.dornelia.base.widget.shape.ShapeTextView;
import com.dornelia.tim.R;

public final class TimDialogGameTimeChatBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeEditText etMsg;

  @NonNull
  public final ShapeImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShapeTextView tvSend;

  @NonNull
  public final ShapeTextView tvUnread;

  private TimDialogGameTimeChatBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeEditText etMsg, @NonNull ShapeImageView ivClose, @NonNull RecyclerView rvList,
      @NonNull ShapeTextView tvSend, @NonNull ShapeTextView tvUnread) {
    this.rootView = rootView;
    this.etMsg = etMsg;
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.tvSend = tvSend;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimDialogGameTimeChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimDialogGameTimeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent only provides layout parameters; the view is added
    // to the parent only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.tim_dialog_game_time_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimDialogGameTimeChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The children are looked up in the order etMsg, ivClose, rvList, tvSend, tvUnread, and id is
    // updated before each search. The first child that is absent stops the search, and its id is
    // turned into a resource name for the exception below; for example, with etMsg and ivClose
    // present but rvList absent, the message names rvList and later ids are not checked.
    missingId: {
      id = R.id.etMsg;
      ShapeEditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ShapeImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvSend;
      ShapeTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      ShapeTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeLinearLayout; another root type throws
      // ClassCastException.
      return new TimDialogGameTimeChatBinding((ShapeLinearLayout) rootView, etMsg, ivClose, rvList,
          tvSend, tvUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
