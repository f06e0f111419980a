/*
 * Hands out the chat and voice features: the game-room chat is one shared object, while
 * getVoiceRoom builds a new VoiceRoomImpl tied to the given lifecycle owner on every call.
 */
package com.dornelia.tim.interact

import androidx.lifecycle.LifecycleOwner
import com.dornelia.interact.tim.IChatGameRoom
import com.dornelia.interact.tim.ITIMInteract
import com.dornelia.interact.tim.IVoiceRoom
import com.dornelia.tim.voice.VoiceRoomImpl

/**
 * 腾讯 IM / TRTC 解耦实现，由 ITIMInteract 按类名加载
 */
class TIMInteractImpl : ITIMInteract {

    override val iMGameRoom: IChatGameRoom = ChatGameRoomImpl

    override fun getVoiceRoom(owner: LifecycleOwner): IVoiceRoom = VoiceRoomImpl(owner)
}
