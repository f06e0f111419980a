/*
 * Asks the server whether a newer app version exists and, if so, shows an update dialog over a
 * transparent activity. The request sends the current version name and the last time the dialog
 * was shown, kept in preferences; a forced check sends -1 instead. That time is saved just before
 * the dialog is built. A non-200 code or a null payload throws BaseNetException inside the
 * netLaunch block, and the no-update flag ends the check quietly unless it was forced.
 */
package com.dornelia.script.kts.version.vm

import com.dornelia.base.ext.global.getAppVersionName
import com.dornelia.base.ext.global.toast
import com.dornelia.base.sp.SpLong
import com.dornelia.base.ui.GlobalActivityUtil
import com.dornelia.base.vm.BaseNetException
import com.dornelia.base.vm.createDefLoadingFun
import com.dornelia.base.vm.netLaunch
import com.dornelia.script.kts.api.AppKtApiService
import com.dornelia.script.kts.version.VersionUpdateDialog
import com.dornelia.script.kts.version.bean.resp.VersionResp
import kotlinx.coroutines.MainScope

object VersionUpdateSingleVM {

    /**
     * A getter, so each access creates a new SpLong over the same key.
     */
    private val lastShowTimeSp: SpLong get() = SpLong("app.lastShowTimeSp")

    fun loadVersion(forceShow: Boolean) {
        MainScope().netLaunch("版本更新", createDefLoadingFun()) {
            val resp = AppKtApiService.queryAppVersion(
                getAppVersionName(),
                if (forceShow) -1L else lastShowTimeSp.spValue
            )
            if (resp.code == 200) {
                if (resp.data == null) {
                    throw BaseNetException(0, -998, "无数据")
                }
                if (resp.data!!.flag == VersionResp.UPDATE_FLAG_NO) {
                    if (forceShow) {
                        toast("已经是最新版")
                    }
                    return@netLaunch
                }
                GlobalActivityUtil.doOnTransparentActivityVisible { transActivity ->
                    lastShowTimeSp.spValue = System.currentTimeMillis()
                    VersionUpdateDialog(
                        transActivity,
                        resp.data!!.flag,
                        resp.data!!.appVersionsInfoDO
                    ).apply {
                        // Closing the dialog also finishes the transparent host activity.
                        this.setOnDismissListener {
                            transActivity.finish()
                        }
                    }.show()
                }
            } else {
                throw BaseNetException(resp.code, msg = resp.realMessage)
            }
        }
    }

}
