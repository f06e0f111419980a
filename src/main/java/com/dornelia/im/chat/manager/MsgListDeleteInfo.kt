/*
 * List event marking a deletion for targetUId, carrying its lastSendTime.
 */
package com.dornelia.im.chat.manager

class MsgListDeleteInfo(
    override val targetUId: Long,
    override val lastSendTime: Long,
) : MsgListCommonDatInfo()
