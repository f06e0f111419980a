/*
 * Extension predicates that classify a Short room status against the IGameInteract codes. Some
 * predicates accept two codes, so one status can match several; for example, 4 satisfies both
 * isWaitingAndPublish and isPublish.
 */
package com.dornelia.interact.game

fun Short.isWaitingNoPublishRoomStatus(): Boolean {
    return this == IGameInteract.ROOM_STATUS_WAITING_NO_PUBLISH
}

fun Short.isWaitingAndPublishRoomStatus():Boolean {
   return this == IGameInteract.ROOM_STATUS_WAITING_NO_PUBLISH
            || this == IGameInteract.ROOM_STATUS_PUBLISH
}

fun Short.isFullRoomStatus(): Boolean {
    return this == IGameInteract.ROOM_STATUS_FULL
}

/**
 * Creating (5) counts as gaming here, so a room still being created reads as in progress.
 */
fun Short.isGamingRoomStatus(): Boolean {
    return this == IGameInteract.ROOM_STATUS_GAMING
            || this == IGameInteract.ROOM_STATUS_CREATING
}

fun Short.isCloseRoomStatus(): Boolean {
    return this == IGameInteract.ROOM_STATUS_CLOSE
}

fun Short.isPublishRoomStatus(): Boolean {
    return this == IGameInteract.ROOM_STATUS_PUBLISH
}
