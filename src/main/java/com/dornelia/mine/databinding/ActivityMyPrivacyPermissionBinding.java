/*
 * Binds the views of the activity_my_privacy_permission layout to typed, final fields so callers
 * reach them without their own lookups. A caller either hands an inflater to inflate, which builds
 * the view tree and passes its root to bind, or hands an already built root straight to bind. bind
 * finds the required children by id in a fixed order and wraps the title view in its own binding.
 * Only then does it call the private constructor, so an instance exists only when all twenty-four
 * children were found, and the first absent one becomes a NullPointerException naming its id.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.dornelia.mine.R;

public final class ActivityMyPrivacyPermissionBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot; bind gets it by casting the view it was given, so
   * the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * configItem1 to configItem6 are six ConstraintLayout containers found under the root, searched
   * in the same order as they are declared here.
   */
  @NonNull
  public final ConstraintLayout configItem1;

  @NonNull
  public final ConstraintLayout configItem2;

  @NonNull
  public final ConstraintLayout configItem3;

  @NonNull
  public final ConstraintLayout configItem4;

  @NonNull
  public final ConstraintLayout configItem5;

  @NonNull
  public final ConstraintLayout configItem6;

  /**
   * Stored as its binding object rather than a View, so the title's inner views are reached
   * through this field.
   */
  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  /**
   * The camera, file, Iphone, mic and window groups each have a plain, a Config and a Hint
   * TextView, while the share group has only tvShareConfig and tvShareData.
   */
  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCameraConfig;

  @NonNull
  public final TextView tvCameraHint;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvFileConfig;

  @NonNull
  public final TextView tvFileHint;

  @NonNull
  public final TextView tvIphone;

  @NonNull
  public final TextView tvIphoneConfig;

  @NonNull
  public final TextView tvIphoneHint;

  @NonNull
  public final TextView tvMic;

  @NonNull
  public final TextView tvMicConfig;

  @NonNull
  public final TextView tvMicHint;

  @NonNull
  public final TextView tvShareConfig;

  @NonNull
  public final TextView tvShareData;

  @NonNull
  public final TextView tvWindow;

  @NonNull
  public final TextView tvWindowConfig;

  @NonNull
  public final TextView tvWindowHint;

  /**
   * Private, so bind is the only path that creates an instance; it stores each argument without
   * checks and relies on bind's null tests.
   */
  private ActivityMyPrivacyPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout configItem1, @NonNull ConstraintLayout configItem2,
      @NonNull ConstraintLayout configItem3, @NonNull ConstraintLayout configItem4,
      @NonNull ConstraintLayout configItem5, @NonNull ConstraintLayout configItem6,
      @NonNull ScriptLayoutAutoTitleBinding title, @NonNull TextView tvCamera,
      @NonNull TextView tvCameraConfig, @NonNull TextView tvCameraHint, @NonNull TextView tvFile,
      @NonNull TextView tvFileConfig, @NonNull TextView tvFileHint, @NonNull TextView tvIphone,
      @NonNull TextView tvIphoneConfig, @NonNull TextView tvIphoneHint, @NonNull TextView tvMic,
      @NonNull TextView tvMicConfig, @NonNull TextView tvMicHint, @NonNull TextView tvShareConfig,
      @NonNull TextView tvShareData, @NonNull TextView tvWindow, @NonNull TextView tvWindowConfig,
      @NonNull TextView tvWindowHint) {
    this.rootView = rootView;
    this.configItem1 = configItem1;
    this.configItem2 = configItem2;
    this.configItem3 = configItem3;
    this.configItem4 = configItem4;
    this.configItem5 = configItem5;
    this.configItem6 = configItem6;
    this.title = title;
    this.tvCamera = tvCamera;
    this.tvCameraConfig = tvCameraConfig;
    this.tvCameraHint = tvCameraHint;
    this.tvFile = tvFile;
    this.tvFileConfig = tvFileConfig;
    this.tvFileHint = tvFileHint;
    this.tvIphone = tvIphone;
    this.tvIphoneConfig = tvIphoneConfig;
    this.tvIphoneHint = tvIphoneHint;
    this.tvMic = tvMic;
    this.tvMicConfig = tvMicConfig;
    this.tvMicHint = tvMicHint;
    this.tvShareConfig = tvShareConfig;
    this.tvShareData = tvShareData;
    this.tvWindow = tvWindow;
    this.tvWindowConfig = tvWindowConfig;
    this.tvWindowHint = tvWindowHint;
  }

  /**
   * Returns the outermost view kept at bind time; every view in the public fields lies beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With parent null and attachToParent false, the root gets no layout params from a container and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityMyPrivacyPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ActivityMyPrivacyPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent, not
    // the layout root that bind needs; parent is still passed so the root gets layout params
    // suited to it.
    View root = inflater.inflate(R.layout.activity_my_privacy_permission, parent, false);
    // Attaching after inflation keeps the new layout as the binding's root, and addView puts it
    // after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws rather than returning null, so callers of bind and both inflate methods never get a
   * binding with a null field.
   */
  @NonNull
  public static ActivityMyPrivacyPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any check jumps to the throw below; a full pass returns inside the block. For
    // example, if config_item1 to config_item3 are found and config_item4 is not, id still holds
    // R.id.config_item4 at the break, that name goes into the message, and no later id is
    // searched.
    missingId: {
      id = R.id.config_item1;
      // findChildViewById yields null when no view under rootView has the id; a match of another
      // class fails this assignment with a ClassCastException instead of reaching the missing-view
      // error.
      ConstraintLayout configItem1 = ViewBindings.findChildViewById(rootView, id);
      if (configItem1 == null) {
        break missingId;
      }

      id = R.id.config_item2;
      ConstraintLayout configItem2 = ViewBindings.findChildViewById(rootView, id);
      if (configItem2 == null) {
        break missingId;
      }

      id = R.id.config_item3;
      ConstraintLayout configItem3 = ViewBindings.findChildViewById(rootView, id);
      if (configItem3 == null) {
        break missingId;
      }

      id = R.id.config_item4;
      ConstraintLayout configItem4 = ViewBindings.findChildViewById(rootView, id);
      if (configItem4 == null) {
        break missingId;
      }

      id = R.id.config_item5;
      ConstraintLayout configItem5 = ViewBindings.findChildViewById(rootView, id);
      if (configItem5 == null) {
        break missingId;
      }

      id = R.id.config_item6;
      ConstraintLayout configItem6 = ViewBindings.findChildViewById(rootView, id);
      if (configItem6 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wrapping follows the null check, so ScriptLayoutAutoTitleBinding.bind is never handed
      // null.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_camera_config;
      TextView tvCameraConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraConfig == null) {
        break missingId;
      }

      id = R.id.tv_camera_hint;
      TextView tvCameraHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraHint == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_file_config;
      TextView tvFileConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvFileConfig == null) {
        break missingId;
      }

      id = R.id.tv_file_hint;
      TextView tvFileHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFileHint == null) {
        break missingId;
      }

      id = R.id.tv_iphone;
      TextView tvIphone = ViewBindings.findChildViewById(rootView, id);
      if (tvIphone == null) {
        break missingId;
      }

      id = R.id.tv_iphone_config;
      TextView tvIphoneConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvIphoneConfig == null) {
        break missingId;
      }

      id = R.id.tv_iphone_hint;
      TextView tvIphoneHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIphoneHint == null) {
        break missingId;
      }

      id = R.id.tv_mic;
      TextView tvMic = ViewBindings.findChildViewById(rootView, id);
      if (tvMic == null) {
        break missingId;
      }

      id = R.id.tv_mic_config;
      TextView tvMicConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvMicConfig == null) {
        break missingId;
      }

      id = R.id.tv_mic_hint;
      TextView tvMicHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMicHint == null) {
        break missingId;
      }

      id = R.id.tv_share_config;
      TextView tvShareConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvShareConfig == null) {
        break missingId;
      }

      id = R.id.tv_share_data;
      TextView tvShareData = ViewBindings.findChildViewById(rootView, id);
      if (tvShareData == null) {
        break missingId;
      }

      id = R.id.tv_window;
      TextView tvWindow = ViewBindings.findChildViewById(rootView, id);
      if (tvWindow == null) {
        break missingId;
      }

      id = R.id.tv_window_config;
      TextView tvWindowConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvWindowConfig == null) {
        break missingId;
      }

      id = R.id.tv_window_hint;
      TextView tvWindowHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWindowHint == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a missing child is reported before a wrong
      // root type would be noticed.
      return new ActivityMyPrivacyPermissionBinding((ConstraintLayout) rootView, configItem1,
          configItem2, configItem3, configItem4, configItem5, configItem6, binding_title, tvCamera,
          tvCameraConfig, tvCameraHint, tvFile, tvFileConfig, tvFileHint, tvIphone, tvIphoneConfig,
          tvIphoneHint, tvMic, tvMicConfig, tvMicHint, tvShareConfig, tvShareData, tvWindow,
          tvWindowConfig, tvWindowHint);
    }
    // Only a break reaches here, so id is the failed lookup; getResourceName gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
