/*
 * Binds the activity_my_privacy_setting layout: inflate builds the tree from that layout and hands
 * its root to bind, which finds eight required children by id and wraps the title in its own
 * binding. Everything then goes to a private constructor. Lookups run in a fixed order and the
 * first missing id ends bind with a NullPointerException naming it, so a returned binding has
 * every field non-null.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.dornelia.mine.R;

public final class ActivityMyPrivacySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout black;

  /**
   * Typed AppCompatTextView, so the view with id error_logs must be that class or a subclass, or
   * bind's assignment fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView errorLogs;

  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  @NonNull
  public final TextView tvBlacklist;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPersonLine;

  @NonNull
  public final TextView tvPrivacySetting;

  /**
   * Only bind calls this; it stores the views as given and relies on bind's null checks.
   */
  private ActivityMyPrivacySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout black, @NonNull AppCompatTextView errorLogs,
      @NonNull ScriptLayoutAutoTitleBinding title, @NonNull TextView tvBlacklist,
      @NonNull TextView tvLine, @NonNull TextView tvPerson, @NonNull TextView tvPersonLine,
      @NonNull TextView tvPrivacySetting) {
    this.rootView = rootView;
    this.black = black;
    this.errorLogs = errorLogs;
    this.title = title;
    this.tvBlacklist = tvBlacklist;
    this.tvLine = tvLine;
    this.tvPerson = tvPerson;
    this.tvPersonLine = tvPersonLine;
    this.tvPrivacySetting = tvPrivacySetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root even when parent is given; parent
    // still supplies layout params, and a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_my_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPrivacySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves the block with id set to the failed lookup; if black and error_logs are
    // found but title is not, id is R.id.title, that name is reported, and tv_blacklist and later
    // ids are never searched.
    missingId: {
      id = R.id.black;
      ConstraintLayout black = ViewBindings.findChildViewById(rootView, id);
      if (black == null) {
        break missingId;
      }

      id = R.id.error_logs;
      AppCompatTextView errorLogs = ViewBindings.findChildViewById(rootView, id);
      if (errorLogs == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wrapped right after the null check, so the nested bind always receives a real view, and
      // the constructor gets the binding rather than the View.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_blacklist;
      TextView tvBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (tvBlacklist == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_person_line;
      TextView tvPersonLine = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonLine == null) {
        break missingId;
      }

      id = R.id.tv_privacy_setting;
      TextView tvPrivacySetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacySetting == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new ActivityMyPrivacySettingBinding((ConstraintLayout) rootView, black, errorLogs,
          binding_title, tvBlacklist, tvLine, tvPerson, tvPersonLine, tvPrivacySetting);
    }
    // Reached only through a break, so id is the one not found; its resource name goes into the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
