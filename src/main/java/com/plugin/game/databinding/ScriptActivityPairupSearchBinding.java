/*
 * Binds the script_activity_pairup_search layout, turning its root ConstraintLayout and five
 * children (a ShapeTextView, ImageView, TextView, RecyclerView and AppCompatEditText) into public
 * final fields. inflate builds the view tree and delegates to bind. bind resolves the ids in the
 * order btn_search, ic_back, load_more_script, rlv_ups, search, and constructs the binding only if
 * all five are present. The first id not found is turned into its resource name and thrown in a
 * NullPointerException.
 */
package com.plugin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.plugin.game.R;
import com.dornelia.base.widget.shape.ShapeTextView;

public final class ScriptActivityPairupSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnSearch;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView loadMoreScript;

  @NonNull
  public final RecyclerView rlvUps;

  @NonNull
  public final AppCompatEditText search;

  /**
   * Reached only from bind after every lookup has succeeded, so all fields are non-null for the
   * life of the binding.
   */
  private ScriptActivityPairupSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnSearch, @NonNull ImageView icBack,
      @NonNull TextView loadMoreScript, @NonNull RecyclerView rlvUps,
      @NonNull AppCompatEditText search) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.icBack = icBack;
    this.loadMoreScript = loadMoreScript;
    this.rlvUps = rlvUps;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptActivityPairupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptActivityPairupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent contribute layout params while addView
    // below does the actual attaching. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.script_activity_pairup_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptActivityPairupSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_search;
      // Each lookup's result is cast to the declared variable type, so a view of another class
      // under this id throws ClassCastException instead of binding.
      ShapeTextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.load_more_script;
      TextView loadMoreScript = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreScript == null) {
        break missingId;
      }

      id = R.id.rlv_ups;
      RecyclerView rlvUps = ViewBindings.findChildViewById(rootView, id);
      if (rlvUps == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new ScriptActivityPairupSearchBinding((ConstraintLayout) rootView, btnSearch, icBack,
          loadMoreScript, rlvUps, search);
    }
    // Example: if rlv_ups is absent, id still holds R.id.rlv_ups when the block is left, and its
    // full resource name, in package:type/entry form, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
