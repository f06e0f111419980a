/*
 * Uploads local files to object storage through CosImpl, then exchanges the stored object paths
 * for URLs through UploadApiService. Each file upload starts at once on the IO dispatcher, turns
 * the listener callbacks into a cancellable suspension, and is limited to 60 seconds. The public
 * methods return lazy Deferreds: the URL lookup runs only when the caller awaits or starts them.
 * Progress goes from the listener into an optional channel. For lists, each file has its own
 * channel, and one collector combines them into a single percentage. Object paths are built from
 * the prefix, the logged-in user id, the target id and a time-plus-counter suffix.
 */
package com.dornelia.upload

import android.os.Looper
import com.dornelia.base.ext.global.log
import com.dornelia.base.ext.global.toastAndLogDebug
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.vm.BaseNetException
import com.dornelia.interact.login.loginUserUId
import com.dornelia.upload.api.UploadApiService
import java.io.File
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.Channel

/**
 * Target id; it is placed after the user id in every generated object path.
 */
typealias TargetUId = Long

/**
 * 上传代理类
 */
object UploadProxy : AbstractUpload() {
    /**
     * The counter is seeded from nanoTime and incremented for every path. Two suffixes made in the
     * same millisecond therefore still differ.
     */
    private val atomicValue = AtomicLong(System.nanoTime())

    /**
     * path末尾的应该是唯一的随机文件名
     * 这个函数是执行真实的上传流程
     * @return
     * 对于异步，进度条应该是处理异常，调用了await也不一定throw
     * 进度条完成了可能最后的返回值也会异常
     */
    private suspend fun uploadCosAsync(
        scope: CoroutineScope,
        filePath: String,
        cosPath: String,
        progressChannel: Channel<Int>?,
    ): Deferred<String> {
        // Started eagerly, so the transfer begins as soon as this method returns, even if the
        // returned lazy wrapper is never awaited.
        val d = scope.async(Dispatchers.IO, start = CoroutineStart.DEFAULT) {
            try {
                // 1_000 * 60 ms = 60 s for the whole transfer, including the wait for onSuccess or
                // onFail.
                withTimeout(1_000 * 60L) {
                    // suspendCoroutine不接受cancel、timeout等异常、且会在调用continuation.resumeWith前阻塞，即使withTimeout了也不会被cancel
                    suspendCancellableCoroutine<String> { continuation ->
                        "准备上传文件：${filePath},${MySessionCredentialProvider.bucketName},${cosPath}".log()
                        // The returned task is kept so the cancellation handler below can abort
                        // the transfer.
                        val task = CosImpl.uploadFile(
                            filePath = filePath, bucket = MySessionCredentialProvider.bucketName, cosPath = cosPath, resultListener = object : OnCosResultListener {
                                override fun onProgress(progress: Int) {
                                    // 这里的代码应该要保证绝对完成，否则因为时异步，在进度条通道关闭后又需要执行的话，那就会出现报异常的情况
                                    if (progressChannel != null) {
                                        // Progress is sent from a child of the timeout scope, so
                                        // pending sends are bound by the same 60 s limit and are
                                        // cancelled with it. Undispatched, each send starts before
                                        // this callback returns: in callback order, and before the
                                        // channel is closed.
                                        this@withTimeout.launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
                                            progressChannel.send(progress)
                                            // A 100 % report closes the channel here, and
                                            // onSuccess closes it again afterwards. A second close
                                            // on a Channel has no effect.
                                            if (progress == 100) {
                                                progressChannel.close()
                                            }
                                        }
                                    }
                                }

                                override fun onSuccess(bucket: String, cosPath: String) {
                                    // 进度条通道不需要重新赋值，在提前关闭时引用的还是旧的，不影响，直接改也不影响代码，都是cancel底层，可继续接受值，
                                    progressChannel?.close()
                                    continuation.resumeWith(Result.success(cosPath))
                                }

                                // A null cause is replaced with a RuntimeException, so a failure
                                // always resumes with a throwable.
                                override fun onFail(cosException: Throwable?) {
                                    progressChannel?.close()
                                    continuation.resumeWith(Result.failure(cosException ?: RuntimeException("cos无throw的未知异常")))
                                }
                            }
                        )
                        // Timeout or scope cancellation reaches here and stops the underlying
                        // task, so the transfer does not keep running after the coroutine gives
                        // up.
                        continuation.invokeOnCancellation {
                            task.cancel()
                        }
                    }
                }
            } catch (e: TimeoutCancellationException) {
                // Closing the channel ends any collector loop that is reading progress, so it does
                // not wait forever after a timeout.
                progressChannel?.close()
                "协程等待超时，请检查".toastAndLogDebug()
                // TimeoutCancellationException is a CancellationException. Rethrowing it as
                // TimeoutException makes await report a normal failure instead of a cancellation.
                throw TimeoutException("协程超时主动抛出：${e.message}")
            }
        }
        // A lazy relay over the already-running upload. Starting or awaiting it only waits for the
        // upload's result or exception.
        return scope.async(Dispatchers.IO, start = CoroutineStart.LAZY) { d.await() }
    }

    /**
     * 是否是静态文件不影响执行，因为后半段不一样
     */
    override suspend fun uploadOneFileCommonAsync(
        prefix: String,
        scope: CoroutineScope,
        targetUId: TargetUId,
        filePath: String,
        progressChannel: Channel<Int>?,
    ): Deferred<String> {
        // With prefix "img", user 7 and target 42, the path becomes "img/7-42-<millis>-<counter>".
        val uploadPath = "${prefix}/${loginUserUId}-$targetUId${newCosPathSuffix()}"
        val uploadCommon = uploadCosAsync(scope, filePath, uploadPath, progressChannel)
        return scope.async(Dispatchers.IO, start = CoroutineStart.LAZY) {
            val cosPath = uploadCommon.await()
            // One path is sent, so only element 0 of the returned list is used as the URL.
            val resp = UploadApiService.getCosUrlList(listOf(cosPath))
            if (resp.code == 200) {
                if (resp.data != null && resp.data!!.isNotEmpty()) {
                    resp.data!![0].apply {
                        "单个上传完成：${filePath},${this}".log()
                    }
                } else {
                    // A 200 response with null or empty data is still a failure, reported with the
                    // fixed code -998.
                    throw BaseNetException(0, -998, "无数据")
                }
            } else {
                throw BaseNetException(resp.code, msg = resp.realMessage)
            }
        }
    }


    /**
     * 上传数据信息
     */
    override suspend fun uploadListFileCommonAsync(
        prefix: String,
        scope: CoroutineScope,
        filePaths: List<String>,
        targetUId: Long,
        progressChannel: Channel<Int>?,
    ): Deferred<List<String>> {
        if (filePaths.isEmpty()) {
            // An empty input makes no upload and no request; the result is an already-completed
            // empty list.
            return CompletableDeferred(listOf())
        }
        val uploadCommon = if (progressChannel != null) {
            // 合并进度条
            val deferList = filePaths.map { filePath ->
                "${prefix}/${loginUserUId}-$targetUId${newCosPathSuffix()}".let {
                    // 给每个值都绑定一个进度条，方便1对1取出进度条中收集的值
                    val tempProgressChannel = Channel<Int>()
                    uploadCosAsync(scope, filePath, it, tempProgressChannel) to tempProgressChannel
                }
            }
            // 总的进度条收集每个值的进度信息，然后计算再传递给对应的进度条
            scope.launch(Dispatchers.IO) {
                // Index i holds the latest percent of file i. Each index is written only by its
                // own collector.
                val totalProgressList = IntArray(deferList.size) { 0 }
                // Example: 3 files at 100, 50 and 0 give 150 * 100 / 300 = 50 %.
                val maxProgress = deferList.size * 100
                val list = deferList.map { it.second }.mapIndexed { index, pc ->
                    async(Dispatchers.IO) {
                        for (progress in pc) {
                            totalProgressList[index] = progress // 数据回传
                            // 普通计数是没有线程安全性的，一般来说也够用，最大值肯定是正确的
                            progressChannel.send(totalProgressList.sum() * 100 / maxProgress)
                        }
                    }
                }
                // Each collector loop ends when its per-file channel closes. The combined channel
                // closes only after every file has closed its channel.
                list.awaitAll()
                progressChannel.close()
            }
            // Keeps the order of filePaths, so the URLs line up with the inputs.
            val output = deferList.map { it.first }
            output
        } else {
            // Same path scheme without progress reporting. A separate suffix is generated for each
            // file.
            filePaths.map {
                val suffix = "${loginUserUId}-$targetUId${newCosPathSuffix()}"
                val uploadPath = "${prefix}/$suffix"
                uploadCosAsync(scope, it, uploadPath, null)
            }
        }
        return scope.async(Dispatchers.IO, start = CoroutineStart.LAZY) {
            // awaitAll fails as soon as any upload fails, and then no URL request is sent.
            uploadCommon.awaitAll().run {
                val resp = UploadApiService.getCosUrlList(this)
                if (resp.code == 200) {
                    if (resp.data != null && resp.data!!.isNotEmpty()) {
                        // Only debug builds check that the URL count matches the file count;
                        // release builds return whatever list arrives.
                        if (AppUtil.instance.isDebug && resp.data!!.size != filePaths.size) {
                            throw IllegalArgumentException("上传数据出现不一致")
                        }
                        resp.data!!.apply {
                            "集合上传完成：${filePaths},${this}".log()
                        }
                    } else {
                        throw BaseNetException(0, -998, "无数据")
                    }
                } else {
                    throw BaseNetException(resp.code, msg = resp.realMessage)
                }
            }
        }
    }

    /**
     * 仅调试模式下把raw资源写入缓存目录后上传，不需要进度条；非调试模式直接返回空字符串
     * 在主线程调用时切到IO线程执行
     */
    override suspend fun debugUploadStaticImgByRes(scope: CoroutineScope, rawResId: Int, name: String) = if (AppUtil.instance.isDebug) {
        "static/$name${newCosPathSuffix()}".let {
            // On the main thread, the resource copy and the upload are moved to IO. On any other
            // thread the same steps run in the caller's context.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                withContext(Dispatchers.IO) {
                    val sm = AppUtil.instance.context.resources.openRawResource(rawResId)
                    // The cache file is named only by name, so repeated calls with the same name
                    // overwrite it. The object path still gets a unique suffix.
                    val f = File(AppUtil.instance.context.cacheDir, name)
                    f.writeBytes(sm.readBytes())
                    val deferred = uploadCosAsync(scope, f.absolutePath, it, null)
                    // Awaited immediately, so this method suspends until both the upload and the
                    // URL lookup finish.
                    val resp = UploadApiService.getCosUrlList(listOf(deferred.await()))
                    if (resp.code == 200) {
                        if (resp.data != null && resp.data!!.isNotEmpty()) {
                            resp.data!![0].apply {
                                "单个上传完成：${rawResId},${name},${this}".log()
                            }
                        } else {
                            throw BaseNetException(0, -998, "无数据")
                        }
                    } else {
                        throw BaseNetException(resp.code, msg = resp.realMessage)
                    }
                }
            } else {
                    val sm = AppUtil.instance.context.resources.openRawResource(rawResId)
                    val f = File(AppUtil.instance.context.cacheDir, name)
                    f.writeBytes(sm.readBytes())
                    val deferred = uploadCosAsync(scope, f.absolutePath, it, null)
                    val resp = UploadApiService.getCosUrlList(listOf(deferred.await()))
                    if (resp.code == 200) {
                        if (resp.data != null && resp.data!!.isNotEmpty()) {
                            resp.data!![0].apply {
                                "单个上传完成：${rawResId},${name},${this}".log()
                            }
                        } else {
                            throw BaseNetException(0, -998, "无数据")
                        }
                    } else {
                        throw BaseNetException(resp.code, msg = resp.realMessage)
                    }
            }
        }
    } else ""

    /**
     * Produces "-<millis>-<counter>", which is appended after the target id in every object path.
     */
    private fun newCosPathSuffix() = "-${System.currentTimeMillis()}-${atomicValue.incrementAndGet()}"
}
