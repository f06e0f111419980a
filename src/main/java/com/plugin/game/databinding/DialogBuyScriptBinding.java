/*
 * Binds the dialog_buy_script layout, exposing eleven views: the root ConstraintLayout as clOut,
 * inner containers, text views, shape widgets and the rlvAllScript list. inflate hands the root to
 * bind, which checks ten child IDs in order and casts the root once. bind then either builds the
 * binding or throws naming the missing ID.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.dornelia.base.widget.shape.ShapeLinearLayout;
import com.dornelia.base.widget.shape.ShapeTextView;

public final class DialogBuyScriptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView allScript;

  /**
   * A plain View, so any view class under bottom_line satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView buyPrompt;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * The root itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clOut;

  @NonNull
  public final ConstraintLayout conBuyAll;

  /**
   * The ShapeLinearLayout and ShapeTextView fields require the views under linear_buy_all,
   * qi_prompt and tv_buy_selected to be those classes, or bind fails with a cast error.
   */
  @NonNull
  public final ShapeLinearLayout linearBuyAll;

  @NonNull
  public final ShapeTextView qiPrompt;

  @NonNull
  public final RecyclerView rlvAllScript;

  @NonNull
  public final AppCompatTextView tvBuyAll;

  @NonNull
  public final ShapeTextView tvBuySelected;

  /**
   * Private; only bind calls it, passing the root both as rootView and as clOut.
   */
  private DialogBuyScriptBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView allScript, @NonNull View bottomLine,
      @NonNull AppCompatTextView buyPrompt, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clOut, @NonNull ConstraintLayout conBuyAll,
      @NonNull ShapeLinearLayout linearBuyAll, @NonNull ShapeTextView qiPrompt,
      @NonNull RecyclerView rlvAllScript, @NonNull AppCompatTextView tvBuyAll,
      @NonNull ShapeTextView tvBuySelected) {
    this.rootView = rootView;
    this.allScript = allScript;
    this.bottomLine = bottomLine;
    this.buyPrompt = buyPrompt;
    this.clContent = clContent;
    this.clOut = clOut;
    this.conBuyAll = conBuyAll;
    this.linearBuyAll = linearBuyAll;
    this.qiPrompt = qiPrompt;
    this.rlvAllScript = rlvAllScript;
    this.tvBuyAll = tvBuyAll;
    this.tvBuySelected = tvBuySelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyScriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachment follows in addView when asked for.
    View root = inflater.inflate(R.layout.dialog_buy_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyScriptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id naming it; for example, a missing cl_content stops the
    // search after three IDs are found, before con_buy_all is looked up.
    missingId: {
      id = R.id.all_script;
      AppCompatTextView allScript = ViewBindings.findChildViewById(rootView, id);
      if (allScript == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.buy_prompt;
      AppCompatTextView buyPrompt = ViewBindings.findChildViewById(rootView, id);
      if (buyPrompt == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // Cast between lookups, so a root that is not a ConstraintLayout is only detected once the
      // first four children have been found.
      ConstraintLayout clOut = (ConstraintLayout) rootView;

      id = R.id.con_buy_all;
      ConstraintLayout conBuyAll = ViewBindings.findChildViewById(rootView, id);
      if (conBuyAll == null) {
        break missingId;
      }

      id = R.id.linear_buy_all;
      ShapeLinearLayout linearBuyAll = ViewBindings.findChildViewById(rootView, id);
      if (linearBuyAll == null) {
        break missingId;
      }

      id = R.id.qi_prompt;
      ShapeTextView qiPrompt = ViewBindings.findChildViewById(rootView, id);
      if (qiPrompt == null) {
        break missingId;
      }

      id = R.id.rlv_all_script;
      RecyclerView rlvAllScript = ViewBindings.findChildViewById(rootView, id);
      if (rlvAllScript == null) {
        break missingId;
      }

      id = R.id.tv_buy_all;
      AppCompatTextView tvBuyAll = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAll == null) {
        break missingId;
      }

      id = R.id.tv_buy_selected;
      ShapeTextView tvBuySelected = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySelected == null) {
        break missingId;
      }

      // clOut fills both the rootView and clOut parameters, so getRoot and clOut return the same
      // view.
      return new DialogBuyScriptBinding(clOut, allScript, bottomLine, buyPrompt, clContent, clOut,
          conBuyAll, linearBuyAll, qiPrompt, rlvAllScript, tvBuyAll, tvBuySelected);
    }
    // The resource name of the ID that was not found goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
