/*
 * Binds the about-screen layout to typed fields, so callers reach each view without looking it up.
 * inflate inflates the layout, adds it to the parent when asked, and then calls bind. bind finds
 * each required child by id, binds the title child as its own nested ScriptLayoutAutoTitleBinding,
 * and builds the instance. If any child is absent, bind throws a NullPointerException naming the
 * resource of the first id not found.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.dornelia.base.widget.RoundedImageView;
import com.dornelia.mine.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgIcon;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView lineItem1;

  /**
   * A nested binding rather than a view. It is built from the title child, and that child's own
   * views are reached through it.
   */
  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  @NonNull
  public final ImageView tvAllowRight;

  @NonNull
  public final TextView tvCheckVersion;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvIcp;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvServerAgreement;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, and only after every required view has been found.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgIcon, @NonNull LinearLayout layoutBottom,
      @NonNull TextView lineItem1, @NonNull ScriptLayoutAutoTitleBinding title,
      @NonNull ImageView tvAllowRight, @NonNull TextView tvCheckVersion,
      @NonNull TextView tvFeedback, @NonNull TextView tvIcon, @NonNull TextView tvIcp,
      @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvServerAgreement,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.layoutBottom = layoutBottom;
    this.lineItem1 = lineItem1;
    this.title = title;
    this.tvAllowRight = tvAllowRight;
    this.tvCheckVersion = tvCheckVersion;
    this.tvFeedback = tvFeedback;
    this.tvIcon = tvIcon;
    this.tvIcp = tvIcp;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvServerAgreement = tvServerAgreement;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters that would come from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand when asked. This way bind
    // receives the layout root itself in both cases.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the block can name the one that
    // failed.
    int id;
    // Each failed lookup breaks out of this labelled block. A full pass returns from inside it, so
    // the lines after the block run only when a view is missing.
    missingId: {
      id = R.id.img_icon;
      RoundedImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.line_item1;
      TextView lineItem1 = ViewBindings.findChildViewById(rootView, id);
      if (lineItem1 == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View because it is wrapped in its own binding below rather than stored
      // directly.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is created only after the title child is found, so its own bind
      // receives a non-null view.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_allow_right;
      ImageView tvAllowRight = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowRight == null) {
        break missingId;
      }

      id = R.id.tv_check_version;
      TextView tvCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckVersion == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_icp;
      TextView tvIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvIcp == null) {
        break missingId;
      }

      id = R.id.tv_privacy_agreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_server_agreement;
      TextView tvServerAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServerAgreement == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Every field passed here was checked
      // for null above.
      return new ActivityAboutBinding((ConstraintLayout) rootView, imgIcon, layoutBottom,
          lineItem1, binding_title, tvAllowRight, tvCheckVersion, tvFeedback, tvIcon, tvIcp,
          tvPrivacyAgreement, tvServerAgreement, tvVersion);
    }
    // Example: if tv_icp is absent, id still holds R.id.tv_icp, and the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
