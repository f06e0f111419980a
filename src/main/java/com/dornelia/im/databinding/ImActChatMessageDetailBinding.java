/*
 * Binds a LinearLayout screen with fifteen required child views. They are an EditText, a
 * FrameLayout, four ImageViews, a LinearLayout, a MyRadioGroup, two RecyclerViews, three TextViews
 * and two ShapeTextViews. bind looks them up in a fixed order and builds the binding only when
 * every one exists, so a layout variant lacking any of them cannot be bound. Both inflate
 * overloads end in bind, and the one-argument form inflates without a parent.
 */
package com.dornelia.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.base.widget.MyRadioGroup;
import com.dornelia.base.widget.shape.ShapeTextView;
import com.dornelia.im.R;

public final class ImActChatMessageDetailBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout so getRoot can return it without a cast; bind performs that cast once.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final FrameLayout flAddBottom;

  @NonNull
  public final ImageView ivGames;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llGamingTip;

  @NonNull
  public final MyRadioGroup mrgAddBottom;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvQuickMessages;

  @NonNull
  public final TextView tvGamingGuide;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOnlineStatus;

  /**
   * tvToFriendRoom and tvUnread are declared as ShapeTextView, so the layout must use that class
   * for these ids or bind fails with a ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvToFriendRoom;

  @NonNull
  public final ShapeTextView tvUnread;

  /**
   * The parameter order matches the lookup order in bind and the single call there. Adding a view
   * means changing the field, this constructor and bind together.
   */
  private ImActChatMessageDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText etMsg,
      @NonNull FrameLayout flAddBottom, @NonNull ImageView ivGames, @NonNull ImageView ivLeft,
      @NonNull ImageView ivSend, @NonNull ImageView ivSetting, @NonNull LinearLayout llGamingTip,
      @NonNull MyRadioGroup mrgAddBottom, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvQuickMessages, @NonNull TextView tvGamingGuide,
      @NonNull TextView tvNickName, @NonNull TextView tvOnlineStatus,
      @NonNull ShapeTextView tvToFriendRoom, @NonNull ShapeTextView tvUnread) {
    this.rootView = rootView;
    this.etMsg = etMsg;
    this.flAddBottom = flAddBottom;
    this.ivGames = ivGames;
    this.ivLeft = ivLeft;
    this.ivSend = ivSend;
    this.ivSetting = ivSetting;
    this.llGamingTip = llGamingTip;
    this.mrgAddBottom = mrgAddBottom;
    this.rvList = rvList;
    this.rvQuickMessages = rvQuickMessages;
    this.tvGamingGuide = tvGamingGuide;
    this.tvNickName = tvNickName;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvToFriendRoom = tvToFriendRoom;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActChatMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActChatMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with a parent lets the parent supply layout parameters. The
    // view is added only when attachToParent asks for it, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.im_act_chat_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActChatMessageDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The lookups run in sequence, and the first null leaves id at that view's id. For example, if
    // the layout drops llGamingTip, the six views before it are found, id equals R.id.llGamingTip,
    // and the later views are never searched.
    missingId: {
      id = R.id.etMsg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.flAddBottom;
      FrameLayout flAddBottom = ViewBindings.findChildViewById(rootView, id);
      if (flAddBottom == null) {
        break missingId;
      }

      id = R.id.ivGames;
      ImageView ivGames = ViewBindings.findChildViewById(rootView, id);
      if (ivGames == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.llGamingTip;
      LinearLayout llGamingTip = ViewBindings.findChildViewById(rootView, id);
      if (llGamingTip == null) {
        break missingId;
      }

      id = R.id.mrgAddBottom;
      MyRadioGroup mrgAddBottom = ViewBindings.findChildViewById(rootView, id);
      if (mrgAddBottom == null) {
        break missingId;
      }

      id = R.id.rvList;
      // rvList and rvQuickMessages are both RecyclerViews with distinct ids. If the ids were
      // swapped in the layout, each field would bind to the other list without any error.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvQuickMessages;
      RecyclerView rvQuickMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickMessages == null) {
        break missingId;
      }

      id = R.id.tvGamingGuide;
      TextView tvGamingGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGamingGuide == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvOnlineStatus;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tvToFriendRoom;
      ShapeTextView tvToFriendRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvToFriendRoom == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      ShapeTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The root cast is the only check on the root's own type; a root that is not a LinearLayout
      // throws ClassCastException after all fifteen children were found.
      return new ImActChatMessageDetailBinding((LinearLayout) rootView, etMsg, flAddBottom, ivGames,
          ivLeft, ivSend, ivSetting, llGamingTip, mrgAddBottom, rvList, rvQuickMessages, tvGamingGuide,
          tvNickName, tvOnlineStatus, tvToFriendRoom, tvUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
