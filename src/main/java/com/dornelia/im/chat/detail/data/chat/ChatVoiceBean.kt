/*
 * Voice payload holding a URL and an integer time, defaulting to empty and 0.
 */
package com.dornelia.im.chat.detail.data.chat

data class ChatVoiceBean(
    val voiceUrl:String = "",
    val voiceTime:Int = 0
)
