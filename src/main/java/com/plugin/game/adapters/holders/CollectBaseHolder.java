/*
 * Base row holder for GameCollectBean.RowsBean lists, generic over the view binding type.
 * Subclasses fill the row in setItemData and reach its views through the public viewBinding.
 */
package com.plugin.game.adapters.holders;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.plugin.game.beans.GameCollectBean;

public abstract class CollectBaseHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {

   public T viewBinding;

   public CollectBaseHolder(T viewBinding) {
      super(viewBinding.getRoot());
      this.viewBinding = viewBinding;
   }

   public abstract void setItemData(GameCollectBean.RowsBean bean);
}
