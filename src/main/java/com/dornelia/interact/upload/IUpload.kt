package com.dornelia.interact.upload

import androidx.annotation.RawRes
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.Channel

/**
 * 单一常用到使用的上传图片或语音
 */
interface IUpload {
    /**
     * 上传用户的语音（非聊天界面的语音）
     */
    suspend fun uploadUserVoiceAsync(
        scope: CoroutineScope,
        filePath: String,
        progressChannel: Channel<Int>
    ): Deferred<String>

    /**
     * 上传消息的语音
     */
    suspend fun uploadMsgVoiceAsync(
        scope: CoroutineScope,
        filePath: String,
        targetUId: Long,
        progressChannel: Channel<Int>
    ): Deferred<String>

    /**
     * 上传消息的图片
     */
    suspend fun uploadMsgPictureAsync(
        scope: CoroutineScope,
        filePath: String,
        targetUId: Long,
        progressChannel: Channel<Int>
    ): Deferred<String>

    /**
     * 批量上传消息的图片
     */
    suspend fun uploadMsgPictureListAsync(
        scope: CoroutineScope,
        filePaths: List<String>,
        targetUId: Long,
        progressChannel: Channel<Int>
    ): Deferred<List<String>>

    /**
     * debug 环境下使用的，用于上传raw资源中的图片
     */
    @Throws(IOException::class)
    suspend fun debugUploadStaticImgByRes(
        scope: CoroutineScope,
        @RawRes rawResId: Int,
        name: String
    ): String
}
