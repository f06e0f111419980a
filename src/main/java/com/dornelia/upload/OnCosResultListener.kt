/*
 * Callbacks that CosImpl.uploadFile uses to report progress percent, success and failure.
 */
package com.dornelia.upload

interface OnCosResultListener {
    fun onSuccess(bucket: String, cosPath: String)
    fun onFail(e: Throwable?)
    fun onProgress(progress: Int)
}
