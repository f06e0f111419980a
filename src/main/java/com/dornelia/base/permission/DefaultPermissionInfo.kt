/*
 * Default lookups from Android permission strings to Chinese text: transformPermissionName yields
 * a short display name, and permissionPurpose gives the reason shown to the user. Both are plain
 * functions held as properties, so they can be passed wherever a (String) -> String is expected.
 */
package com.dornelia.base.permission

import android.Manifest

object DefaultPermissionInfo {
    /**
     * Unlisted permissions map to an empty string; PermissionFragment throws in debug builds when
     * its name function returns empty, so each permission requested with this mapping needs a
     * branch here. The three READ_MEDIA_* permissions share the storage label.
     */
    val transformPermissionName: (String) -> String = {
        when (it) {
            Manifest.permission.ACCESS_COARSE_LOCATION -> "粗略位置"
            Manifest.permission.ACCESS_FINE_LOCATION -> "精细位置"
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS -> "额外的位置"
            Manifest.permission.READ_EXTERNAL_STORAGE -> "读取外部存储"
            Manifest.permission.RECORD_AUDIO -> "录音"
            Manifest.permission.WRITE_CONTACTS -> "写入用户联系人信息"
            Manifest.permission.READ_CONTACTS -> "取用户联系人信息"
            Manifest.permission.READ_PHONE_STATE -> "访问电话状态"
            Manifest.permission.CALL_PHONE -> "拨打电话"
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> "写入外部存储"
            Manifest.permission.CAMERA -> "相机"
            Manifest.permission.READ_MEDIA_IMAGES -> "读取外部存储"
            Manifest.permission.READ_MEDIA_VIDEO -> "读取外部存储"
            Manifest.permission.READ_MEDIA_AUDIO -> "读取外部存储"
            else -> ""
        }
    }

    /**
     * Never returns empty, since unlisted permissions get a generic fallback; PermissionFragment's
     * dialog appends identical texts once, so the three location entries yield a single sentence.
     */
    val permissionPurpose: (permission: String) -> String = {
        when (it) {
            Manifest.permission.ACCESS_COARSE_LOCATION -> "定位功能用于展示您附近好友"
            Manifest.permission.ACCESS_FINE_LOCATION -> "定位功能用于展示您附近好友"
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS -> "定位功能用于展示您附近好友"
            Manifest.permission.READ_EXTERNAL_STORAGE -> "读写功能用于保存您在使用过程中保存图片和视频文件"
            Manifest.permission.RECORD_AUDIO -> "录音功能用于发送语音和语音通话"
            Manifest.permission.WRITE_CONTACTS -> "获取联系人用于添加和获取推荐好友"
            Manifest.permission.READ_CONTACTS -> "获取联系人用于添加和获取推荐好友"
            Manifest.permission.READ_PHONE_STATE -> "访问电话状态用于生成您账号的唯一凭证，确保您账号以及其中资产的安全"
            Manifest.permission.CALL_PHONE -> "拨打电话功能用于联系好友"
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> "读写功能用于保存您在使用过程中保存图片和视频文件"
            Manifest.permission.CAMERA -> "相机功能用于拍摄和发送图片"
            Manifest.permission.READ_MEDIA_IMAGES -> "读写功能用于保存您在使用过程中保存图片和视频文件"
            Manifest.permission.READ_MEDIA_VIDEO -> "读写功能用于保存您在使用过程中保存图片和视频文件"
            Manifest.permission.READ_MEDIA_AUDIO -> "读写功能用于保存您在使用过程中保存图片和视频文件"
            else -> "为了您能正常使用APP，请给予此权限"
        }
    }
}
