/*
 * Uses a ContentProvider only for its creation hook. The system calls onCreate on the main thread
 * during app start, and onCreate forwards to onInit. Every data method answers null or 0, so the
 * provider exposes no data.
 */
package com.dornelia.base.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * 随应用启动的初始化入口：在清单中注册的子类于Application.onCreate之前创建，并在此时调用[onInit]
 */
abstract class InitProvider : ContentProvider() {

    abstract fun onInit()

    /**
     * Returning true reports to the system that the provider started successfully.
     */
    override fun onCreate(): Boolean {
        onInit()
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
