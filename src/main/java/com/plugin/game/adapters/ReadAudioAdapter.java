/*
 * Lists audio paths in a RecyclerView with one playable row per path. Each row holder gets the
 * playPager string given at construction, so its playback calls carry it. The list is fixed at
 * construction, and there is no setter to swap it.
 */
package com.plugin.game.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.plugin.game.adapters.holders.ReadAudioHolder;
import com.plugin.game.databinding.LayoutGameReadAudioItemBinding;

import java.util.List;

public class ReadAudioAdapter extends RecyclerView.Adapter<ReadAudioHolder> {

   private final List<String> audios;

   private final String playPager;

   public ReadAudioAdapter(List<String> audios, String playPager) {
      this.audios = audios;
      this.playPager = playPager;
   }

   @NonNull
   @Override
   public ReadAudioHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new ReadAudioHolder(LayoutGameReadAudioItemBinding.inflate(
              LayoutInflater.from(parent.getContext()),parent,false),playPager);
   }

   @Override
   public void onBindViewHolder(@NonNull ReadAudioHolder holder, int position) {
      // Each bind replaces the holder's path and click listener, because a recycled holder may
      // have shown another path.
      holder.setAudio(audios.get(position));
   }

   @Override
   public int getItemCount() {
      return audios==null?0:audios.size();
   }

}
