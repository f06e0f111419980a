/*
 * Applies a batch of message-detail change events (force refresh, delete, replace, update) to a
 * chat list adapter, keeping rows ordered by send time and adding time rows. convertMsgs is the
 * only entry point. A force refresh short-circuits everything to a callback, a lone event is
 * applied directly, and a larger batch is first deduplicated and merged, then applied as updates,
 * replacements and deletes in that order. Positions for new or moved rows come from
 * searchIndexWithAdapter, a binary search that relies on adapter.list staying sorted by sendTime
 * and then by descending msgId. After rows are appended, addTimeItem fills in time rows and the UI
 * helper either scrolls to the end or refreshes the unread count.
 */
package com.dornelia.im.chat.detail

import com.common.script.utils.ChatDetailUiAdapterHelper
import com.dornelia.base.adapter.interfaces.IListAdapter
import com.dornelia.im.chat.detail.data.chat.AbsChatMessageBean
import com.dornelia.im.chat.home.data.resp.AbsMsgInfoResp
import com.dornelia.im.chat.manager.MsgDetailDeleteInfo
import com.dornelia.im.chat.manager.MsgDetailForceRefreshInfo
import com.dornelia.im.chat.manager.MsgDetailNotifyInfo
import com.dornelia.im.chat.manager.MsgDetailReplaceInfo
import com.dornelia.im.chat.manager.MsgDetailUpdateInfo

/**
 * Holds no state of its own: every call reads and mutates adapter.list through the adapter's
 * notify methods, so each index computed here is valid only until the next notify call.
 */
class DetailMsgConvertHelper<T : AbsChatMessageBean<*>>(
    private val uiAdapterHelper: ChatDetailUiAdapterHelper,
    private val adapter: IListAdapter<T>,
) {
    fun convertMsgs(
        infos: List<MsgDetailNotifyInfo>,
        onForceCall: () -> Unit,
    ) {
        // Read before any change is made, so the later scroll-or-unread decision reflects the list
        // position before this batch.
        val canUpScroll = uiAdapterHelper.canUpScroll()
        // Only the one-event path can see true here, so in the batch branch the scrollToLast calls
        // never run and batches always refresh the unread count instead.
        val isSingle = infos.size == 1
        for (info in infos) {
            // A single force refresh anywhere in the batch discards every other event in it.
            if (info == MsgDetailForceRefreshInfo) {
                onForceCall.invoke()
                return
            }
        }
        when (infos.size) {
            0 -> return
            1 -> {
                when (val info = infos.getOrNull(0)) {
                    is MsgDetailDeleteInfo -> {
                        val removeIndex =
                            adapter.list.indexOfLast { it.msgId == info.msgId }
                        // indexOfLast means that when several rows share a msgId, only the last of
                        // them is removed.
                        if (removeIndex >= 0) adapter.notifyListItemRemoved(removeIndex, true)
                    }

                    is MsgDetailReplaceInfo -> {
                        val removeIndex =
                            adapter.list.indexOfLast { it.msgId == info.oldMsgId }
                        if (removeIndex == adapter.list.size) {
                            adapter.notifyListItemChanged(
                                info.newData.toTypeBean() as T,
                                removeIndex
                            )
                        } else {
                            // The old row is removed if present, then newData goes to
                            // notifyListItemLastInserted without any binary search for its
                            // sendTime position.
                            if (removeIndex >= 0) adapter.notifyListItemRemoved(removeIndex, true)
                            adapter.notifyListItemLastInserted(info.newData.toTypeBean() as T)
                        }
                    }

                    is MsgDetailUpdateInfo -> {
                        val updateData = info.list
                        // The incremental path costs a linear indexOfLast per message; for
                        // example, 2,000 rows times 500 updates gives 1,000,000, which is not
                        // below the limit, so the list is rebuilt instead.
                        if ((adapter.list.size * updateData.size) < 1000000) {
                            val addList = mutableListOf<AbsMsgInfoResp>()
                            // Sorting by sendTime first means each message's search already sees
                            // the earlier messages of this batch in place.
                            updateData
                                .sortedBy { it.sendTime }
                                .forEach { newMsg ->
                                    val index =
                                        adapter.list.indexOfLast { it.msgId == newMsg.msgId }
                                    val targetIndex =
                                        searchIndexWithAdapter(adapter, newMsg).let { if (it >= 0) it else -it - 1 }
                                    var shouldAdd = false
                                    if (index >= 0) {
                                        //已经存在，更新
                                        adapter.notifyListItemChanged(
                                            newMsg.toTypeBean() as T,
                                            index,
                                        )
                                        // The row is replaced in place first and then moved, since
                                        // a changed sendTime can give it a new sorted position.
                                        if (targetIndex != index) {
                                            adapter.notifyListItemMoved(
                                                index,
                                                targetIndex,
                                                true,
                                            )
                                        }
                                    } else {
                                        // Messages landing at or past the end are queued and
                                        // appended together after the loop instead of being
                                        // inserted one at a time.
                                        if (targetIndex >= adapter.list.size) {
                                            shouldAdd = true
                                        } else {
                                            adapter.notifyListItemInserted(
                                                newMsg.toTypeBean() as T,
                                                targetIndex,
                                            )
                                        }
                                    }
                                    if (shouldAdd) {
                                        addList.add(newMsg)
                                    }
                                }
                            if (addList.isNotEmpty()) {
                                // Captured before the range insert, so it records whether the list
                                // had items before the append.
                                val isButton = adapter.getItemCount() != 0
                                adapter.notifyListItemRangeInserted(addList.map { it.toTypeBean() as T })
                                // Time rows are only refreshed when something was appended;
                                // inserts in the middle of the list do not trigger addTimeItem
                                // here.
                                addTimeItem()
                                if (!canUpScroll && isSingle) {
                                    uiAdapterHelper.scrollToLast(isButton)
                                } else {
                                    // Counts every row in the whole list that was not sent by me
                                    // and has readState 0.
                                    uiAdapterHelper.refreshUnread(
                                        adapter.list.count { !it.isMySend && it.readState == 0.toShort() },
                                    )
                                }
                            }
                        } else {
                            // Incoming messages come first so distinctBy keeps them over existing
                            // rows with the same msgId; the rebuilt list is ordered by sendTime and
                            // then by descending msgId.
                            val add = updateData.map { it.toTypeBean() as T } + adapter.list
                            adapter.notifyDataSetChanged(add.distinctBy { it.msgId }
                                .sortedWith(compareBy<T> { it.sendTime }.thenByDescending { it.msgId }))
                            addTimeItem()
                            if (!canUpScroll && isSingle) {
                                uiAdapterHelper.scrollToLast(
                                    false,
                                )
                            } else {
                                uiAdapterHelper.refreshUnread(
                                    adapter.list.count { !it.isMySend && it.readState == 0.toShort() },
                                )
                            }
                        }
                    }

                    else -> {
                        // Other event types are ignored; a force refresh never gets here because
                        // the loop above already returned.
                        return
                    }
                }
            }

            else -> {
                // Keeps one delete per msgId, the one with the newest eventCreateTime; maxBy
                // cannot fail because groupBy never yields an empty group.
                val deleteList = infos
                    .filterIsInstance<MsgDetailDeleteInfo>()
                    .groupBy { it.msgId }
                    .map {
                        it.value.maxBy { it.eventCreateTime }
                    }

                val replaceList =
                    infos.filterIsInstance<MsgDetailReplaceInfo>().toMutableList()

                // Each updated message is paired with its event so the event's eventCreateTime can
                // choose the winner when several events touch the same msgId.
                val updateList = infos
                    .filterIsInstance<MsgDetailUpdateInfo>()
                    .flatMap { msg ->
                        msg.list.map {
                            msg to it
                        }
                    }
                    .groupBy { it.second.msgId }
                    .map {
                        // maxBy returns the first maximum, so reversing the group makes the latest
                        // event in the batch win when eventCreateTime values tie.
                        it.value.asReversed().maxBy { it.first.eventCreateTime }.second
                    }.toMutableList()

                //更新合并
                val addList = mutableListOf<AbsMsgInfoResp>()
                // Any update whose msgId is also being replaced (as oldMsgId) or deleted is
                // dropped, because those operations run after the updates and decide that row's
                // fate.
                updateListLoop@ for (update in updateList) {
                    //先查找replace，在查delete
                    if (replaceList.any {
                            it.oldMsgId == update.msgId
                        }) {
                        continue@updateListLoop
                    }
                    if (deleteList.any {
                            it.msgId == update.msgId
                        }) {
                        continue@updateListLoop
                    }
                    // An update for a replacement's new message only counts if it is newer; it
                    // then becomes that newData and is added by the replacement, not queued here.
                    val index = replaceList.indexOfFirst {
                        it.newData.msgId == update.msgId
                    }
                    if (index >= 0) {
                        // A tie in sendTime keeps the replacement's existing newData.
                        if (replaceList[index].newData.sendTime >=
                            update.sendTime
                        ) {
                            continue@updateListLoop
                        }
                        // The newer update replaces the replacement's newData and is not put in
                        // addList, so it reaches the list only when the replacement runs.
                        replaceList[index] = replaceList[index].copy(
                            newData = update,
                        )
                        continue@updateListLoop
                    }
                    //如果存在就直接更新，如果不存在就判断大小位置
                    addList += update
                }
                if (addList.isNotEmpty()) {
                    //新增的消息
                    val size = addList.size
                    // Same 1,000,000 size-product limit as the single-event path, here with the
                    // merged addList.
                    if (size * adapter.list.size < 1000000) {
                        val addConvertList = addList.sortedBy { it.sendTime }
                            .mapNotNull {
                                val index =
                                    adapter.list.indexOfLast { old -> old.msgId == it.msgId }
                                val targetIndex =
                                    searchIndexWithAdapter(adapter, it).let { found -> if (found >= 0) found else -found - 1 }
                                var result: AbsMsgInfoResp? = null
                                if (index >= 0) {
                                    adapter.notifyListItemChanged(
                                        it.toTypeBean() as T,
                                        index,
                                    )
                                    if (index != targetIndex) {
                                        adapter.notifyListItemMoved(
                                            index,
                                            targetIndex,
                                            true,
                                        )
                                    }
                                } else {
                                    if (targetIndex >= adapter.list.size) {
                                        //数组后面就不添加了，直接通知
                                        result = it
                                    } else {
                                        adapter.notifyListItemInserted(
                                            it.toTypeBean() as T,
                                            targetIndex,
                                        )
                                    }
                                }
                                // mapNotNull keeps only the messages queued for the bulk append;
                                // changes, moves and mid-list inserts have already been applied as
                                // side effects.
                                result
                            }
                        if (addConvertList.isNotEmpty()) {
                            val isButton = adapter.getItemCount() != 0
                            adapter.notifyListItemRangeInserted(
                                addConvertList.map { it.toTypeBean() as T },
                            )
                            addTimeItem()
                            if (!canUpScroll && isSingle) {
                                uiAdapterHelper.scrollToLast(
                                    isButton,
                                )
                            } else {
                                uiAdapterHelper.refreshUnread(
                                    adapter.list.count { !it.isMySend && it.readState == 0.toShort() },
                                )
                            }
                        }
                    } else {
                        //大量的直接刷新
                        val add =
                            addList.map { it.toTypeBean() as T } + adapter.list
                        // Incoming rows come first, so distinctBy keeps them over existing rows
                        // with the same msgId before the list is sorted again.
                        adapter.notifyDataSetChanged(add.distinctBy { it.msgId }
                            .sortedWith(compareBy<T> { it.sendTime }.thenByDescending { it.msgId }))
                        addTimeItem()
                        if (!canUpScroll && isSingle) {
                            uiAdapterHelper.scrollToLast(
                                false,
                            )
                        } else {
                            uiAdapterHelper.refreshUnread(
                                adapter.list.count { !it.isMySend && it.readState == 0.toShort() },
                            )
                        }
                    }
                }
                // Replacements run after the updates, so their rows are appended after any update
                // rows appended above.
                if (replaceList.isNotEmpty()) {
                    //替换的消息
                    replaceList.forEach {
                        //如果是置顶的需要先删除再在顶部添加一个
                        val removeIndex =
                            adapter.list.indexOfLast { old -> old.msgId == it.oldMsgId }
                        if (removeIndex == adapter.list.size) {
                            //在后面了就不需要删除，直接更新
                            adapter.notifyListItemChanged(
                                it.newData.toTypeBean() as T,
                                removeIndex,
                            )
                        } else {
                            //先删除再添加
                            if (removeIndex >= 0) adapter.notifyListItemRemoved(removeIndex, true)
                            adapter.notifyListItemLastInserted(
                                it.newData.toTypeBean() as T,
                            )
                        }
                    }
                }
                // Deletes run last, against the list as updates and replacements left it; a delete
                // whose msgId matches a replacement's new msgId removes the row that was just
                // appended.
                if (deleteList.isNotEmpty()) {
                    //删除的消息
                    deleteList.map { it.msgId }.forEach {
                        val index =
                            adapter.list.indexOfLast { old -> old.msgId == it }
                        if (index >= 0) adapter.notifyListItemRemoved(index, true)
                    }
                }
            }
        }
    }

    /**
     * Scans forward from the last time row, which has contentType -10, and inserts a new time row
     * before each message that is more than 10*60*1000 (600,000) sendTime units after the latest
     * time row. Rows before the last existing time row are never revisited.
     */
    private fun addTimeItem() {
        if (adapter.list.size > 0) {
            //添加时间显示
            var index = adapter.list.indexOfLast {
                it.contentType == (-10).toShort()
            }
            if (index < 0) {
                //没找到，添加第一个
                adapter.notifyListItemInserted(adapter.list.first().createTimeBean() as T, 0)
                index = 0
            }
            var old = adapter.list[index]
            while (index < adapter.list.size) {
                val it = adapter.list[index]
                if (it.contentType != (-10).toShort()) {
                    // For example, with a time row at sendTime 0 and messages at 300,000 and
                    // 900,000, only the second message is more than 600,000 apart, so only it gets
                    // a time row, and that new row becomes the comparison base.
                    if (it.sendTime - old.sendTime > 10 * 60 * 1000) {
                        old = it.createTimeBean() as T
                        adapter.notifyListItemInserted(old, index)
                        // The insert pushes the current message to index+1; this increment
                        // together with the one below steps past both rows, so the message is not
                        // checked again.
                        index ++
                    }
                }
                index++
            }
        }
    }

    /**
     * The comparator is negative when a row sorts before data: rows are ordered by ascending
     * sendTime and, on equal sendTime, by descending msgId, which matches the sort used when the
     * list is rebuilt. The list must already be in this order for the result to be meaningful.
     */
    private fun searchIndexWithAdapter(
        adapter: IListAdapter<out AbsChatMessageBean<*>>,
        data: AbsMsgInfoResp,
    ): Int {
        return adapter.list.binarySearch {
            var result = it.sendTime - data.sendTime
            if (result == 0L) {
                // With equal sendTime, a row with a larger msgId gives a negative result and so
                // sorts before data.
                result = data.msgId - it.msgId
            }
            // only the sign matters; toInt() would wrap large differences
            result.compareTo(0L)
        }
    }
}
