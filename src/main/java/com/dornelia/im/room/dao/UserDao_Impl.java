/*
 * Keeps the UserTab cache in Room with hand-built SQL. Writes go through the insertion adapter or
 * a compiled UPDATE, and each runs in its own transaction. All three reads build a pooled
 * RoomSQLiteQuery (inQuery builds it for id lists), run it with DBUtil.query and map the cursor,
 * then close the cursor and release the query in finally. Every public method blocks the calling
 * thread. Each first asserts that it is not running inside a suspending Room transaction.
 */
package com.dornelia.im.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dornelia.im.chat.home.data.req.UserReq;
import com.dornelia.im.room.data.tabs.UserTab;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO over UserTab, the user cache shared by every login account (the table has no loginUId).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserTab> __insertionAdapterOfUserTab;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserTab = new EntityInsertionAdapter<UserTab>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that clashes on a unique column overwrite the stored row
        // instead of throwing, so caching a user again just refreshes that user's row.
        return "INSERT OR REPLACE INTO `UserTab` (`uId`,`id`,`nickname`,`avatar`,`gender`,`birthday`,`signature`,`tag`,`banned`,`updateTime`,`cacheTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTab value) {
        // Indexes 1 to 11 follow the column list above. The five text fields use bindString, which
        // does not accept null, so every UserTab written here must carry non-null strings.
        stmt.bindLong(1, value.getUId());
        stmt.bindLong(2, value.getId());
        stmt.bindString(3, value.getNickname());
        stmt.bindString(4, value.getAvatar());
        stmt.bindLong(5, value.getGender());
        stmt.bindString(6, value.getBirthday());
        stmt.bindString(7, value.getSignature());
        stmt.bindString(8, value.getTag());
        stmt.bindLong(9, value.getBanned());
        stmt.bindLong(10, value.getUpdateTime());
        stmt.bindLong(11, value.getCacheTime());
      }
    };
  }

  @Override
  public void insert(final List<UserTab> users) {
    // The whole list is written in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls every row back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserTab.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCacheTime(final long[] uIds, final long cacheTime) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // cacheTime takes placeholder 1 and the ids follow from 2. For uIds {7, 9} the SQL ends in IN
    // (?,?) with 1=cacheTime, 2=7 and 3=9.
    _stringBuilder.append("UPDATE UserTab SET cacheTime=? WHERE uId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, uIds.length);
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    _stmt.bindLong(1, cacheTime);
    int _argIndex = 2;
    for (long _item : uIds) {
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

  @Override
  public UserTab getUsersByUId(final long uId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserTab WHERE uId = ?", 1);
    _statement.bindLong(1, uId);
    final List<UserTab> _list = queryUsers(_statement);
    // Returns the first matching row, or null when no row has this uId.
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public List<UserTab> getUsersByUIds(final long[] uIds) {
    return queryUsers(inQuery("SELECT * FROM UserTab WHERE uId IN (", uIds));
  }

  @Override
  public List<UserReq> getUpdateTimeByUIds(final long[] uIds) {
    // cacheTime goes out as updateTime, as the DAO declares.
    final RoomSQLiteQuery _statement = inQuery("SELECT uId,cacheTime AS updateTime FROM UserTab WHERE uId IN (", uIds);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<UserReq> _result = new ArrayList<UserReq>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Columns are read by position, fixed by the select list: 0 is uId and 1 is the aliased
        // cacheTime.
        _result.add(new UserReq(_cursor.getLong(0), _cursor.getLong(1)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Appends one ? per id and the closing bracket to head, which must end with "(". It then binds
  // the ids from index 1, so {3, 5, 8} gives IN (?,?,?) with three arguments. The query comes from
  // a pool, so the caller must release it, as queryUsers and getUpdateTimeByUIds do in finally.
  private RoomSQLiteQuery inQuery(final String head, final long[] uIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(head);
    StringUtil.appendPlaceholders(_stringBuilder, uIds.length);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), uIds.length);
    int _argIndex = 1;
    for (long _item : uIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    return _statement;
  }

  // Takes ownership of the statement: the cursor is closed and the query released on every path,
  // including when mapping throws. Column indexes are looked up by name once, and a missing column
  // throws before any row is read.
  private List<UserTab> queryUsers(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "banned");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheTime");
      final List<UserTab> _result = new ArrayList<UserTab>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // gender and banned are read as short to match the UserTab constructor; every other number
        // is read as long.
        _result.add(new UserTab(_cursor.getLong(_cursorIndexOfUId), _cursor.getLong(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfNickname), _cursor.getString(_cursorIndexOfAvatar),
            _cursor.getShort(_cursorIndexOfGender), _cursor.getString(_cursorIndexOfBirthday),
            _cursor.getString(_cursorIndexOfSignature), _cursor.getString(_cursorIndexOfTag),
            _cursor.getShort(_cursorIndexOfBanned), _cursor.getLong(_cursorIndexOfUpdateTime),
            _cursor.getLong(_cursorIndexOfCacheTime)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed: every column maps straight to a long, a short or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
