/*
 * Holds temporary upload credentials, bucket name and lifetime; missing fields default to empty or
 * zero.
 */
package com.dornelia.upload.data.resp

data class CosConfigResp(
    val tmpSecretId: String = "",
    val tmpSecretKey: String = "",
    val sessionToken: String = "",
    val bucketName: String = "",
    val durationSeconds: Long = 0L
)
