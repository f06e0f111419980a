/*
 * Callbacks that AdapterVoicePlayUtil invokes as a row's audio starts, pauses or stops.
 */
package com.dornelia.base.utils.voice

interface IAdapterAnimListener {
    fun pause()
    fun stop()
    fun start()
}
