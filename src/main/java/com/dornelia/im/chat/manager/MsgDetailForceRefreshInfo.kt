/*
 * Singleton detail event; when present, mergeAll emits it alone and discards the rest.
 */
package com.dornelia.im.chat.manager

object MsgDetailForceRefreshInfo : MsgDetailNotifyInfo()
