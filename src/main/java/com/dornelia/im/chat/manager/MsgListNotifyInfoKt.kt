@file:JvmName("MsgListNotifyInfoKt")

package com.dornelia.im.chat.manager

/**
 * Merges pending notifications. A force notification wins over everything else;
 * otherwise only the newest update and delete per target user are kept, and when
 * both exist for the same target the one with the later send time is kept
 * (a delete wins on equal send time).
 */
fun List<MsgListNotifyInfo>.mergeAll(onMultiCall: (List<MsgListNotifyInfo>) -> Unit) {
    // Any force entry replaces the whole batch, even if it is not first.
    forEach { info -> if (info == MsgListForceInfo) return onMultiCall(listOf(info)) }
    when (size) {
        0 -> return
        1 -> return onMultiCall(this)
    }

    // The update created last is kept for each target.
    var updateInfos: List<MsgListCommonDatInfo> = filterIsInstance<MsgListUpdateInfo>()
        .groupBy { it.targetUId }
        .map { entry ->
        entry.value.asReversed().maxBy { it.eventCreateTime }
    }
    var deleteInfos: List<MsgListCommonDatInfo> = filterIsInstance<MsgListDeleteInfo>()
        .groupBy { it.targetUId }
        .map { entry ->
        entry.value.asReversed().maxBy { it.eventCreateTime }
    }

    if (updateInfos.isNotEmpty() && deleteInfos.isNotEmpty()) {
        // Each target has at most one update and one delete here. If both have send time 5, the
        // delete is kept; an update at 6 beats a delete at 5.
        val commonDatInfos = updateInfos.plus(deleteInfos)
            .groupBy { it.targetUId }
            .map {
                it.value.maxWith { a, b ->
                    if (a.lastSendTime > b.lastSendTime) return@maxWith 1
                    if (a.lastSendTime < b.lastSendTime) return@maxWith -1
                    if (a is MsgListDeleteInfo) 1 else -1
                }
            }

        updateInfos = commonDatInfos.filterIsInstance<MsgListUpdateInfo>()
        deleteInfos = commonDatInfos.filterIsInstance<MsgListDeleteInfo>()
    }
    // Updates are always delivered before deletes, and an empty list is never delivered.
    if (updateInfos.isNotEmpty()) {
        onMultiCall(updateInfos)
    }
    if (deleteInfos.isNotEmpty()) {
        onMultiCall(deleteInfos)
    }
}
