/*
 * Base view holder that keeps a generated view binding of type T and makes each subclass bind one
 * data item of type E through setData.
 */
package com.plugin.game.contents.pairup.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class GameBaseHolder<T extends ViewBinding,E> extends RecyclerView.ViewHolder {
    T holderBind;
    public GameBaseHolder(T holderBind) {
        super(holderBind.getRoot());
        this.holderBind = holderBind;
    }

    public abstract void setData(E data);
}
