/*
 * Wraps UploadProxy with an in-memory map from local file path to returned URL, so a path that was
 * uploaded before is answered without delegating. On a hit, a coroutine sends 100 to the progress
 * channel and closes it, and an already-completed Deferred is returned. On a miss, the delegate's
 * Deferred is awaited inside a lazy async that stores the result in the map before returning it.
 */
package com.dornelia.upload

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * 上传缓存代理
 */
object CachedUploadProxy : AbstractUpload() {
    private val delegate = UploadProxy
    /**
     * Shared across all calls and coroutines; keys are local file paths and values are the URLs
     * the delegate returned.
     */
    internal val cacheMap = ConcurrentHashMap<String, String>()

    override suspend fun uploadOneFileCommonAsync(
        prefix: String, scope: CoroutineScope, targetUId: Long, filePath: String, progressChannel: Channel<Int>?
    ): Deferred<String> {
        val cache = cacheMap[filePath]
        if (cache != null) {
            scope.launch(Dispatchers.IO) {
                progressChannel?.send(100)
                progressChannel?.close()
            }
            return CompletableDeferred(cache)
        }
        val deferred = delegate.uploadOneFileCommonAsync(prefix, scope, targetUId, filePath, progressChannel)
        // Because the start is LAZY, the map is written only once the caller awaits or starts this
        // Deferred.
        return scope.async(Dispatchers.IO, start = CoroutineStart.LAZY) {
            val urlPath = deferred.await()
            cacheMap[filePath] = urlPath
            urlPath
        }
    }

    override suspend fun uploadListFileCommonAsync(
        prefix: String,
        scope: CoroutineScope,
        filePaths: List<String>,
        targetUId: Long,
        progressChannel: Channel<Int>?
    ): Deferred<List<String>> {
        val cacheUrlPaths = mutableListOf<String>()  //已是url或已缓存
        val originList = mutableListOf<String>()  //需要上传
        filePaths.forEach {
            when {
                // Entries starting with "http" are passed through unchanged. They are not keys in
                // cacheMap, so `cacheMap[it] ?: it` returns them as they are.
                it.startsWith("http") -> {
                    cacheUrlPaths.add(it)
                }
                cacheMap.containsKey(it) -> {
                    cacheUrlPaths.add(it)
                }
                else -> {
                    originList.add(it)
                }
            }
        }
        if (originList.isEmpty()) {
            scope.launch(Dispatchers.IO) {
                progressChannel?.send(100)
                progressChannel?.close()
            }
            // Every input landed in cacheUrlPaths, so this keeps the caller's order.
            return CompletableDeferred(cacheUrlPaths.map { cacheMap[it] ?: it })
        }
        val deferred = delegate.uploadListFileCommonAsync(prefix, scope, originList, targetUId, progressChannel)
        return scope.async(Dispatchers.IO, start = CoroutineStart.LAZY) {
            // The delegate's result is paired with originList by index, so the delegate must
            // return the list in the same order it received it.
            deferred.await().forEachIndexed { index, s ->
                cacheMap[originList[index]] = s
            }
            // Mapping over the full filePaths keeps the caller's order. For example, [a, b] with a
            // cached as U1 and b uploaded as U2 gives [U1, U2].
            filePaths.map { cacheMap[it] ?: it }
        }
    }

    @Throws(IOException::class)
    override suspend fun debugUploadStaticImgByRes(scope: CoroutineScope, rawResId: Int, name: String): String {
        // Forwarded as is; the result is not cached.
        return delegate.debugUploadStaticImgByRes(scope, rawResId, name)
    }
}
