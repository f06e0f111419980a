/*
 * Runs a runtime-permission request from a fragment and reports the outcome through the callbacks
 * in a PermissionRequestData. easyRequestPermissions stores the request and, if the fragment is
 * already created, shows the optional purpose dialog and launches the system prompt; otherwise
 * onCreate does both. The launcher callback clears the stored request, sorts every permission into
 * accepted, rejected or permanently rejected lists, and invokes at most one of allGranted,
 * permanentlyReject or leastOneReject. Only one request may be pending at a time.
 */
package com.dornelia.base.permission

import android.os.Bundle
import android.view.Gravity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.dornelia.base.ext.global.toastAndLogDebug
import com.dornelia.base.ext.obs.doOnDestroyed
import com.dornelia.base.utils.AppUtil

class PermissionFragment : Fragment() {
    companion object {
        val TAG: String = PermissionFragment::class.java.name
    }

    /**
     * Non-null while a request is pending; it blocks overlapping requests and is cleared before
     * the result callbacks run.
     */
    private var permissionRequestData: PermissionRequestData? = null
    private var purposeDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its pending request and launcher, across a configuration
        // change.
        retainInstance = true
        // Handles a request that was stored before the fragment reached onCreate.
        permissionRequestData?.let {
            showPurposeDialog(it)
            startPermissionResult.launch(it.permissions.toTypedArray())
        }
    }

    fun easyRequestPermissions(requestData: PermissionRequestData) {
        if (permissionRequestData != null) {
            // A request made while another is pending gets leastOneReject with two empty lists and
            // is dropped rather than queued.
            requestData.leastOneReject?.invoke(emptyList(), emptyList())
            "测试环境提示：连续多次请求了权限，旧：${permissionRequestData?.permissions}，新：${requestData.permissions}（已忽略）".toastAndLogDebug()
            return
        }
        permissionRequestData = requestData
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            showPurposeDialog(requestData)
            startPermissionResult.launch(requestData.permissions.toTypedArray())
        }
    }

    /**
     * Registered in a property initializer because AndroidX requires registration before the
     * fragment is created.
     */
    private val startPermissionResult: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            purposeDialog?.dismiss()
            permissionRequestData?.let { requestData ->
                permissionRequestData = null

                val permanentlyRejectList = mutableListOf<PermissionBean>()
                val rejectList = mutableListOf<PermissionBean>()
                val acceptList = mutableListOf<PermissionBean>()
                var allGranted = true

                requestData.permissions.forEach { permission ->
                    val permissionName: String =
                        requestData.transformPermissionName(permission).also { permissionName ->
                            if (AppUtil.instance.isDebug && permissionName.isEmpty()) {
                                throw IllegalArgumentException("未配置${permission}提示名称", null)
                            }
                        }
                    // it maps each permission to its grant result; a missing entry counts as not
                    // granted.
                    val permissionBean: PermissionBean = if (it[permission] == true) {
                        PermissionBean(permission, permissionName, accept = true)
                    } else {
                        PermissionBean(permission, permissionName, shouldShowRequest = shouldShowRequestPermissionRationale(permission))
                    }
                    requestData.eachResult?.invoke(permissionBean)

                    if (permissionBean.accept) {
                        acceptList.add(permissionBean)
                    } else {
                        allGranted = false
                        // 不会再弹出授权框的主要权限视为永久拒绝
                        if (!permissionBean.shouldShowRequest && requestData.permanentlyReject != null && requestData.majorPermission.contains(permissionBean.name)) {
                            permanentlyRejectList.add(permissionBean)
                        } else {
                            rejectList.add(permissionBean)
                        }
                    }
                }

                when {
                    allGranted -> {
                        requestData.allGranted?.invoke()
                    }
                    permanentlyRejectList.isNotEmpty() -> {
                        requestData.permanentlyReject?.invoke(
                            permanentlyRejectList,
                            acceptList,
                            rejectList
                        )
                    }
                    else -> {
                        requestData.leastOneReject?.invoke(acceptList, rejectList)
                    }
                }
            }
        }

    /**
     * 打开权限用途说明弹窗
     */
    private fun showPurposeDialog(permissionRequestData: PermissionRequestData) {
        if (!permissionRequestData.isShowPurpose) {
            return
        }
        val purposeBuilder = StringBuilder()
        permissionRequestData.permissions.forEach {
            val purpose = permissionRequestData.permissionPurpose(it)
            // Skips empty texts and texts already in the builder, so permissions sharing a purpose
            // add it once.
            if (purpose.isNotEmpty() && !purposeBuilder.contains(purpose)) {
                purposeBuilder.append(purpose)
                purposeBuilder.append("。")
            }
        }
        // No dialog is shown when none of the permissions has a purpose text.
        if (purposeBuilder.isEmpty()) {
            return
        }
        val alertDialog = AlertDialog.Builder(requireContext())
            .setTitle("权限使用说明")
            .setMessage(purposeBuilder)
            .create()
        val params = alertDialog.window?.attributes
        params?.gravity = Gravity.TOP
        purposeDialog = alertDialog
        // 页面销毁时关闭弹窗: the activity's lifecycle, as this retained fragment outlives a
        // configuration change
        requireActivity().lifecycle.doOnDestroyed {
            purposeDialog?.dismiss()
        }
        // The dialog closes when the result arrives or when the activity is destroyed.
        purposeDialog?.show()
    }
}
