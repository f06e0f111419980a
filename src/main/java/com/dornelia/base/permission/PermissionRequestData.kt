package com.dornelia.base.permission

/**
 * One permission request handed to PermissionFragment. Only permissions listed in majorPermission
 * can end up in the permanentlyReject list.
 */
data class PermissionRequestData(
    val permissions: List<String>,
    val majorPermission: List<String> = emptyList(),
    val allGranted: (() -> Unit)? = null,
    val leastOneReject: ((accept: List<PermissionBean>, reject: List<PermissionBean>) -> Unit)? = null,
    val permanentlyReject: ((permanentlyReject: List<PermissionBean>, accept: List<PermissionBean>, reject: List<PermissionBean>) -> Unit)? = null,
    val eachResult: ((PermissionBean) -> Unit)? = null,
    val isShowPurpose: Boolean = true,
    val permissionPurpose: (permission: String) -> String = DefaultPermissionInfo.permissionPurpose,
    val transformPermissionName: (String) -> String = DefaultPermissionInfo.transformPermissionName,
)
