/*
 * Binds one audio path to a row. The row's play button hands the path, a tag, the progress text,
 * the play icon and the playPager string to GameItemAudio for playback.
 */
package com.plugin.game.adapters.holders;

import androidx.recyclerview.widget.RecyclerView;

import com.plugin.game.databinding.LayoutGameReadAudioItemBinding;
import com.plugin.game.services.GameItemAudio;

public class ReadAudioHolder extends RecyclerView.ViewHolder {

   private final LayoutGameReadAudioItemBinding binding;
   private String audioPath;

   private final String playerPager;

   private String tag;

   public ReadAudioHolder(LayoutGameReadAudioItemBinding binding,String playerPager) {
      super(binding.getRoot());
      this.binding = binding;
      this.playerPager = playerPager;
   }

   public void setAudio(String audioPath) {
      this.audioPath = audioPath;
      // The tag joins this holder's hash code and the path, so two holders showing the same path
      // get different tags.
      this.tag = hashCode() + "_" + this.audioPath;
      binding.ivPlay.setOnClickListener(view -> GameItemAudio.audio().playAudio(ReadAudioHolder.this.audioPath,tag,binding.tvProgress,binding.ivPlay,playerPager));
   }
}
