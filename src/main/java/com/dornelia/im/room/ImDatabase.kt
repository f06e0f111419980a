/*
 * Defines the Room database that holds the IM tables and gives one DAO per table group, all
 * reached through a single eagerly built instance. The DAOs also call back into
 * ImDatabase.instance. The companion therefore needs a valid application context from AppUtil
 * before any query runs.
 */
package com.dornelia.im.room

import android.os.Looper
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dornelia.base.utils.AppUtil
import com.dornelia.im.room.dao.HomeImDao
import com.dornelia.im.room.dao.MsgInfoDao
import com.dornelia.im.room.dao.MsgUserConfigDao
import com.dornelia.im.room.dao.NativeOperationDao
import com.dornelia.im.room.dao.SystemInfoDao
import com.dornelia.im.room.dao.UserDao
import com.dornelia.im.room.data.tabs.MsgInfoTab
import com.dornelia.im.room.data.tabs.MsgUserConfigTab
import com.dornelia.im.room.data.tabs.NativeOperationTab
import com.dornelia.im.room.data.tabs.SystemInfoTab
import com.dornelia.im.room.data.tabs.UserTab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Database(
    entities = [UserTab::class, MsgInfoTab::class, NativeOperationTab::class, SystemInfoTab::class, MsgUserConfigTab::class],
    version = 1,
    exportSchema = false
)
abstract class ImDatabase : RoomDatabase() {

    abstract val userDao: UserDao
    abstract val msgInfoDao: MsgInfoDao
    abstract val nativeOperationDao: NativeOperationDao
    abstract val systemInfoDao: SystemInfoDao
    abstract val homeImDao: HomeImDao
    abstract val msgUserConfigDao: MsgUserConfigDao

    companion object {
        /**
         * Built when the companion is first touched. A version change without a migration drops
         * and recreates every table, losing stored messages. TRUNCATE journaling is used in place
         * of write-ahead logging.
         */
        val instance: ImDatabase = Room.databaseBuilder(
            AppUtil.instance.context, ImDatabase::class.java, "im-db"
        )

            .fallbackToDestructiveMigration()

            .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)

            .build()

        suspend fun debugClearAllTabs() {
            if (!AppUtil.instance.isDebug) return
            // Room refuses clearAllTables on the main thread, so a main-thread caller is moved to
            // the IO dispatcher and any other thread runs it in place. Release builds return
            // before touching anything.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                instance.clearAllTables()
            } else {
                withContext(Dispatchers.IO) {
                    instance.clearAllTables()
                }
            }
        }
    }
}
