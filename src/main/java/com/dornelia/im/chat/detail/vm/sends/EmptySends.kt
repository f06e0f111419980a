/*
 * No-op sender over Any: sendAndUpload and resend both return without doing anything.
 */
package com.dornelia.im.chat.detail.vm.sends

import com.dornelia.base.vm.BaseViewModel
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean

class EmptySends(vm: BaseViewModel) : AbsMsgSends<Any>(vm) {
    override fun sendAndUpload(targetUId: Long, sendData: Any) {}

    override fun resend(bean: ChatMessageBean<Any>) {}
}
