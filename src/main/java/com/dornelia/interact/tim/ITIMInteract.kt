/*
 * Gives access to chat and voice rooms through an implementation the companion loads by class
 * name.
 */
package com.dornelia.interact.tim

import androidx.lifecycle.LifecycleOwner

interface ITIMInteract {
    val iMGameRoom: IChatGameRoom
    fun getVoiceRoom(owner: LifecycleOwner): IVoiceRoom

    companion object : ITIMInteract by Class.forName("com.dornelia.tim.interact.TIMInteractImpl")
        .newInstance() as ITIMInteract
}
