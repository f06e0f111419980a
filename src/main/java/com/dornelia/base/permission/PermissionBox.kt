/*
 * Builder for one permission request. Permissions from both setters go into one ordered list
 * without duplicates, and setMajorPermission also marks them for the permanent-rejection path.
 * startRequest copies the lists into a PermissionRequestData, so later builder calls don't change
 * a request already sent. The fragment manager comes from ui.currentFragmentManager, which is the
 * child manager for a wrapped Fragment and the support manager for a wrapped Activity.
 */
package com.dornelia.base.permission

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.dornelia.base.ui.IUIContext

/**
 * 权限请求
 *
 * Collects the permissions and callbacks, then startRequest hands them to the PermissionFragment
 * of the ui's current fragment manager.
 */
class PermissionBox(private val ui: IUIContext) {
    companion object {
        fun with(ui: IUIContext): PermissionBox {
            return PermissionBox(ui)
        }

        /**
         * Any result other than PERMISSION_GRANTED counts as not granted.
         */
        fun isGranted(activity: Activity, permission: String): Boolean {
            return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * 返回未授权的权限，全部已授权时为空
         */
        fun checkAll(activity: Activity, vararg permissions: String): List<String> {
            // Example: with the camera granted and the microphone not, checkAll(activity, camera,
            // microphone) returns only the microphone permission, keeping argument order.
            return permissions.filter { !isGranted(activity, it) }
        }
    }

    /**
     * Every permission to request, in first-added order; both setters add to it through
     * addPermissions.
     */
    private val permissions = mutableListOf<String>()
    /**
     * The subset of permissions whose permanent rejection goes to permanentlyReject.
     */
    private val majorPermission = mutableListOf<String>()
    private var leastOneReject: ((List<PermissionBean>, List<PermissionBean>) -> Unit)? = null
    private var permanentlyReject: ((List<PermissionBean>, List<PermissionBean>, List<PermissionBean>) -> Unit)? = null

    fun setRequestPermission(vararg permissions: String): PermissionBox {
        addPermissions(permissions)
        return this
    }

    /**
     * 主要权限，不再弹出授权框时交给permanentlyReject处理
     */
    fun setMajorPermission(
        vararg permissions: String,
        permanentlyReject: ((List<PermissionBean>, List<PermissionBean>, List<PermissionBean>) -> Unit)? = null
    ): PermissionBox {
        addPermissions(permissions)
        // permissions here is the vararg parameter, which shadows the field; addPermissions has
        // already written it into the field.
        permissions.forEach {
            if (!majorPermission.contains(it)) {
                majorPermission.add(it)
            }
        }
        // Each call replaces the callback, and a call without one sets it back to null.
        this.permanentlyReject = permanentlyReject
        return this
    }

    @JvmName("setMajorPermissionArray")
    fun setMajorPermission(
        permissions: Array<String>,
        permanentlyReject: ((List<PermissionBean>, List<PermissionBean>, List<PermissionBean>) -> Unit)?
    ): PermissionBox {
        return setMajorPermission(*permissions, permanentlyReject = permanentlyReject)
    }

    fun setlLeastOneReject(leastOneReject: (List<PermissionBean>, List<PermissionBean>) -> Unit): PermissionBox {
        this.leastOneReject = leastOneReject
        return this
    }

    /**
     * 默认永久拒绝处理：弹窗引导去设置页开启，之后仍按拒绝回调leastOneReject
     */
    fun defaultPermanentlyReject(): (List<PermissionBean>, List<PermissionBean>, List<PermissionBean>) -> Unit {
        // leastOneReject is read when this callback runs, so setlLeastOneReject may be called
        // before or after this.
        return { permanentlyRejectList, acceptList, rejectList ->
            ui.activity?.let { activity ->
                val names = permanentlyRejectList.map { it.permissionName }.distinct().joinToString("、")
                AlertDialog.Builder(activity)
                    .setTitle("权限申请")
                    .setMessage("${names}权限已被拒绝，请到设置中开启")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去设置") { _, _ ->
                        activity.startActivity(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .setData(Uri.fromParts("package", activity.packageName, null))
                        )
                    }
                    .show()
            }
            // Runs whether or not the dialog was shown, with the permanently rejected beans
            // appended to the rejected ones.
            leastOneReject?.invoke(acceptList, rejectList + permanentlyRejectList)
        }
    }

    fun startRequest(allGranted: () -> Unit) {
        val fragmentManager = ui.currentFragmentManager
        // One PermissionFragment per fragment manager; it runs one request at a time.
        val fragment = fragmentManager.findFragmentByTag(PermissionFragment.TAG) as? PermissionFragment
            ?: PermissionFragment().also {
                // Attaching synchronously puts the fragment in place before easyRequestPermissions
                // runs, and the commit does not throw after the state has been saved.
                fragmentManager.beginTransaction()
                    .add(it, PermissionFragment.TAG)
                    .commitNowAllowingStateLoss()
            }
        // The lists are copied here, so later builder calls don't change this request.
        fragment.easyRequestPermissions(
            PermissionRequestData(
                permissions = permissions.toList(),
                majorPermission = majorPermission.toList(),
                allGranted = allGranted,
                leastOneReject = leastOneReject,
                permanentlyReject = permanentlyReject,
            )
        )
    }

    /**
     * Skips permissions that are already present and keeps the first-added order.
     */
    private fun addPermissions(permissions: Array<out String>) {
        permissions.forEach {
            if (!this.permissions.contains(it)) {
                this.permissions.add(it)
            }
        }
    }
}
