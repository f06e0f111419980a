/*
 * Version-check response: an update flag to match against the companion constants, plus the new
 * version's title, message, URL, number and size, all defaulted when absent.
 */
package com.dornelia.script.kts.version.bean.resp

data class VersionResp(
    val appVersionsInfoDO: VersionInfoResp = VersionInfoResp(),
    val flag: Int = 0
) {
    data class VersionInfoResp(
        val title: String = "",
        val versionMsg: String = "",
        val versionUrl: String = "",
        val versionNum: String = "",
        val size: Long = 0,
    )

    companion object {
        const val UPDATE_FLAG_NO = 0
        const val UPDATE_FLAG_DEF_UPDATE = 1
        const val UPDATE_FLAG_FORCE_UPDATE = 2
    }
}
