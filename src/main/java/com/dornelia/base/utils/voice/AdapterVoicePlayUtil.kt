/*
 * Links one VoiceMediaPlayer to per-row animations in a list, keyed by audio url or path. bindAnim
 * runs when a row binds: it stores the row's listener under its url and brings it in line with
 * whether that url is playing now. togglePlay pauses or resumes the current item, or switches to a
 * new one. It drives the listeners found in the map at that moment, so a rebound row takes over
 * the animation for its url.
 */
package com.dornelia.base.utils.voice

import android.view.View
import androidx.collection.ArrayMap
import androidx.core.view.ViewCompat
import com.dornelia.base.ui.IUIContext

class AdapterVoicePlayUtil(ui: IUIContext) {
    private val player = VoiceMediaPlayer(ui.lifecycle)

    private val animMap = ArrayMap<String, IAdapterAnimListener>()

    fun bindAnim(view: View, url: String, anim: IAdapterAnimListener) {
        // A later bind for the same url replaces the earlier listener, and entries for other urls
        // stay in the map.
        animMap[url] = anim
        val item = player.getCurrentItem()
        if (item?.urlOrPath == url && item.isPlaying()) {
            anim.start()
        } else {
            // The stop is posted and applied only if the view is still attached when it runs.
            view.post {
                if (ViewCompat.isAttachedToWindow(view)) {
                    anim.stop()
                }
            }
        }
    }

    fun togglePlay(newUrl:String) {
        if (newUrl.isEmpty()) {
            return
        }

        var item = player.getCurrentItem()

        // The same url toggles between pause and play without restarting.
        if (item?.urlOrPath == newUrl) {
            if (item.isPlaying()) {
                item.pause()
                animMap[newUrl]?.pause()
            } else {
                item.play()
                animMap[newUrl]?.start()
            }
        } else {
            // The old item and its animation are stopped before the new url starts.
            item?.let {
                item.stop()
                animMap[item.urlOrPath]?.stop()
            }

            item = player.play(newUrl)
            animMap[newUrl]?.start()
            // The listener is looked up when playback completes, so a row rebound during playback
            // still gets stopped.
            item.onCompletionListener = {
                animMap[newUrl]?.stop()
            }
        }
    }
}
