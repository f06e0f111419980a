/*
 * Reads JPEG, PNG and GIF rows from the shared image store and turns each into a MediaFile.
 * getNumberPhoto opens a new cursor through the imageCursor getter, walks it from the highest id
 * down, parses each row and closes the cursor before returning.
 */
package com.dornelia.im.utils

import android.database.Cursor
import android.provider.MediaStore
import com.common.script.utils.ApplicationUtil
import com.dornelia.im.chat.detail.bottom.pictures.MediaFile

object ImageScannerUtil {
    /**
     * Columns fetched by the query; parse reads all six by name, so each one must stay listed
     * here.
     */
    val type = arrayOf(
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.MIME_TYPE,
        MediaStore.Images.Media.BUCKET_ID,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Images.Media.DATE_TAKEN,
        MediaStore.Images.Media._ID
    )

    /**
     * 获取最近的几张图片,number 多少张
     * 如果number<=0,所有图片
     */
    fun getNumberPhoto(number: Int): List<MediaFile> {
        // If the query returns null, an empty list comes back and there is no cursor to close.
        val cursor = imageCursor ?: return ArrayList()
        val list = mutableListOf<MediaFile>()
        if (number > 0) {
            var size = 0
            while (cursor.moveToNext()) {
                size = size + 1
                list.add(parse(cursor))
                // Counting before the check stops the loop right after the third row when number
                // is 3; fewer rows just end it sooner.
                if (size >= number){
                    break
                }
            }
        } else {
            while (cursor.moveToNext()) {
                list.add(parse(cursor))
            }
        }
        cursor.close()
        return list
    }

    private val imageCursor: Cursor?
        private get() {
            val resolver =
                ApplicationUtil.getInstance().context.contentResolver
            // The three placeholders take the MIME strings in order, and sorting by _ID descending
            // puts the newest inserted images first.
            return resolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, type,
                MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?",
                arrayOf("image/jpeg", "image/png", "image/gif"),
                MediaStore.Images.Media._ID + " desc"
            )
        }

    private fun parse(cursor: Cursor): MediaFile {
        val path =
            cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
        val mime =
            cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE))
        val bucketId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID))
        val bucketName =
            cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
        val date = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN))
        val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))
        // The fifth argument is always 0 and the last is always true; only the other six come from
        // the row.
        return MediaFile(path, mime, bucketId, bucketName, 0, date, id, true)
    }
}
