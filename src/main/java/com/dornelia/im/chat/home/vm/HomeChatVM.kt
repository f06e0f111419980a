package com.dornelia.im.chat.home.vm

/**
 * 消息首页 vm
 */
class HomeChatVM : AbsChatVM()
