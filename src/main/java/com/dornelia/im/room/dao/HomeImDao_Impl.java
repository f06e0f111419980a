/*
 * Reads the message home contact list and unread target ids for one login account, using raw SQL
 * over MsgInfoTab, UserTab, MsgUserConfigTab and NativeOperationTab. The two contact methods share
 * CONTACT_SQL and the queryContacts mapper, differing only in an extra target filter. The two id
 * methods share UNREAD_SQL and queryIds, differing only in an extra join. Each query acquires a
 * pooled statement and releases it with its cursor in finally.
 */
package com.dornelia.im.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.dornelia.im.room.data.temp.GetAllContactInfoListTemp1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Contact rows of the message home list. A contact is every target with a stored message for the
 * login account and no delete mark in NativeOperationTab; user and config rows are joined when
 * present (a missing one gives null names and zero times, so the manager requests it). A read mark
 * in NativeOperationTab hides the unread count until a new message removes the mark.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeImDao_Impl implements HomeImDao {
  // Column order is fixed because queryContacts reads by position 0 to 8, so any change here must
  // be matched there. The %s slot sits right after the loginUId placeholder, which keeps loginUId
  // as bind argument 1. For example, with na.readState 1, unreadCount is 0 even if three incoming
  // messages have readState 0. Without a config row, msgType is -2 and configCacheTime is 0.
  private static final String CONTACT_SQL = "SELECT m.targetUId AS targetUId, u.nickname AS nickname, u.avatar AS icon,"
      + " CASE WHEN na.readState = 1 THEN 0 ELSE (SELECT count(1) FROM MsgInfoTab WHERE loginUId = m.loginUId AND targetUId = m.targetUId AND fromUId = m.targetUId AND readState = 0) END AS unreadCount,"
      + " IFNULL(c.msgType, -2) AS msgType, IFNULL(u.cacheTime, 0) AS userCacheTime, IFNULL(c.cacheTime, 0) AS configCacheTime,"
      + " IFNULL(u.updateTime, 0) AS userUpdateTime, IFNULL(c.updateTime, 0) AS configUpdateTime"
      + " FROM (SELECT DISTINCT loginUId, targetUId FROM MsgInfoTab WHERE loginUId = ?%s) AS m"
      + " LEFT JOIN UserTab AS u ON u.uId = m.targetUId"
      + " LEFT JOIN MsgUserConfigTab AS c ON c.loginUId = m.loginUId AND c.targetUId = m.targetUId"
      + " LEFT JOIN NativeOperationTab AS na ON na.loginUId = m.loginUId AND na.targetUId = m.targetUId"
      + " WHERE (na.deleteState ISNULL OR na.deleteState != 1)";

  // %s is filled into the join list before WHERE, so an extra join adds no placeholder and
  // loginUId stays the only argument. A target qualifies when it sent at least one message with
  // readState 0 and is neither read-marked nor delete-marked.
  private static final String UNREAD_SQL = "SELECT DISTINCT m.targetUId FROM MsgInfoTab AS m"
      + " LEFT JOIN NativeOperationTab AS na ON na.loginUId = m.loginUId AND na.targetUId = m.targetUId%s"
      + " WHERE m.loginUId = ? AND m.fromUId = m.targetUId AND m.readState = 0"
      + " AND (na.readState ISNULL OR na.readState != 1) AND (na.deleteState ISNULL OR na.deleteState != 1)";

  private final RoomDatabase __db;

  public HomeImDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public GetAllContactInfoListTemp1 innerGetContactInfo(final long targetUId, final long loginUId) {
    // loginUId binds to 1 and targetUId to 2 because the inserted filter follows loginUId = ?
    // inside the subquery.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(String.format(CONTACT_SQL, " AND targetUId = ?"), 2);
    _statement.bindLong(1, loginUId);
    _statement.bindLong(2, targetUId);
    final List<GetAllContactInfoListTemp1> _list = queryContacts(_statement);
    // Null when the target has no stored message for the account or carries a delete mark.
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<GetAllContactInfoListTemp1> innerGetSimpleListInfo(final long loginUId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(String.format(CONTACT_SQL, ""), 1);
    _statement.bindLong(1, loginUId);
    return queryContacts(_statement);
  }

  @Override
  public long[] getAllTargetUIds(final long loginUId) {
    return queryIds(String.format(UNREAD_SQL, ""), loginUId);
  }

  @Override
  public long[] getAllStrangerTargetUIds(final long loginUId) {
    // The inner join keeps only targets whose config row exists with msgType 0; a target without a
    // config row is left out.
    return queryIds(String.format(UNREAD_SQL,
        " INNER JOIN MsgUserConfigTab AS c ON c.loginUId = m.loginUId AND c.targetUId = m.targetUId AND c.msgType = 0"), loginUId);
  }

  private long[] queryIds(final String _sql, final long loginUId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, loginUId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The array is sized from the cursor count and filled from column 0, one id per distinct
      // target.
      final long[] _result = new long[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        _result[_index++] = _cursor.getLong(0);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<GetAllContactInfoListTemp1> queryContacts(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GetAllContactInfoListTemp1> _result = new ArrayList<GetAllContactInfoListTemp1>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Positions 1 and 2 may be NULL from the left join and become null strings. The remaining
        // columns are never NULL because of CASE and IFNULL, so they are read directly.
        _result.add(new GetAllContactInfoListTemp1(_cursor.getLong(0),
            _cursor.isNull(1) ? null : _cursor.getString(1), _cursor.isNull(2) ? null : _cursor.getString(2),
            _cursor.getInt(3), _cursor.getShort(4), _cursor.getLong(5), _cursor.getLong(6),
            _cursor.getLong(7), _cursor.getLong(8)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
