/*
 * Plays one audio source at a time through a single MediaPlayer shared by every PlayingItem, and
 * releases it when the given lifecycle is destroyed. Building an item resets the shared player,
 * sets the url or path as its source and prepares it asynchronously, and the outer player then
 * records that item as current. An item only pauses or stops the player while it is current.
 * Playing an item that is no longer current sets it up again. Prepared and completion callbacks
 * are moved onto the main thread before listeners run.
 */
package com.dornelia.base.utils.voice

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.dornelia.base.ext.global.postMain
import com.dornelia.base.ext.obs.doOnDestroyed
import com.dornelia.base.utils.AppUtil

class VoiceMediaPlayer constructor(
    lifecycle: Lifecycle
) {

    /**
     * Set to null by destroy, after which newItem throws and isPlaying reports false.
     */
    private var mediaPlayer: MediaPlayer? = MediaPlayer()

    /**
     * The item most recently set up; only this item may pause or stop the shared player.
     */
    private var currentItem: PlayingItem? = null

    init {
        lifecycle.doOnDestroyed {
            destroy()
        }
    }

    fun getCurrentItem() = currentItem

    fun getCurrentUrl() = currentItem?.urlOrPath

    fun isPlaying() = mediaPlayer?.isPlaying ?: false

    fun newItem(urlOrPath: String): PlayingItem {
        val media = mediaPlayer ?: throw IllegalStateException("不支持在destroy后调用")
        return PlayingItem(this, media, urlOrPath)
    }

    fun play(urlOrPath: String): PlayingItem {
        val item = newItem(urlOrPath)
        item.play()
        return item
    }

    fun destroy() {
        // The current item is stopped before reset and release, so its pause listener runs while
        // the player still exists.
        currentItem?.stop()
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    class PlayingItem(
        private val player: VoiceMediaPlayer,
        private val mediaPlayer: MediaPlayer,
        val urlOrPath: String
    ) {

        /**
         * Becomes true on the main thread once async preparation completes; each init resets it.
         */
        private var isPrepared = false
        private var isPlaying = false

        /**
         * Pending start action run once preparation finishes; pause clears it to cancel a start
         * that is still waiting.
         */
        private var onPreparedListener: (() -> Unit)? = null
        var onCompletionListener: (() -> Unit)? = null
        var onPauseListener: (() -> Unit)? = null

        init {
            // Constructing an item already resets the shared player and makes this item current,
            // so merely creating one interrupts any other.
            init()
        }

        fun isPlaying() = isPlaying

        private fun init() {
            if (player.getCurrentItem() != this) {
                player.getCurrentItem()?.stop()
            }
            isPrepared = false
            mediaPlayer.reset()
            // Sources beginning with http are parsed as a Uri with the app context; anything else
            // is passed as a file path.
            if (urlOrPath.startsWith("http")) {
                mediaPlayer.setDataSource(
                    AppUtil.getInstance().context as Context,
                    Uri.parse(urlOrPath)
                );
            } else {
                mediaPlayer.setDataSource(urlOrPath);
            }

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener {
                val run: () -> Unit = {
                    isPrepared = true
                    onPreparedListener?.invoke()
                }
                // Runs inline when the callback arrives on the main looper, otherwise posts, so
                // listeners always run on the main thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    run()
                } else {
                    postMain(Runnable(run))
                }
            }
            mediaPlayer.prepareAsync()
            mediaPlayer.setOnCompletionListener {
                isPlaying = false
                val run: () -> Unit = {
                    onCompletionListener?.invoke()
                }
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    run()
                } else {
                    postMain(Runnable(run))
                }
            }
            player.currentItem = this
        }

        // Starts right away when prepared, otherwise once preparation has finished
        private fun doOnPreparedStart() {
            if (isPrepared) {
                mediaPlayer.start()
            } else {
                // Replaces any earlier pending start, so only one start waits for preparation.
                onPreparedListener = {
                    mediaPlayer.start()
                }
            }
        }

        fun play() {
            try {
                // Marked playing even while still preparing, so pause can cancel the pending
                // start.
                isPlaying = true
                // A superseded item resets the player and prepares its source again before
                // starting.
                if (player.getCurrentItem() != this) {
                    init()
                }
                doOnPreparedStart()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        fun stop() {
            if (player.getCurrentItem() != this) return;
            if (!isPrepared) return;
            // Pausing first clears the playing flag and fires the pause listener before the
            // MediaPlayer is stopped.
            pause()
            mediaPlayer.stop();
        }

        fun pause() {
            if (player.getCurrentItem() != this) return
            // While unprepared, pausing only drops the pending start and notifies; the MediaPlayer
            // is not touched.
            if (!isPrepared) {
                if (isPlaying) {
                    isPlaying = false
                    onPreparedListener = null
                    onPauseListener?.invoke()
                }
                return
            }
            if (isPlaying) {
                isPlaying = false
                mediaPlayer.pause()
                onPauseListener?.invoke()
            }
        }

    }

}
