/*
 * Implements the app's Room database on SQLite: it creates, drops and validates five tables,
 * forwards lifecycle events to registered callbacks, and hands out DAO objects that are built on
 * first use. createOpenHelper wraps a RoomOpenHelper whose delegate runs createAllTables on a new
 * file, onValidateSchema on an existing one, and dropAllTables when a destructive migration
 * happens, then passes that callback to the configured SQLite helper factory. The five table names
 * recur in the DDL, the validation, the invalidation tracker and clearAllTables, so a schema
 * change must be made in all four places together. Each DAO getter locks on this instance and
 * caches its DAO in a volatile field.
 */
package com.dornelia.im.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dornelia.im.room.dao.HomeImDao;
import com.dornelia.im.room.dao.HomeImDao_Impl;
import com.dornelia.im.room.dao.MsgInfoDao;
import com.dornelia.im.room.dao.MsgInfoDao_Impl;
import com.dornelia.im.room.dao.MsgUserConfigDao;
import com.dornelia.im.room.dao.MsgUserConfigDao_Impl;
import com.dornelia.im.room.dao.NativeOperationDao;
import com.dornelia.im.room.dao.NativeOperationDao_Impl;
import com.dornelia.im.room.dao.SystemInfoDao;
import com.dornelia.im.room.dao.SystemInfoDao_Impl;
import com.dornelia.im.room.dao.UserDao;
import com.dornelia.im.room.dao.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class ImDatabase_Impl extends ImDatabase {
  /**
   * Null until getUserDao first runs; volatile so a thread reading it outside the lock sees only a
   * fully constructed DAO published by another thread.
   */
  private volatile UserDao _userDao;

  /**
   * Same lazy, volatile caching as _userDao, filled by getHomeImDao.
   */
  private volatile HomeImDao _homeImDao;

  /**
   * Same lazy, volatile caching, filled by getMsgInfoDao.
   */
  private volatile MsgInfoDao _msgInfoDao;

  /**
   * Same lazy, volatile caching, filled by getSystemInfoDao.
   */
  private volatile SystemInfoDao _systemInfoDao;

  /**
   * Same lazy, volatile caching, filled by getMsgUserConfigDao.
   */
  private volatile MsgUserConfigDao _msgUserConfigDao;

  /**
   * Same lazy, volatile caching, filled by getNativeOperationDao.
   */
  private volatile NativeOperationDao _nativeOperationDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // Delegate(6) declares schema version 6; RoomOpenHelper compares that version and the stored
    // identity hash with the database file to decide whether to create, migrate or only validate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // UserTab is keyed on uId alone, so a second insert with the same uId conflicts; id is not
        // part of the key and gets its own index on the next line for lookups by that column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserTab` (`uId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT NOT NULL, `gender` INTEGER NOT NULL, `birthday` TEXT NOT NULL, `signature` TEXT NOT NULL, `tag` TEXT NOT NULL, `banned` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `cacheTime` INTEGER NOT NULL, PRIMARY KEY(`uId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_UserTab_id` ON `UserTab` (`id`)");
        // The composite key (msgId, loginUId) stores a message once per logged-in account rather
        // than once overall: msgId 100 under loginUId 1 and msgId 100 under loginUId 2 are two
        // separate rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MsgInfoTab` (`msgId` INTEGER NOT NULL, `loginUId` INTEGER NOT NULL, `targetUId` INTEGER NOT NULL, `fromUId` INTEGER NOT NULL, `toUId` INTEGER NOT NULL, `content` TEXT NOT NULL, `contentType` INTEGER NOT NULL, `readState` INTEGER NOT NULL, `sendTime` INTEGER NOT NULL, `deleteState` INTEGER NOT NULL, `sendState` INTEGER NOT NULL, PRIMARY KEY(`msgId`, `loginUId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MsgInfoTab_msgId` ON `MsgInfoTab` (`msgId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MsgInfoTab_loginUId` ON `MsgInfoTab` (`loginUId`)");
        // Each single-column index below serves queries that filter or sort on that column;
        // validation at 165-172 expects exactly these eight index names, so adding or removing one
        // here must be mirrored there.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MsgInfoTab_targetUId` ON `MsgInfoTab` (`targetUId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MsgInfoTab_fromUId` ON `MsgInfoTab` (`fromUId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MsgInfoTab_toUId` ON `MsgInfoTab` (`toUId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MsgInfoTab_readState` ON `MsgInfoTab` (`readState`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MsgInfoTab_sendTime` ON `MsgInfoTab` (`sendTime`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MsgInfoTab_deleteState` ON `MsgInfoTab` (`deleteState`)");
        // Keyed by the (loginUId, targetUId) pair, so there is at most one settings row per
        // account and target user.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MsgUserConfigTab` (`loginUId` INTEGER NOT NULL, `targetUId` INTEGER NOT NULL, `disturbedState` INTEGER NOT NULL, `reportState` INTEGER NOT NULL, `blackState` INTEGER NOT NULL, `followState` INTEGER NOT NULL, `msgRuleState` INTEGER NOT NULL, `msgType` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `cacheTime` INTEGER NOT NULL, PRIMARY KEY(`loginUId`, `targetUId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MsgUserConfigTab_loginUId` ON `MsgUserConfigTab` (`loginUId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_MsgUserConfigTab_targetUId` ON `MsgUserConfigTab` (`targetUId`)");
        // The only table with column defaults; onValidateSchema expects them as the strings "0",
        // "0" and "CURRENT_TIMESTAMP", so editing a DEFAULT here without editing 205-207 makes
        // validation fail on the next open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NativeOperationTab` (`loginUId` INTEGER NOT NULL, `targetUId` INTEGER NOT NULL, `deleteState` INTEGER NOT NULL DEFAULT 0, `readState` INTEGER NOT NULL DEFAULT 0, `nativeCreateTime` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY(`loginUId`, `targetUId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_NativeOperationTab_loginUId` ON `NativeOperationTab` (`loginUId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_NativeOperationTab_targetUId` ON `NativeOperationTab` (`targetUId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_NativeOperationTab_deleteState` ON `NativeOperationTab` (`deleteState`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_NativeOperationTab_readState` ON `NativeOperationTab` (`readState`)");
        // Like MsgInfoTab, keyed by (msgId, loginUId) so each account keeps its own copy of a
        // system message.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SystemInfoTab` (`msgId` INTEGER NOT NULL, `loginUId` INTEGER NOT NULL, `content` TEXT NOT NULL, `contentType` INTEGER NOT NULL, `jumpValue` TEXT NOT NULL, `jumpType` INTEGER NOT NULL, `readState` INTEGER NOT NULL, `sendTime` INTEGER NOT NULL, PRIMARY KEY(`msgId`, `loginUId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SystemInfoTab_msgId` ON `SystemInfoTab` (`msgId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SystemInfoTab_loginUId` ON `SystemInfoTab` (`loginUId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SystemInfoTab_readState` ON `SystemInfoTab` (`readState`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_SystemInfoTab_sendTime` ON `SystemInfoTab` (`sendTime`)");
        // room_master_table holds the schema identity hash that RoomOpenHelper reads back on later
        // opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row even if this runs again; the literal
        // must equal the first hash string passed at 245 or the next open reports a mismatched
        // schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b77e006d1811ab572293d4398ae64ede')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every table from createAllTables is dropped; IF EXISTS keeps this from failing when some
        // of them were never created.
        db.execSQL("DROP TABLE IF EXISTS `UserTab`");
        db.execSQL("DROP TABLE IF EXISTS `MsgInfoTab`");
        db.execSQL("DROP TABLE IF EXISTS `MsgUserConfigTab`");
        db.execSQL("DROP TABLE IF EXISTS `NativeOperationTab`");
        db.execSQL("DROP TABLE IF EXISTS `SystemInfoTab`");
        // Callbacks are told only after the tables are gone, so onDestructiveMigration sees the
        // emptied database; a null list means none were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Only forwards to registered callbacks; the table DDL itself lives in createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is stored before the invalidation tracker is set up and before callbacks run,
        // because both may issue queries through this database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any FTS content-sync triggers before migrations run, so a migration does not
        // trip over them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to rebuild after a migration, since this schema declares no FTS tables or views.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Builds, per table, the schema the code expects and compares it with what TableInfo.read
        // finds in the file; the map capacity equals the table's column count (11 here).
        final HashMap<String, TableInfo.Column> _columnsUserTab = new HashMap<String, TableInfo.Column>(11);
        // Arguments are name, SQL type, NOT NULL, primary-key position (0 = not in the key, 1 =
        // sole or first key column) and default value; uId at position 1 matches PRIMARY
        // KEY(`uId`).
        _columnsUserTab.put("uId", new TableInfo.Column("uId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTab.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTab.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTab.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTab.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTab.put("birthday", new TableInfo.Column("birthday", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTab.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTab.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTab.put("banned", new TableInfo.Column("banned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTab.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTab.put("cacheTime", new TableInfo.Column("cacheTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTab = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTab = new HashSet<TableInfo.Index>(1);
        _indicesUserTab.add(new TableInfo.Index("index_UserTab_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoUserTab = new TableInfo("UserTab", _columnsUserTab, _foreignKeysUserTab, _indicesUserTab);
        final TableInfo _existingUserTab = TableInfo.read(db, "UserTab");
        // TableInfo equality covers columns, foreign keys and indices; the first mismatching table
        // returns at once, so later tables are not checked in that pass.
        if (!_infoUserTab.equals(_existingUserTab)) {
          return new RoomOpenHelper.ValidationResult(false, "UserTab(com.dornelia.im.room.data.tabs.UserTab).\n"
                  + " Expected:\n" + _infoUserTab + "\n"
                  + " Found:\n" + _existingUserTab);
        }
        final HashMap<String, TableInfo.Column> _columnsMsgInfoTab = new HashMap<String, TableInfo.Column>(11);
        _columnsMsgInfoTab.put("msgId", new TableInfo.Column("msgId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 places loginUId second in the key, matching the column order in PRIMARY
        // KEY(`msgId`, `loginUId`) at 57; swapping the order in either place fails validation.
        _columnsMsgInfoTab.put("loginUId", new TableInfo.Column("loginUId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgInfoTab.put("targetUId", new TableInfo.Column("targetUId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgInfoTab.put("fromUId", new TableInfo.Column("fromUId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgInfoTab.put("toUId", new TableInfo.Column("toUId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgInfoTab.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgInfoTab.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgInfoTab.put("readState", new TableInfo.Column("readState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgInfoTab.put("sendTime", new TableInfo.Column("sendTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgInfoTab.put("deleteState", new TableInfo.Column("deleteState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgInfoTab.put("sendState", new TableInfo.Column("sendState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsgInfoTab = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 8 matches the eight indexes created for MsgInfoTab at 58-65.
        final HashSet<TableInfo.Index> _indicesMsgInfoTab = new HashSet<TableInfo.Index>(8);
        _indicesMsgInfoTab.add(new TableInfo.Index("index_MsgInfoTab_msgId", false, Arrays.asList("msgId"), Arrays.asList("ASC")));
        _indicesMsgInfoTab.add(new TableInfo.Index("index_MsgInfoTab_loginUId", false, Arrays.asList("loginUId"), Arrays.asList("ASC")));
        _indicesMsgInfoTab.add(new TableInfo.Index("index_MsgInfoTab_targetUId", false, Arrays.asList("targetUId"), Arrays.asList("ASC")));
        _indicesMsgInfoTab.add(new TableInfo.Index("index_MsgInfoTab_fromUId", false, Arrays.asList("fromUId"), Arrays.asList("ASC")));
        _indicesMsgInfoTab.add(new TableInfo.Index("index_MsgInfoTab_toUId", false, Arrays.asList("toUId"), Arrays.asList("ASC")));
        _indicesMsgInfoTab.add(new TableInfo.Index("index_MsgInfoTab_readState", false, Arrays.asList("readState"), Arrays.asList("ASC")));
        _indicesMsgInfoTab.add(new TableInfo.Index("index_MsgInfoTab_sendTime", false, Arrays.asList("sendTime"), Arrays.asList("ASC")));
        _indicesMsgInfoTab.add(new TableInfo.Index("index_MsgInfoTab_deleteState", false, Arrays.asList("deleteState"), Arrays.asList("ASC")));
        final TableInfo _infoMsgInfoTab = new TableInfo("MsgInfoTab", _columnsMsgInfoTab, _foreignKeysMsgInfoTab, _indicesMsgInfoTab);
        final TableInfo _existingMsgInfoTab = TableInfo.read(db, "MsgInfoTab");
        if (!_infoMsgInfoTab.equals(_existingMsgInfoTab)) {
          return new RoomOpenHelper.ValidationResult(false, "MsgInfoTab(com.dornelia.im.room.data.tabs.MsgInfoTab).\n"
                  + " Expected:\n" + _infoMsgInfoTab + "\n"
                  + " Found:\n" + _existingMsgInfoTab);
        }
        final HashMap<String, TableInfo.Column> _columnsMsgUserConfigTab = new HashMap<String, TableInfo.Column>(10);
        _columnsMsgUserConfigTab.put("loginUId", new TableInfo.Column("loginUId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // targetUId is key column 2 after loginUId, matching PRIMARY KEY(`loginUId`, `targetUId`)
        // at 66.
        _columnsMsgUserConfigTab.put("targetUId", new TableInfo.Column("targetUId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgUserConfigTab.put("disturbedState", new TableInfo.Column("disturbedState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgUserConfigTab.put("reportState", new TableInfo.Column("reportState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgUserConfigTab.put("blackState", new TableInfo.Column("blackState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgUserConfigTab.put("followState", new TableInfo.Column("followState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgUserConfigTab.put("msgRuleState", new TableInfo.Column("msgRuleState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgUserConfigTab.put("msgType", new TableInfo.Column("msgType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgUserConfigTab.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgUserConfigTab.put("cacheTime", new TableInfo.Column("cacheTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsgUserConfigTab = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsgUserConfigTab = new HashSet<TableInfo.Index>(2);
        _indicesMsgUserConfigTab.add(new TableInfo.Index("index_MsgUserConfigTab_loginUId", false, Arrays.asList("loginUId"), Arrays.asList("ASC")));
        _indicesMsgUserConfigTab.add(new TableInfo.Index("index_MsgUserConfigTab_targetUId", false, Arrays.asList("targetUId"), Arrays.asList("ASC")));
        final TableInfo _infoMsgUserConfigTab = new TableInfo("MsgUserConfigTab", _columnsMsgUserConfigTab, _foreignKeysMsgUserConfigTab, _indicesMsgUserConfigTab);
        final TableInfo _existingMsgUserConfigTab = TableInfo.read(db, "MsgUserConfigTab");
        if (!_infoMsgUserConfigTab.equals(_existingMsgUserConfigTab)) {
          return new RoomOpenHelper.ValidationResult(false, "MsgUserConfigTab(com.dornelia.im.room.data.tabs.MsgUserConfigTab).\n"
                  + " Expected:\n" + _infoMsgUserConfigTab + "\n"
                  + " Found:\n" + _existingMsgUserConfigTab);
        }
        final HashMap<String, TableInfo.Column> _columnsNativeOperationTab = new HashMap<String, TableInfo.Column>(5);
        _columnsNativeOperationTab.put("loginUId", new TableInfo.Column("loginUId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeOperationTab.put("targetUId", new TableInfo.Column("targetUId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default is compared as text, so "0" must match DEFAULT 0 in the DDL
        // exactly.
        _columnsNativeOperationTab.put("deleteState", new TableInfo.Column("deleteState", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsNativeOperationTab.put("readState", new TableInfo.Column("readState", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // The expected default is the literal text CURRENT_TIMESTAMP, mirroring the DEFAULT clause
        // at 69.
        _columnsNativeOperationTab.put("nativeCreateTime", new TableInfo.Column("nativeCreateTime", "INTEGER", true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNativeOperationTab = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNativeOperationTab = new HashSet<TableInfo.Index>(4);
        _indicesNativeOperationTab.add(new TableInfo.Index("index_NativeOperationTab_loginUId", false, Arrays.asList("loginUId"), Arrays.asList("ASC")));
        _indicesNativeOperationTab.add(new TableInfo.Index("index_NativeOperationTab_targetUId", false, Arrays.asList("targetUId"), Arrays.asList("ASC")));
        _indicesNativeOperationTab.add(new TableInfo.Index("index_NativeOperationTab_deleteState", false, Arrays.asList("deleteState"), Arrays.asList("ASC")));
        _indicesNativeOperationTab.add(new TableInfo.Index("index_NativeOperationTab_readState", false, Arrays.asList("readState"), Arrays.asList("ASC")));
        final TableInfo _infoNativeOperationTab = new TableInfo("NativeOperationTab", _columnsNativeOperationTab, _foreignKeysNativeOperationTab, _indicesNativeOperationTab);
        final TableInfo _existingNativeOperationTab = TableInfo.read(db, "NativeOperationTab");
        if (!_infoNativeOperationTab.equals(_existingNativeOperationTab)) {
          return new RoomOpenHelper.ValidationResult(false, "NativeOperationTab(com.dornelia.im.room.data.tabs.NativeOperationTab).\n"
                  + " Expected:\n" + _infoNativeOperationTab + "\n"
                  + " Found:\n" + _existingNativeOperationTab);
        }
        final HashMap<String, TableInfo.Column> _columnsSystemInfoTab = new HashMap<String, TableInfo.Column>(8);
        _columnsSystemInfoTab.put("msgId", new TableInfo.Column("msgId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // loginUId is the second key column, matching PRIMARY KEY(`msgId`, `loginUId`) at 74.
        _columnsSystemInfoTab.put("loginUId", new TableInfo.Column("loginUId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemInfoTab.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemInfoTab.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemInfoTab.put("jumpValue", new TableInfo.Column("jumpValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemInfoTab.put("jumpType", new TableInfo.Column("jumpType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemInfoTab.put("readState", new TableInfo.Column("readState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemInfoTab.put("sendTime", new TableInfo.Column("sendTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSystemInfoTab = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSystemInfoTab = new HashSet<TableInfo.Index>(4);
        _indicesSystemInfoTab.add(new TableInfo.Index("index_SystemInfoTab_msgId", false, Arrays.asList("msgId"), Arrays.asList("ASC")));
        _indicesSystemInfoTab.add(new TableInfo.Index("index_SystemInfoTab_loginUId", false, Arrays.asList("loginUId"), Arrays.asList("ASC")));
        _indicesSystemInfoTab.add(new TableInfo.Index("index_SystemInfoTab_readState", false, Arrays.asList("readState"), Arrays.asList("ASC")));
        _indicesSystemInfoTab.add(new TableInfo.Index("index_SystemInfoTab_sendTime", false, Arrays.asList("sendTime"), Arrays.asList("ASC")));
        final TableInfo _infoSystemInfoTab = new TableInfo("SystemInfoTab", _columnsSystemInfoTab, _foreignKeysSystemInfoTab, _indicesSystemInfoTab);
        final TableInfo _existingSystemInfoTab = TableInfo.read(db, "SystemInfoTab");
        if (!_infoSystemInfoTab.equals(_existingSystemInfoTab)) {
          return new RoomOpenHelper.ValidationResult(false, "SystemInfoTab(com.dornelia.im.room.data.tabs.SystemInfoTab).\n"
                  + " Expected:\n" + _infoSystemInfoTab + "\n"
                  + " Found:\n" + _existingSystemInfoTab);
        }
        // Reached only after all five tables matched; a null message marks success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b77e006d1811ab572293d4398ae64ede", "0513b1c0c66ddb1a0c07c1786142f0d3");
    // The file name and context come from the database configuration; a null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The configured factory builds the real helper, which calls back into _openCallback on
    // create, upgrade and open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps stay empty and only the five listed tables
    // are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserTab","MsgInfoTab","MsgUserConfigTab","NativeOperationTab","SystemInfoTab");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through the database's own transaction methods lets the invalidation tracker see the
      // deletes and notify observers once the transaction commits.
      super.beginTransaction();
      // No foreign keys link these tables, so the order of the deletes does not matter.
      _db.execSQL("DELETE FROM `UserTab`");
      _db.execSQL("DELETE FROM `MsgInfoTab`");
      _db.execSQL("DELETE FROM `MsgUserConfigTab`");
      _db.execSQL("DELETE FROM `NativeOperationTab`");
      _db.execSQL("DELETE FROM `SystemInfoTab`");
      // Without this mark, endTransaction rolls back, so a DELETE that throws leaves every table
      // unchanged.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failure, then the checkpoint and VACUUM still follow.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages into the main file before VACUUM shrinks
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction; if the caller still holds an outer transaction,
      // the rows are deleted but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation needs, so Room can check
    // that every one of them was supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HomeImDao.class, HomeImDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MsgInfoDao.class, MsgInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SystemInfoDao.class, SystemInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MsgUserConfigDao.class, MsgUserConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NativeOperationDao.class, NativeOperationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: this database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Empty: no auto-migrations are registered, so any version change needs a manually added
    // Migration or falls back to destructive recreation.
    return Arrays.asList();
  }

  @Override
  public UserDao getUserDao() {
    // Fast path without locking once the DAO exists; the volatile read sees a fully built object.
    if (_userDao != null) {
      return _userDao;
    } else {
      // Locks on this instance; every DAO getter uses the same lock, so two getters first called
      // at once briefly wait on each other.
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO between
        // the first check and acquiring the lock; without it two instances could be built.
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public HomeImDao getHomeImDao() {
    // Same double-checked lazy creation as getUserDao.
    if (_homeImDao != null) {
      return _homeImDao;
    } else {
      synchronized(this) {
        if(_homeImDao == null) {
          _homeImDao = new HomeImDao_Impl(this);
        }
        return _homeImDao;
      }
    }
  }

  @Override
  public MsgInfoDao getMsgInfoDao() {
    // Same double-checked lazy creation as getUserDao.
    if (_msgInfoDao != null) {
      return _msgInfoDao;
    } else {
      synchronized(this) {
        if(_msgInfoDao == null) {
          _msgInfoDao = new MsgInfoDao_Impl(this);
        }
        return _msgInfoDao;
      }
    }
  }

  @Override
  public SystemInfoDao getSystemInfoDao() {
    // Same double-checked lazy creation as getUserDao.
    if (_systemInfoDao != null) {
      return _systemInfoDao;
    } else {
      synchronized(this) {
        if(_systemInfoDao == null) {
          _systemInfoDao = new SystemInfoDao_Impl(this);
        }
        return _systemInfoDao;
      }
    }
  }

  @Override
  public MsgUserConfigDao getMsgUserConfigDao() {
    // Same double-checked lazy creation as getUserDao.
    if (_msgUserConfigDao != null) {
      return _msgUserConfigDao;
    } else {
      synchronized(this) {
        if(_msgUserConfigDao == null) {
          _msgUserConfigDao = new MsgUserConfigDao_Impl(this);
        }
        return _msgUserConfigDao;
      }
    }
  }

  @Override
  public NativeOperationDao getNativeOperationDao() {
    // Same double-checked lazy creation as getUserDao; once set, the field is never reset, so each
    // call returns the same instance.
    if (_nativeOperationDao != null) {
      return _nativeOperationDao;
    } else {
      synchronized(this) {
        if(_nativeOperationDao == null) {
          _nativeOperationDao = new NativeOperationDao_Impl(this);
        }
        return _nativeOperationDao;
      }
    }
  }
}
