package com.dornelia.im.chat.detail.bottom.pictures

import com.dornelia.base.bean.ISelectedListBean

/**
 * 媒体文件
 * @param path 文件在磁盘上的真实路径
 * @param mime 文件后缀名
 * @param folderId 文件所在的文件夹ID
 * @param folderName 文件所在的文件夹名
 * @param duration 时长
 * @param dateToken 系统记录的该文件创建的时间戳
 * @param imageId 媒体文件ID
 * @param isImageFile 判断媒体文件是视频还是图片
 */
data class MediaFile(
    var path: String, //文件在磁盘上的真实路径
    var mime: String,
    var folderId: Int?,
    var folderName: String?,
    var duration: Long,
    var dateToken: Long,
    var imageId: Long,
    var isImageFile: Boolean
) : ISelectedListBean {
    /**
     * Kept out of the constructor, so equals, hashCode and copy ignore selection state.
     */
    override var isSelected: Boolean = false
}
