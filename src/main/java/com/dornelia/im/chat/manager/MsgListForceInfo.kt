/*
 * Singleton notification that mergeAll delivers alone, dropping all others.
 */
package com.dornelia.im.chat.manager

object MsgListForceInfo : MsgListNotifyInfo()
