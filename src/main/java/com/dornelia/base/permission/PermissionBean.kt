/*
 * One permission's result: raw name, display name, grant flag and rationale flag.
 */
package com.dornelia.base.permission

data class PermissionBean(
    val name: String,
    val permissionName: String,
    val accept: Boolean = false,
    val shouldShowRequest: Boolean = false,
)
