/*
 * Collapses a batch of queued detail events into as few onMultiCall callbacks as possible. A force
 * refresh anywhere in the batch wins outright, and a single event is passed through as-is.
 * Otherwise deletes are deduplicated per msgId, and update items are flattened and deduplicated
 * per msgId by newest event time. Updates aimed at a replaced or deleted id are dropped, and
 * updates for a replacement's new id fold into that replace. Up to three callbacks follow in a
 * fixed order: updates, then replaces, then deletes.
 */
@file:JvmName("MsgDetailNotifyInfoKt")

package com.dornelia.im.chat.manager

import com.dornelia.im.chat.home.data.resp.AbsMsgInfoResp

fun List<MsgDetailNotifyInfo>.mergeAll(onMultiCall: (List<MsgDetailNotifyInfo>) -> Unit) {
    // The check works by identity against the singleton object, so every other event in the batch
    // is dropped.
    if (any { it == MsgDetailForceRefreshInfo }) {
        // 优先处理强制刷新
        onMultiCall(listOf(MsgDetailForceRefreshInfo))
        return
    }

    when (size) {
        0 -> {}
        // A lone event skips all deduplication, so an update list with repeated msgIds goes out
        // unchanged.
        1 -> onMultiCall(this)
        else -> {
            // 1. 处理删除（按msgId分组取最新）
            val deleteInfos =
                filterIsInstance<MsgDetailDeleteInfo>()
                    .groupBy { it.msgId }  // 按msgId分组
                    .map { (_, list) ->
                        list.maxBy { it.eventCreateTime }  // 组内取最新
                    }

            // 2. 处理替换
            val replaceInfos = filterIsInstance<MsgDetailReplaceInfo>().toMutableList()

            // 3. 处理更新（跳过被删除和替换的id）
            val updateInfos = filterIsInstance<MsgDetailUpdateInfo>()
                .flatMap { update -> update.list.map { update to it } }  // 展开所有数据项
                .groupBy { (_, resp) -> resp.msgId }  // 按msgId分组
                .map { (_, items) ->
                    items.maxBy { (update, _) -> update.eventCreateTime }  // 组内取最新
                }
                .map { (_, resp) -> resp }

            // 根据删除和替换结果处理更新
            val updatedResp = mutableListOf<AbsMsgInfoResp>()
            updateInfos.forEach { resp ->
                val isReplaced = replaceInfos.any { it.oldMsgId == resp.msgId }
                val isDeleted = deleteInfos.any { it.msgId == resp.msgId }

                when {
                    isReplaced -> return@forEach  // ✅ 正常：被替换的项不需要更新
                    isDeleted -> return@forEach  // ✅ 正常：被删除的项不需要更新
                    else -> {
                        // 更新被替换项的新数据
                        val replaceIndex = replaceInfos.indexOfFirst { it.newData.msgId == resp.msgId }
                        if (replaceIndex >= 0) {
                            // 找到对应的替换项，更新它的 newData
                            val oldReplace = replaceInfos[replaceIndex]
                            // Only a newer sendTime wins: a replace whose newData has sendTime 100
                            // takes an update at 120 and also emits it, while an update at 90 is
                            // dropped entirely.
                            if (oldReplace.newData.sendTime < resp.sendTime) {  // 只保留更新的
                                replaceInfos[replaceIndex] = oldReplace.copy(newData = resp)
                                updatedResp.add(resp)  // 同时加入 updatedResp
                            }
                        }
                        else {
                            // 普通的独立更新，添加到 updatedResp
                            updatedResp.add(resp)
                        }
                    }
                }
            }

            // 4. 最终输出（都需要调用 onMultiCall）
            if (updatedResp.isNotEmpty()) {
                // The listener sees merged updates first, then the replaces, then the deletes.
                onMultiCall(listOf(MsgDetailUpdateInfo(updatedResp)))  // ✅ 统一调用
            }

            if (replaceInfos.isNotEmpty()) {
                onMultiCall(replaceInfos)  // ✅ 统一调用
            }

            if (deleteInfos.isNotEmpty()) {
                onMultiCall(deleteInfos)  // ✅ 统一调用
            }
        }
    }
}
