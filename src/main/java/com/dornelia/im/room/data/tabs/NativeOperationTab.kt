package com.dornelia.im.room.data.tabs

import androidx.room.Entity

/**
 * 本地操作记录（删除、未读标记）
 */
@Entity(tableName = "native_operation", primaryKeys = ["loginUId", "targetUId"])
data class NativeOperationTab(
    val loginUId: Long,//登录用户id
    val targetUId: Long,           //联系人用户id
    val deleteState: Short = 0,    //删除状态
    val readState: Short = 0,      //阅读状态 （未读、已读）
    val nativeCreateTime: Long = System.currentTimeMillis(), //添加操作记录时间
)
