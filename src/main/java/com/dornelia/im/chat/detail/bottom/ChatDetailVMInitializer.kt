/*
 * Builds ChatMessageDetailVM by casting the UI context to a ViewModelStoreOwner and asking
 * ViewModelProvider, so calls on one store share an instance.
 */
package com.dornelia.im.chat.detail.bottom

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.dornelia.base.ui.IUIContext
import com.dornelia.im.chat.detail.vm.ChatMessageDetailVM

class ChatDetailVMInitializer(private val context: IUIContext):Function0<ChatMessageDetailVM> {
    override fun invoke(): ChatMessageDetailVM = ViewModelProvider(context as ViewModelStoreOwner).get(
        ChatMessageDetailVM::class.java)
}
