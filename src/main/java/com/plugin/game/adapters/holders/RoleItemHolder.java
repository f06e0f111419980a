/*
 * Fills one role row and handles taps that claim or release the role. Binding shows the role's
 * image, name, introduction and a sex icon. It then looks up, in the room's CacheData info, which
 * player holds the role, and shows either that player or a no-user-selected label. A tap reads the
 * same cache again and sends a bind or unbind request through the room's socket manager.
 */
package com.plugin.game.adapters.holders;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.common.script.utils.ImageLoad;
import com.plugin.game.R;
import com.plugin.game.beans.CharactersBean;
import com.plugin.game.beans.PlayersBean;
import com.plugin.game.databinding.LayoutRoleListItemBinding;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.util.GameUtil;

public class RoleItemHolder extends RecyclerView.ViewHolder {

   private final LayoutRoleListItemBinding itemBinding;

   private final String roomId;

   public RoleItemHolder(LayoutRoleListItemBinding itemBinding, String roomId) {
      super(itemBinding.getRoot());
      this.itemBinding = itemBinding;
      this.roomId = roomId;
   }

   public void setItemRole(CharactersBean bean) {
      ImageLoad.loadImage(itemBinding.ivRoleImage,bean.getHeadicon().getImage());
      itemBinding.tvRoleName.setText(bean.getName());
      itemBinding.tvRoleSummary.setText(bean.getIntroduction());
      Drawable sexDrawable;
      // Sex 1 picks the ic_role_sex_m icon; any other value picks ic_role_sex_w.
      if (bean.getSex() == 1) {
         sexDrawable = itemBinding.tvRoleName.getResources().getDrawable(R.mipmap.ic_role_sex_m,null);
      } else {
         sexDrawable = itemBinding.tvRoleName.getResources().getDrawable(R.mipmap.ic_role_sex_w,null);
      }
      // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
      // minimum size first; otherwise the icon would have no size.
      sexDrawable.setBounds(0,0,sexDrawable.getMinimumWidth(),sexDrawable.getMinimumHeight());
      itemBinding.tvRoleName.setCompoundDrawables(null,null,sexDrawable,null);
      PlayersBean playersBean = CacheData.getManager(roomId).getInfo().getPlayerByCharacterId(bean.getIdX());
      // Both branches set every view's visibility, because a recycled holder may still show the
      // previous role's player.
      if (playersBean != null) {
         itemBinding.ivPlayerHeader.setVisibility(View.VISIBLE);
         itemBinding.tvPlayerName.setVisibility(View.VISIBLE);
         itemBinding.tvNoUserSelected.setVisibility(View.GONE);
         ImageLoad.loadImage(itemBinding.ivPlayerHeader,playersBean.getHeadimg());
         itemBinding.tvMaster.setVisibility(View.GONE);
         itemBinding.tvPlayerName.setText(playersBean.getName());
         if (playersBean.isCreator()) {
            itemBinding.tvMaster.setVisibility(View.VISIBLE);
         } else {
            itemBinding.tvMaster.setVisibility(View.GONE);
         }
      } else {
         itemBinding.ivPlayerHeader.setVisibility(View.GONE);
         itemBinding.tvPlayerName.setVisibility(View.GONE);
         itemBinding.tvNoUserSelected.setVisibility(View.VISIBLE);
         itemBinding.tvMaster.setVisibility(View.GONE);
      }
      itemView.setOnClickListener(view -> onRoleItemClick(bean,roomId));
   }


   private void onRoleItemClick(CharactersBean bean,String roomId) {
      PlayersBean playersBean = CacheData.getManager(roomId).getInfo().getPlayerByCharacterId(bean.getIdX());
      String currentPlayerCharacterId = CacheData.getManager(roomId).getInfo().getCurrentPlayer().getCharacterId();
      // A role nobody holds is claimed only when GameUtil.isCharacterVisible returns false for the
      // current player's character id. A held role is released only when it is the current
      // player's own. A role held by someone else is ignored.
      if (playersBean == null) {
         if (!GameUtil.isCharacterVisible(currentPlayerCharacterId)) {
            CacheData.getManager(roomId).getSocketManager().onBindRole(true, bean.getIdX());
         }
      } else if(bean.getIdX().equals(currentPlayerCharacterId)) {
         CacheData.getManager(roomId).getSocketManager().onBindRole(false, bean.getIdX());
      }
   }
}
