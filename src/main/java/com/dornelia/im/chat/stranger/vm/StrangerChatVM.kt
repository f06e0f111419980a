/*
 * Gives stranger chats their own view model, adding nothing to AbsChatVM.
 */
package com.dornelia.im.chat.stranger.vm

import com.dornelia.im.chat.home.vm.AbsChatVM

class StrangerChatVM : AbsChatVM()
