/*
 * Lists CharactersBean roles in a RecyclerView. Each row holder gets the room id so it can look
 * up, in that room's cache, who holds the role. The list starts null and shows zero rows until
 * setRoleList supplies one and redraws every row.
 */
package com.plugin.game.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.plugin.game.adapters.holders.RoleItemHolder;
import com.plugin.game.beans.CharactersBean;
import com.plugin.game.databinding.LayoutRoleListItemBinding;

import java.util.List;

public class RoleItemAdapter extends RecyclerView.Adapter<RoleItemHolder> {

   private List<CharactersBean> roleList;

   private final String roomId;

   public RoleItemAdapter(String roomId) {
      this.roomId = roomId;
   }

   public void setRoleList(List<CharactersBean> roleList) {
      this.roleList = roleList;
      notifyDataSetChanged();
   }

   @NonNull
   @Override
   public RoleItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // The room id is fixed per adapter, so every holder it creates reads the same room's data.
      return new RoleItemHolder(LayoutRoleListItemBinding.inflate(LayoutInflater
              .from(parent.getContext()),parent,false),roomId);
   }

   @Override
   public void onBindViewHolder(@NonNull RoleItemHolder holder, int position) {
      holder.setItemRole(roleList.get(position));
   }

   @Override
   public int getItemCount() {
      return roleList==null?0:roleList.size();
   }

}
