/*
 * Stores and reads system messages in SystemInfoTab for each login account. Writes go through an
 * INSERT OR REPLACE adapter and a shared UPDATE statement, each run in a transaction. Reads go
 * through the query helper, which maps every column by name into SystemInfoTab objects and then
 * releases the cursor and statement. getSystemMsgs pages backwards by sendTime, and the unread
 * methods count, list or clear rows with readState 0.
 */
package com.dornelia.im.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dornelia.im.room.data.tabs.SystemInfoTab;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO over SystemInfoTab. Rows are kept per login account; readState 0 is unread, 1 read.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SystemInfoDao_Impl implements SystemInfoDao {
  private final RoomDatabase __db;

  // Built once per DAO; its bind order must match the column list in its INSERT, from msgId at
  // index 1 through sendTime at index 8.
  private final EntityInsertionAdapter<SystemInfoTab> __insertionAdapterOfSystemInfoTab;

  // Reused SQL statement: each use acquires it, binds loginUId and must release it afterwards so
  // the next call can take it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSystemUnreadState;

  public SystemInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSystemInfoTab = new EntityInsertionAdapter<SystemInfoTab>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a key is deleted and rewritten, so re-inserting a
        // message overwrites its stored readState with the incoming value.
        return "INSERT OR REPLACE INTO `SystemInfoTab` (`msgId`,`loginUId`,`content`,`contentType`,`jumpValue`,`jumpType`,`readState`,`sendTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SystemInfoTab value) {
        stmt.bindLong(1, value.getMsgId());
        stmt.bindLong(2, value.getLoginUId());
        stmt.bindString(3, value.getContent());
        stmt.bindLong(4, value.getContentType());
        stmt.bindString(5, value.getJumpValue());
        stmt.bindLong(6, value.getJumpType());
        stmt.bindLong(7, value.getReadState());
        stmt.bindLong(8, value.getSendTime());
      }
    };
    this.__preparedStmtOfUpdateSystemUnreadState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE SystemInfoTab SET readState = 1 WHERE readState = 0 AND loginUId = ?";
      }
    };
  }

  @Override
  public List<SystemInfoTab> getSystemMsgs(final long loginUId, final long lastSendTime, final int limit) {
    // Keyset paging returns only rows strictly older than lastSendTime, newest first. For example,
    // with sendTimes 100, 90, 80 and 70, lastSendTime 95 and limit 2 returns 90 and 80; passing 80
    // next returns 70.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SystemInfoTab WHERE loginUId = ? AND sendTime < ? ORDER BY sendTime DESC LIMIT ?", 3);
    _statement.bindLong(1, loginUId);
    _statement.bindLong(2, lastSendTime);
    _statement.bindLong(3, limit);
    // The read runs inside a transaction that is committed only after mapping completes;
    // endTransaction in finally closes it on any exception.
    __db.beginTransaction();
    try {
      final List<SystemInfoTab> _result = query(_statement);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<SystemInfoTab> msgList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure part way through leaves none of
      // its rows; an empty list writes nothing.
      __insertionAdapterOfSystemInfoTab.insert(msgList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SystemInfoTab> getSystemUnreadDatas(final long loginUId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SystemInfoTab WHERE readState = 0 AND loginUId = ?", 1);
    _statement.bindLong(1, loginUId);
    // Unlike getSystemMsgs, this list has no ORDER BY, so row order is whatever SQLite returns.
    return query(_statement);
  }

  @Override
  public void updateSystemUnreadState(final long loginUId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSystemUnreadState.acquire();
    _stmt.bindLong(1, loginUId);
    __db.beginTransaction();
    try {
      // Marks every unread row of the account as read in one statement; rows of other accounts are
      // untouched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSystemUnreadState.release(_stmt);
    }
  }

  @Override
  public SystemInfoTab innerGetSystemLastMsg(final long loginUId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SystemInfoTab WHERE loginUId = ? ORDER BY sendTime DESC LIMIT 1", 1);
    _statement.bindLong(1, loginUId);
    final List<SystemInfoTab> _list = query(_statement);
    // Null when the account has no system message; otherwise the row with the largest sendTime.
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public Integer innerGetSystemUnreadCount(final long loginUId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(1) FROM SystemInfoTab WHERE loginUId = ? AND readState = 0", 1);
    _statement.bindLong(1, loginUId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // count(1) always yields one row, so a number comes back whenever the query runs; null is
      // returned only if no first row exists or the value is NULL.
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<SystemInfoTab> query(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name, so SELECT * column order does not matter, but a missing
      // column throws before any row is read.
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfLoginUId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfJumpValue = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpValue");
      final int _cursorIndexOfJumpType = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpType");
      final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "readState");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
      final List<SystemInfoTab> _result = new ArrayList<SystemInfoTab>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // contentType and readState are read as short and jumpType as int, so stored values
        // outside those ranges do not survive the read unchanged.
        _result.add(new SystemInfoTab(_cursor.getLong(_cursorIndexOfMsgId), _cursor.getLong(_cursorIndexOfLoginUId),
            _cursor.getString(_cursorIndexOfContent), _cursor.getShort(_cursorIndexOfContentType),
            _cursor.getString(_cursorIndexOfJumpValue), _cursor.getInt(_cursorIndexOfJumpType),
            _cursor.getShort(_cursorIndexOfReadState), _cursor.getLong(_cursorIndexOfSendTime)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column here maps to a primitive or String without a type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
