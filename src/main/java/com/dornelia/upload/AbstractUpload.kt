/*
 * Turns each public upload call into one of two abstract hooks, one for a single file and one for
 * a list, and fixes the storage path prefix for each kind of upload. Subclasses implement the
 * hooks to do the actual transfer. Message images and voices pass the caller's target user id
 * through, while user voice passes 0L because it has no target. The hooks accept a nullable
 * progress channel, but every public method here passes a non-null one.
 */
package com.dornelia.upload

import com.dornelia.interact.upload.IUpload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.Channel

/**
 * 基类
 */
abstract class AbstractUpload : IUpload {
    /**
     * These prefixes reach subclasses only as the prefix argument, so they choose the storage
     * folder for each upload kind.
     */
    companion object {
        private const val msgImgPrefix = "msg/img"
        private const val msgVoicePrefix = "msg/voice"
        /**
         * This is the one kind that goes through uploadUserVoiceAsync, which uses 0L as the target
         * user id.
         */
        private const val userVoicePrefix = "user/voice"
    }

    /**
     * 上传消息图片,单张
     * return availableUrl
     */
    final override suspend fun uploadMsgPictureAsync(
        scope: CoroutineScope, filePath: String, targetUId: Long, progressChannel: Channel<Int>
    ): Deferred<String> =
        uploadOneFileCommonAsync(msgImgPrefix, scope, targetUId, filePath, progressChannel)

    /**
     * 上传消息图片,列表内
     * return 顺序对应上传列表
     */
    final override suspend fun uploadMsgPictureListAsync(
        scope: CoroutineScope, filePaths: List<String>, targetUId: Long, progressChannel: Channel<Int>
    ): Deferred<List<String>> =
        uploadListFileCommonAsync(msgImgPrefix, scope, filePaths, targetUId, progressChannel)

    /**
     * 上传消息语音,单个
     */
    final override suspend fun uploadMsgVoiceAsync(
        scope: CoroutineScope, filePath: String, targetUId: Long, progressChannel: Channel<Int>
    ): Deferred<String> =
        uploadOneFileCommonAsync(msgVoicePrefix, scope, targetUId, filePath, progressChannel)

    /**
     * 上传用户语音,单个
     */
    final override suspend fun uploadUserVoiceAsync(
        scope: CoroutineScope, filePath: String, progressChannel: Channel<Int>
    ): Deferred<String> =
        uploadOneFileCommonAsync(userVoicePrefix, scope, 0L, filePath, progressChannel)

    /**
     * 文件上传
     */
    abstract suspend fun uploadOneFileCommonAsync(
        prefix: String, scope: CoroutineScope, targetUId: Long, filePath: String, progressChannel: Channel<Int>?
    ): Deferred<String>

    /**
     * 文件列表上传
     */
    abstract suspend fun uploadListFileCommonAsync(
        prefix: String,
        scope: CoroutineScope,
        filePaths: List<String>,
        targetUId: Long,
        progressChannel: Channel<Int>?
    ): Deferred<List<String>>

}
