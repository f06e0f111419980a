/*
 * Records microphone audio to an MPEG-4 AAC file under the app's files directory. A countdown
 * timer reports elapsed seconds and calls finish at the maximum length. start sets up the recorder
 * and starts the timer. finish reports success with the path and seconds, or, for one second or
 * less, deletes the file and reports failure. cancel stops the recording and deletes the file.
 * Each of these ends in release, which clears the flag, stops and frees the recorder and cancels
 * the timer. When the lifecycle is destroyed, any recording in progress is cancelled.
 */
package com.dornelia.base.utils.voice

import android.media.MediaRecorder
import android.os.Build
import androidx.lifecycle.Lifecycle
import com.dornelia.base.ext.global.log
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.obs.doOnDestroyed
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.utils.LifecycleCountdownTimer
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 利用MediaRecorder的简单录杯工具封装
 */
class MediaRecordUtil(
    lifecycle: Lifecycle,
    private val maxRecordTimeSeconds: Int,
    private val onRecordTimer: (Int) -> Unit,
    private val onRecordFail: (String) -> Unit,
    private val onRecordSuccess: (filePath: String, recordSeconds: Int) -> Unit) {

    private val tag = "MediaRecordUtil"
    private val fileRoot = File(AppUtil.getInstance().context.filesDir, "audioRecord")

    private val _isRecording = AtomicBoolean()
    val isRecording: Boolean
        get() = _isRecording.get()

    private var mediaRecorder: MediaRecorder? = null
    /**
     * Ticks every 1000 ms for maxRecordTimeSeconds seconds and passes currentDiffTimeMillis as
     * whole seconds to onRecordTimer; when the countdown ends, finish closes the recording.
     */
    private val timer = LifecycleCountdownTimer(lifecycle, maxRecordTimeSeconds * 1000L, 1000L,
        { timer, _ ->
            onRecordTimer(((timer.currentDiffTimeMillis / 1000)).toInt())
        }, {
            finish()
        })

    private var filePath: String? = null

    init {
        fileRoot.mkdirs()
        lifecycle.doOnDestroyed {
            cancel()
        }
    }

    fun start() {
        try {
            _isRecording.set(true)
            // A timestamped name gives each recording its own file.
            filePath = File(fileRoot, "Record_${System.currentTimeMillis()}.mp4").absolutePath

            // On API 31 and above the recorder is built with the application context.
            val mr = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(AppUtil.getInstance().context)
            } else {
                MediaRecorder()
            }

            mr.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC_ELD)
                setOutputFile(filePath)
                // A second limit in the recorder itself, matching the timer's length.
                setMaxDuration(maxRecordTimeSeconds * 1000)
                prepare()
                start()
            }

            mediaRecorder = mr
            timer.start()
            "开始录音，路径：$filePath".log(tag)

        } catch (e: Throwable) {
            e.printStackTrace()
            // Frees any half-built recorder and deletes the partial file before reporting the
            // error.
            cancel()
            onRecordFail(e.toString())
        }
    }

    fun cancel() {
        release()
        // filePath is cleared after a successful finish, so a later cancel does not delete a file
        // already reported.
        filePath?.let {
            val file = File(it)
            if (file.exists()) {
                file.delete()
                "取消并删除录音".log(tag)
            }
        }
    }

    private fun release() {
        try {
            // Cleared first so that finish returns early afterwards. If stop throws, onRecordFail is
            // called and the recorder is still released.
            _isRecording.set(false)
            mediaRecorder?.stop()
        } catch (e: Throwable) {
            e.printStackTrace()
            onRecordFail.invoke(e.toString())
        } finally {
            mediaRecorder?.release()
            mediaRecorder = null
            timer.cancel()
        }
    }

    fun finish() {
        // Makes finish run at most once per recording, whether the timer or the caller calls it
        // first.
        if (!isRecording) {
            return
        }

        release()
        // Example: 1500 ms gives 1, which is treated as too short; 2000 ms gives 2 and counts as a
        // success.
        if (((timer.currentDiffTimeMillis / 1000)).toInt() <= 1) {
            "录音时间太短，请重试".toast()
            cancel()
            onRecordFail.invoke("录音时间太短")
        } else {
            onRecordSuccess.invoke(
                filePath!!,
                ((timer.currentDiffTimeMillis / 1000)).toInt()
            )
            filePath = null
            "完成录音".log(tag)
        }
    }
}
