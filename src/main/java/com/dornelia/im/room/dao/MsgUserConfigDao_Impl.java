/*
 * Reads and writes per-user chat settings rows in MsgUserConfigTab. Every query filters on the
 * signed-in user (loginUId) and a target user (targetUId), so one signed-in user's rows never
 * appear in another's results. Writes go through an insert adapter, a shared prepared update or a
 * per-call compiled update, each in its own transaction. Reads bind their arguments into a pooled
 * query, walk the cursor and build MsgUserConfigTab or UserConfigReq objects. Methods that take id
 * arrays build their SQL on each call, with one placeholder per id.
 */
package com.dornelia.im.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dornelia.im.chat.home.data.req.UserConfigReq;
import com.dornelia.im.room.data.tabs.MsgUserConfigTab;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MsgUserConfigDao_Impl implements MsgUserConfigDao {
  // Database that every statement here runs against; the write methods begin and end their
  // transactions on it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement; a row that conflicts on a unique key of the
  // table is replaced as a whole, so all ten columns take the new values.
  private final EntityInsertionAdapter<MsgUserConfigTab> __insertionAdapterOfMsgUserConfigTab;

  // One compiled UPDATE reused across calls: acquire hands it out, and release must follow so the
  // next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBlackState;

  public MsgUserConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMsgUserConfigTab = new EntityInsertionAdapter<MsgUserConfigTab>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MsgUserConfigTab` (`loginUId`,`targetUId`,`disturbedState`,`reportState`,`blackState`,`followState`,`msgRuleState`,`msgType`,`updateTime`,`cacheTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsgUserConfigTab value) {
        // Binding positions 1 to 10 follow the column list in createQuery; the read methods read
        // the state and type columns back with getShort.
        stmt.bindLong(1, value.getLoginUId());
        stmt.bindLong(2, value.getTargetUId());
        stmt.bindLong(3, value.getDisturbedState());
        stmt.bindLong(4, value.getReportState());
        stmt.bindLong(5, value.getBlackState());
        stmt.bindLong(6, value.getFollowState());
        stmt.bindLong(7, value.getMsgRuleState());
        stmt.bindLong(8, value.getMsgType());
        stmt.bindLong(9, value.getUpdateTime());
        stmt.bindLong(10, value.getCacheTime());
      }
    };
    this.__preparedStmtOfUpdateBlackState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MsgUserConfigTab SET blackState=? WHERE loginUId=? AND targetUId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<MsgUserConfigTab> users) {
    // The whole list is written in one transaction: if any row fails, endTransaction runs without
    // setTransactionSuccessful and no row of the batch is kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMsgUserConfigTab.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBlackState(final long targetUId, final short blackState, final long loginUId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBlackState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, blackState);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, loginUId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, targetUId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, also on failure, so the shared statement is free for
      // the next call.
      __preparedStmtOfUpdateBlackState.release(_stmt);
    }
  }

  @Override
  public List<MsgUserConfigTab> getConfigByUIds(final long[] userIds, final long loginUId) {
    // The SQL is built on each call because the IN list needs one placeholder per id. With 3 ids
    // it ends in IN (?,?,?), argCount is 4, loginUId goes to index 1 and the ids to 2, 3 and 4. An
    // empty array gives IN (), which SQLite accepts and which matches no row, so the result is an
    // empty list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM MsgUserConfigTab WHERE loginUId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND targetUId IN (");
    final int _inputSize = userIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginUId);
    _argIndex = 2;
    for (long _item : userIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor uncopied and null passes no cancellation signal; the cursor and the
    // pooled query are both freed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so SELECT * may return them in any order; a missing column
      // throws instead of returning -1.
      final int _cursorIndexOfLoginUId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUId");
      final int _cursorIndexOfTargetUId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUId");
      final int _cursorIndexOfDisturbedState = CursorUtil.getColumnIndexOrThrow(_cursor, "disturbedState");
      final int _cursorIndexOfReportState = CursorUtil.getColumnIndexOrThrow(_cursor, "reportState");
      final int _cursorIndexOfBlackState = CursorUtil.getColumnIndexOrThrow(_cursor, "blackState");
      final int _cursorIndexOfFollowState = CursorUtil.getColumnIndexOrThrow(_cursor, "followState");
      final int _cursorIndexOfMsgRuleState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgRuleState");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheTime");
      // Ids with no row are simply absent, and a repeated id still yields one row, so the list can
      // be shorter than userIds; with no ORDER BY, its order need not follow the array.
      final List<MsgUserConfigTab> _result = new ArrayList<MsgUserConfigTab>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MsgUserConfigTab _item_1;
        final long _tmpLoginUId;
        _tmpLoginUId = _cursor.getLong(_cursorIndexOfLoginUId);
        final long _tmpTargetUId;
        _tmpTargetUId = _cursor.getLong(_cursorIndexOfTargetUId);
        final short _tmpDisturbedState;
        _tmpDisturbedState = _cursor.getShort(_cursorIndexOfDisturbedState);
        final short _tmpReportState;
        _tmpReportState = _cursor.getShort(_cursorIndexOfReportState);
        final short _tmpBlackState;
        _tmpBlackState = _cursor.getShort(_cursorIndexOfBlackState);
        final short _tmpFollowState;
        _tmpFollowState = _cursor.getShort(_cursorIndexOfFollowState);
        final short _tmpMsgRuleState;
        _tmpMsgRuleState = _cursor.getShort(_cursorIndexOfMsgRuleState);
        final short _tmpMsgType;
        _tmpMsgType = _cursor.getShort(_cursorIndexOfMsgType);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final long _tmpCacheTime;
        _tmpCacheTime = _cursor.getLong(_cursorIndexOfCacheTime);
        _item_1 = new MsgUserConfigTab(_tmpLoginUId,_tmpTargetUId,_tmpDisturbedState,_tmpReportState,_tmpBlackState,_tmpFollowState,_tmpMsgRuleState,_tmpMsgType,_tmpUpdateTime,_tmpCacheTime);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MsgUserConfigTab getConfigByUId(final long targetUid, final long loginUid) {
    // The SQL is fixed here, so it binds its two arguments into a pooled query of size 2 without
    // building anything.
    final String _sql = "SELECT * FROM MsgUserConfigTab WHERE loginUId=? AND targetUId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginUid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, targetUid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLoginUId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUId");
      final int _cursorIndexOfTargetUId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUId");
      final int _cursorIndexOfDisturbedState = CursorUtil.getColumnIndexOrThrow(_cursor, "disturbedState");
      final int _cursorIndexOfReportState = CursorUtil.getColumnIndexOrThrow(_cursor, "reportState");
      final int _cursorIndexOfBlackState = CursorUtil.getColumnIndexOrThrow(_cursor, "blackState");
      final int _cursorIndexOfFollowState = CursorUtil.getColumnIndexOrThrow(_cursor, "followState");
      final int _cursorIndexOfMsgRuleState = CursorUtil.getColumnIndexOrThrow(_cursor, "msgRuleState");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheTime");
      final MsgUserConfigTab _result;
      // Only the first row is read; if no row matches, the method returns null, so callers must
      // check for it.
      if (_cursor.moveToFirst()) {
        final long _tmpLoginUId;
        _tmpLoginUId = _cursor.getLong(_cursorIndexOfLoginUId);
        final long _tmpTargetUId;
        _tmpTargetUId = _cursor.getLong(_cursorIndexOfTargetUId);
        final short _tmpDisturbedState;
        _tmpDisturbedState = _cursor.getShort(_cursorIndexOfDisturbedState);
        final short _tmpReportState;
        _tmpReportState = _cursor.getShort(_cursorIndexOfReportState);
        final short _tmpBlackState;
        _tmpBlackState = _cursor.getShort(_cursorIndexOfBlackState);
        final short _tmpFollowState;
        _tmpFollowState = _cursor.getShort(_cursorIndexOfFollowState);
        final short _tmpMsgRuleState;
        _tmpMsgRuleState = _cursor.getShort(_cursorIndexOfMsgRuleState);
        final short _tmpMsgType;
        _tmpMsgType = _cursor.getShort(_cursorIndexOfMsgType);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final long _tmpCacheTime;
        _tmpCacheTime = _cursor.getLong(_cursorIndexOfCacheTime);
        _result = new MsgUserConfigTab(_tmpLoginUId,_tmpTargetUId,_tmpDisturbedState,_tmpReportState,_tmpBlackState,_tmpFollowState,_tmpMsgRuleState,_tmpMsgType,_tmpUpdateTime,_tmpCacheTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserConfigReq> getUpdateTimeByUIds(final long[] toUids, final long loginUId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // targetUId is aliased to toUId to match the UserConfigReq fields; the IN list is built and
    // bound the same way as in getConfigByUIds.
    _stringBuilder.append("SELECT targetUId AS toUId,updateTime FROM MsgUserConfigTab WHERE loginUId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND targetUId IN (");
    final int _inputSize = toUids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loginUId);
    _argIndex = 2;
    for (long _item : toUids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<UserConfigReq> _result = new ArrayList<UserConfigReq>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserConfigReq _item_1;
        final long _tmpToUId;
        // Columns are read by position, with 0 as toUId and 1 as updateTime in the SELECT list, so
        // reordering that list would swap the values.
        _tmpToUId = _cursor.getLong(0);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(1);
        _item_1 = new UserConfigReq(_tmpToUId,_tmpUpdateTime);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateCacheTime(final long[] targetUids, final long cacheTime, final long loginUid) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE MsgUserConfigTab SET cacheTime=");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE loginUId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND targetUId IN (");
    final int _inputSize = targetUids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // A fresh statement is compiled on each call rather than a shared one, since the SQL length
    // changes with the array size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // cacheTime takes index 1 and loginUid index 2, so the ids start at 3; with two ids they bind
    // at 3 and 4.
    _stmt.bindLong(_argIndex, cacheTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, loginUid);
    _argIndex = 3;
    for (long _item : targetUids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty because every column is bound as long and read as long or short, so no type converter is
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
