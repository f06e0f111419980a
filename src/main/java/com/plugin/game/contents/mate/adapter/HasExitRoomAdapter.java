/*
 * Shows a list of rooms in a RecyclerView, each row with the player's and role's avatars,
 * nickname, tags, gender-based colours and an optional voice clip. The list is filled or extended
 * through setCreateRooms, trimmed by room number through removeItems, and read back through
 * getLastItem and getCheckList. Row taps go to the OnItemClick listener. Voice playback and its
 * animation are handed to the AdapterVoicePlayUtil, which has to be set before any room with an
 * audio URL is bound.
 */
package com.plugin.game.contents.mate.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.script.utils.ArrayUtils;
import com.common.script.utils.ImageLoad;
import com.common.script.utils.ViewUtils;
import com.plugin.game.R;
import com.plugin.game.contents.mate.bean.HasCreateRoom;
import com.plugin.game.databinding.ScriptLayoutHasExitRoomBinding;
import com.plugin.game.interfaces.OnItemClick;
import com.plugin.game.views.ScriptTagView;
import com.dornelia.base.utils.voice.AdapterVoicePlayUtil;
import com.dornelia.base.utils.voice.ImageAnimListenerImpl;

import java.util.ArrayList;
import java.util.List;

public class HasExitRoomAdapter extends RecyclerView.Adapter<HasExitRoomAdapter.HasCreateRoomHolder>{
    /**
     * Created by the first setCreateRooms call; until then getItemCount reports 0.
     */
    private List<HasCreateRoom> createRooms;
    private OnItemClick itemClick;
    private AdapterVoicePlayUtil voicePlayUtil;
    /**
     * needReset true clears the list first, as for a refresh, and false appends, as for a next
     * page. A null or empty rooms list adds nothing, but the whole list is still redrawn, so a
     * reset with no rooms empties the adapter.
     */
    public void setCreateRooms(boolean needReset, List<HasCreateRoom> rooms) {
        if(createRooms == null)
            createRooms = new ArrayList<>();

        if(needReset)
            createRooms.clear();

        if(ArrayUtils.isNotEmpty(rooms))
            createRooms.addAll(rooms);

        notifyDataSetChanged();
    }

    public void setItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setVoicePlayUtil(AdapterVoicePlayUtil voicePlayUtil) {
        this.voicePlayUtil = voicePlayUtil;
    }

    @NonNull
    @Override
    public HasCreateRoomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HasCreateRoomHolder(ScriptLayoutHasExitRoomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public HasCreateRoom getLastItem() {
        return ArrayUtils.getLastItem(createRooms);
    }

    @Override
    public void onBindViewHolder(@NonNull HasCreateRoomHolder holder, int position) {
        HasCreateRoom room = createRooms.get(position);

        holder.setData(room);

        // Only rooms with an audio URL get the voice animation bound; the cast requires ivVoice's
        // drawable to be an AnimationDrawable.
        if(!TextUtils.isEmpty(room.getAudioUrl()))
            voicePlayUtil.bindAnim(
                    holder.roomBinding.ivVoice,
                    room.getAudioUrl(),
                    new ImageAnimListenerImpl((AnimationDrawable) holder.roomBinding.ivVoice.getDrawable(), holder.roomBinding.ivPlayerStatus));

        // The lambda captures this room, so a tap reports the room bound to the row at that time;
        // with no listener set, taps do nothing.
        holder.itemView.setOnClickListener(v->{
            if(itemClick != null)
                itemClick.item(room);
        });

        // Set on every row, but setData hides this view when the room has no audio URL, so
        // togglePlay is reached only for rooms with audio.
        holder.roomBinding.tvPlayerVoice.setOnClickListener(v->{
            voicePlayUtil.togglePlay(room.getAudioUrl());
        });

    }

    @Override
    public int getItemCount() {
        return createRooms == null ? 0 : createRooms.size();
    }

    /**
     * lastIndex is inclusive, so getCheckList(0, 4) returns five rooms; the result is a subList
     * view backed by the adapter's list, and indices outside it throw IndexOutOfBoundsException.
     */
    public List<HasCreateRoom> getCheckList(int fromIndex, int lastIndex) {
        return createRooms.subList(fromIndex, lastIndex + 1);
    }

    /**
     * 移除编号在列表中的房间
     */
    public void removeItems(List<Integer> removes) {
        // For each number, the scan runs from the end, removes only the last room carrying that
        // number and stops; numbers with no match are skipped. notifyItemRemoved gets the index at
        // the moment of removal, so it stays correct as earlier removals shift the list.
        for (Integer remove : removes) {
            for (int i = createRooms.size() - 1; i >= 0; i--) {
                if(createRooms.get(i).getNo() == remove) {
                    createRooms.remove(i);
                    notifyItemRemoved(i);
                    break;
                }
            }
        }
    }

    public static class HasCreateRoomHolder extends RecyclerView.ViewHolder {
        private final int[] res = new int[]{
            R.drawable.game_bg_room_tag_1,
            R.drawable.game_bg_room_tag_2,
            R.drawable.game_bg_room_tag_3
        };

        protected ScriptLayoutHasExitRoomBinding roomBinding;
        public HasCreateRoomHolder(ScriptLayoutHasExitRoomBinding itemView) {
            super(itemView.getRoot());
            this.roomBinding = itemView;
        }

        /**
         * Visibility, icons and colours are set in both branches because a recycled holder keeps
         * whatever the previous room left on its views.
         */
        public void setData(HasCreateRoom room) {
            ImageLoad.loadImage(roomBinding.ivPlayerHeader, room.getHeadimgUrl());
            ImageLoad.loadImage(roomBinding.characterHeader, room.getRoleHeadimgUrl());

            roomBinding.tvPlayerName.setText(room.getNickName());

            if(ArrayUtils.isEmpty(room.getTagList())) {
                roomBinding.tags.setVisibility(View.GONE);
            }else {
                roomBinding.tags.setVisibility(View.VISIBLE);
                // Tags are display only: clicks are disabled, none is auto-selected and onItem
                // does nothing.
                roomBinding.tags.setClickEnable(false);
                roomBinding.tags.setAutoHeight(18);
                roomBinding.tags.setTagSize(10);
                roomBinding.tags.setItemSelect(new ScriptTagView.OnItemSelect<String>() {
                    @Override
                    public int itemBgRes(String obj, int position) {
                        // Backgrounds cycle by tag position: position 4 gives 4 % 3 = 1, so the
                        // fifth tag uses game_bg_room_tag_2.
                        return res[position % res.length];
                    }

                    @Override
                    public String getName(String obj) {
                        return obj;
                    }

                    @Override
                    public boolean isAutoSelect(String obj) {
                        return false;
                    }

                    @Override
                    public void onItem(String obj) {
                        //nothing
                    }
                });
                roomBinding.tags.setMaxSize(3);
                roomBinding.tags.setTags(room.getTagList());
            }

            // Only the exact string "M" gets the male styling; any other gender value, null
            // included, gets the female icon, colours and selected backgrounds.
            if("M".equals(room.getGender())) {
                roomBinding.tvSexAge.setImageResource(com.common.script.R.drawable.my_boy);

                roomBinding.roomBody.setSelected(false);

                roomBinding.ivVoice.setColorFilter(ViewUtils.getColor(R.color.character_mate_m));
                roomBinding.tvPlayerName.setTextColor(ViewUtils.getColor(R.color.character_mate_m));
                roomBinding.tvAudioTimer.setTextColor(ViewUtils.getColor(R.color.character_mate_m));

                roomBinding.tvPlayerVoice.setSelected(false);

            }else {
                roomBinding.tvSexAge.setImageResource(com.common.script.R.drawable.my_girl);
                roomBinding.roomBody.setSelected(true);

                roomBinding.ivVoice.setColorFilter(ViewUtils.getColor(R.color.character_mate_f));
                roomBinding.tvPlayerName.setTextColor(ViewUtils.getColor(R.color.character_mate_f));
                roomBinding.tvAudioTimer.setTextColor(ViewUtils.getColor(R.color.character_mate_f));

                roomBinding.tvPlayerVoice.setSelected(true);
            }

            if(TextUtils.isEmpty(room.getAudioUrl())) {
                roomBinding.tvPlayerVoice.setVisibility(View.GONE);
            }else {
                roomBinding.tvPlayerVoice.setVisibility(View.VISIBLE);
                // The duration gets two closing quote marks appended, so an audio time of 12 shows
                // as 12’’.
                roomBinding.tvAudioTimer.setText(room.getAudioTime() + "’’");
            }
        }
    }
}
