/*
 * Wraps the activity_edit_gender layout in an object with typed, final references to its views: a
 * submit button, two check boxes with two images, an inner container, the shared title bar and two
 * hint texts. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each required id under that root in a fixed order. If every view is found, the private
 * constructor stores them all; otherwise bind throws and names the first id that was not found.
 * The object holds only references, so reading a field always shows the live view.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.dornelia.mine.R;

public final class ActivityEditGenderBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CheckBox checkMan;

  @NonNull
  public final CheckBox checkWomen;

  @NonNull
  public final ImageView imgMan;

  @NonNull
  public final ImageView imgWomen;

  @NonNull
  public final ConstraintLayout layoutSex;

  /**
   * Nested binding for the included title bar, built in bind from the view found under R.id.title
   * rather than looked up field by field here.
   */
  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  @NonNull
  public final TextView userinfoHint;

  @NonNull
  public final TextView userinfoHintTwo;

  private ActivityEditGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull CheckBox checkMan, @NonNull CheckBox checkWomen,
      @NonNull ImageView imgMan, @NonNull ImageView imgWomen,
      @NonNull ConstraintLayout layoutSex, @NonNull ScriptLayoutAutoTitleBinding title,
      @NonNull TextView userinfoHint, @NonNull TextView userinfoHintTwo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.checkMan = checkMan;
    this.checkWomen = checkWomen;
    this.imgMan = imgMan;
    this.imgWomen = imgWomen;
    this.layoutSex = layoutSex;
    this.title = title;
    this.userinfoHint = userinfoHint;
    this.userinfoHintTwo = userinfoHintTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent until
    // someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a real parent still lets the inflater build layout params
    // suited to that parent; attaching is done by hand just below so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_edit_gender, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException, so
    // callers without a parent must pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditGenderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every successful lookup falls through to the return inside this block; only a failed lookup
    // reaches the code after it.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.check_man;
      CheckBox checkMan = ViewBindings.findChildViewById(rootView, id);
      if (checkMan == null) {
        break missingId;
      }

      id = R.id.check_women;
      CheckBox checkWomen = ViewBindings.findChildViewById(rootView, id);
      if (checkWomen == null) {
        break missingId;
      }

      id = R.id.img_man;
      ImageView imgMan = ViewBindings.findChildViewById(rootView, id);
      if (imgMan == null) {
        break missingId;
      }

      id = R.id.img_women;
      ImageView imgWomen = ViewBindings.findChildViewById(rootView, id);
      if (imgWomen == null) {
        break missingId;
      }

      id = R.id.layout_sex;
      ConstraintLayout layoutSex = ViewBindings.findChildViewById(rootView, id);
      if (layoutSex == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because it is the root of an included layout; the child
      // binding's bind call then resolves its inner views.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.userinfo_hint;
      TextView userinfoHint = ViewBindings.findChildViewById(rootView, id);
      if (userinfoHint == null) {
        break missingId;
      }

      id = R.id.userinfo_hint_two;
      TextView userinfoHintTwo = ViewBindings.findChildViewById(rootView, id);
      if (userinfoHintTwo == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all child ids
      // were found.
      return new ActivityEditGenderBinding((ConstraintLayout) rootView, btnSubmit, checkMan,
          checkWomen, imgMan, imgWomen, layoutSex, binding_title, userinfoHint, userinfoHintTwo);
    }
    // For example, if btn_submit and check_man exist but check_women does not, id still holds
    // R.id.check_women here and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
