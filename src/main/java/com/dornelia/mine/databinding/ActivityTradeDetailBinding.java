/*
 * Binds the trade-detail screen: an ImageView, two ConstraintLayout containers, a RecyclerView and
 * an included title bar under a ConstraintLayout root. inflate produces the activity_trade_detail
 * tree, and bind resolves the five children in field order, wrapping the title child in its own
 * binding, before building the instance. The first child not found ends bind with a
 * NullPointerException naming its id.
 */
package com.dornelia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.script.databinding.ScriptLayoutAutoTitleBinding;
import com.dornelia.mine.R;

public final class ActivityTradeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDefault;

  @NonNull
  public final ConstraintLayout layoutTrade;

  /**
   * The RecyclerView is only located here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerTradeDetail;

  @NonNull
  public final ScriptLayoutAutoTitleBinding title;

  /**
   * Despite the tv prefix this is typed as a ConstraintLayout, so bind requires a ConstraintLayout
   * at tv_trade_detail_default.
   */
  @NonNull
  public final ConstraintLayout tvTradeDetailDefault;

  private ActivityTradeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDefault, @NonNull ConstraintLayout layoutTrade,
      @NonNull RecyclerView recyclerTradeDetail, @NonNull ScriptLayoutAutoTitleBinding title,
      @NonNull ConstraintLayout tvTradeDetailDefault) {
    this.rootView = rootView;
    this.imgDefault = imgDefault;
    this.layoutTrade = layoutTrade;
    this.recyclerTradeDetail = recyclerTradeDetail;
    this.title = title;
    this.tvTradeDetailDefault = tvTradeDetailDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating detached, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_trade_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradeDetailBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_default;
      ImageView imgDefault = ViewBindings.findChildViewById(rootView, id);
      if (imgDefault == null) {
        break missingId;
      }

      id = R.id.layout_trade;
      ConstraintLayout layoutTrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrade == null) {
        break missingId;
      }

      id = R.id.recycler_trade_detail;
      RecyclerView recyclerTradeDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTradeDetail == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built before tv_trade_detail_default is checked, so a missing container at that id still
      // throws after the title binding was made.
      ScriptLayoutAutoTitleBinding binding_title = ScriptLayoutAutoTitleBinding.bind(title);

      id = R.id.tv_trade_detail_default;
      ConstraintLayout tvTradeDetailDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeDetailDefault == null) {
        break missingId;
      }

      return new ActivityTradeDetailBinding((ConstraintLayout) rootView, imgDefault, layoutTrade,
          recyclerTradeDetail, binding_title, tvTradeDetailDefault);
    }
    // id is the last value assigned before the break, for example R.id.recycler_trade_detail when
    // the list is absent. getResourceName turns it into a package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
