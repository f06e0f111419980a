/*
 * Stores and reads chat message rows in the MsgInfoTab table of a Room database, and every read
 * and update filters by the logged-in user's id (loginUId). Inserts go through one insertion
 * adapter that writes whole MsgInfoTab objects with INSERT OR REPLACE. Updates use six reusable
 * prepared statements, each acquired, bound, executed inside its own transaction and then
 * released. Reads acquire a pooled RoomSQLiteQuery, map each cursor row into a MsgInfoTab by
 * column name, and always close the cursor and release the query. The conversation-level queries
 * LEFT JOIN NativeOperationTab to drop conversations whose deleteState there is 1 and keep one
 * latest row per targetUId, while the batch read-time update delegates to the interface's default
 * implementation inside a single transaction.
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

import com.dornelia.im.chat.home.data.resp.HomeTargetReadTimeResp;
import com.dornelia.im.room.data.tabs.MsgInfoTab;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MsgInfoDao_Impl implements MsgInfoDao {
    // Database every statement runs against; each write opens and ends its own transaction on it,
    // while reads query it directly without one.
    private final RoomDatabase __db;

    // Writes whole MsgInfoTab objects; its insert(List) binds and executes the same compiled
    // statement once per list element.
    private final EntityInsertionAdapter<MsgInfoTab> __insertionAdapterOfMsgInfoTab;

    // Each SharedSQLiteStatement field holds one UPDATE that is compiled at most once and reused.
    // acquire hands back the cached statement when no other caller holds it and compiles a fresh
    // one otherwise, so every acquire must be paired with release or the cache stays occupied.
    private final SharedSQLiteStatement __preparedStmtOfUpdateSendStateByMsgId;

    private final SharedSQLiteStatement __preparedStmtOfUpdateNewMsgIdAndSendState;

    // This statement and the one below carry identical SQL text; which messages each touches
    // depends only on how its calling method fills the fromUId and toUId placeholders.
    private final SharedSQLiteStatement __preparedStmtOfUpdateTarget2MyUnreadStateByUId;

    private final SharedSQLiteStatement __preparedStmtOfUpdateMy2TargetUnreadStateByUId;

    private final SharedSQLiteStatement __preparedStmtOfUpdateContentByMsgId;

    private final SharedSQLiteStatement __preparedStmtOfInnerUpdateUnreadStateByReadTime;

    // Only builds the adapter and statement holders; no SQL is compiled or executed until a method
    // first acquires one of them.
    public MsgInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMsgInfoTab = new EntityInsertionAdapter<MsgInfoTab>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that collides with an existing one on a uniqueness
                // constraint overwrite it instead of failing the whole batch. The eleven column
                // names must stay in the same order as the bind indices below.
                return "INSERT OR REPLACE INTO `MsgInfoTab` (`msgId`,`loginUId`,`targetUId`,`fromUId`,`toUId`,`content`,`contentType`,`readState`,`sendTime`,`deleteState`,`sendState`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MsgInfoTab value) {
                // Placeholders are filled by position, so index 1 is msgId, 6 is content and 11 is
                // sendState; adding or reordering a column means renumbering every bind after it.
                stmt.bindLong(1, value.getMsgId());
                stmt.bindLong(2, value.getLoginUId());
                stmt.bindLong(3, value.getTargetUId());
                stmt.bindLong(4, value.getFromUId());
                stmt.bindLong(5, value.getToUId());
                // content is the only column here that can be null; binding SQL NULL explicitly
                // avoids passing null to bindString, which rejects it.
                if (value.getContent() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getContent());
                }
                // contentType, readState, deleteState and sendState are read back with getShort in
                // this class, so values stored in them are expected to fit in a short.
                stmt.bindLong(7, value.getContentType());
                stmt.bindLong(8, value.getReadState());
                stmt.bindLong(9, value.getSendTime());
                stmt.bindLong(10, value.getDeleteState());
                stmt.bindLong(11, value.getSendState());
            }
        };
        this.__preparedStmtOfUpdateSendStateByMsgId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Filled by updateSendStateByMsgId as sendState, msgId, loginUId, in placeholder
                // order rather than parameter order.
                final String _query = "UPDATE MsgInfoTab SET sendState=? WHERE msgId=? AND loginUId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateNewMsgIdAndSendState = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Re-keys one row and sets its sendState to the literal 1. Example: preMsgId 5,
                // newMsgId 900, newSendTime 1000 turns the row with msgId 5 into msgId 900 with
                // sendTime 1000 and sendState 1, provided loginUId also matches.
                final String _query = "UPDATE MsgInfoTab SET msgId=?,sendTime=?,sendState=1 WHERE msgId=? AND loginUId=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateTarget2MyUnreadStateByUId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The readState=0 condition limits the write to rows not yet marked; rows already
                // at 1 are left untouched.
                final String _query = "UPDATE MsgInfoTab SET readState=1 WHERE targetUId=? AND loginUId=? AND fromUId=? AND toUId=? AND readState=0";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateMy2TargetUnreadStateByUId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same text as the statement above; updateMy2TargetUnreadStateByUId swaps the ids
                // it binds into the fromUId and toUId slots.
                final String _query = "UPDATE MsgInfoTab SET readState=1 WHERE targetUId=? AND loginUId=? AND fromUId=? AND toUId=? AND readState=0";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateContentByMsgId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Replaces the content of one message row; a null content argument is stored as
                // SQL NULL.
                final String _query = "UPDATE MsgInfoTab SET content=? WHERE msgId=? AND loginUId=?";
                return _query;
            }
        };
        this.__preparedStmtOfInnerUpdateUnreadStateByReadTime = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // readState is not part of the condition, so rows already marked count as changed
                // again. Example: rows with sendState 1 at sendTime 100, 200 and 300 and readTime
                // 200 update the first two, because the comparison is inclusive.
                final String _query = "UPDATE MsgInfoTab SET readState=1 WHERE sendState=1 AND loginUId=? AND targetUId=? AND sendTime<=?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final List<MsgInfoTab> msgList) {
        // Room's guard that throws IllegalStateException if this blocking call is made from a
        // coroutine context carrying a suspending transaction it does not own.
        __db.assertNotSuspendingTransaction();
        // One transaction around the whole list means either every row is written or, if any
        // insert throws, none are; an empty list commits with nothing written.
        __db.beginTransaction();
        try {
            __insertionAdapterOfMsgInfoTab.insert(msgList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateUnreadStateByReadTimes(final List<HomeTargetReadTimeResp> readTimes,
            final long loginUId) {
        // The delegated default implementation runs entirely inside this transaction, so any
        // writes it makes through this DAO commit or roll back together, and its int result is
        // returned only after the commit is marked successful.
        __db.beginTransaction();
        try {
            int _result = MsgInfoDao.DefaultImpls.updateUnreadStateByReadTimes(MsgInfoDao_Impl.this, readTimes, loginUId);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateSendStateByMsgId(final long msgId, final short sendState, final long loginUId) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction begins; release sits in the
        // finally block so it is returned even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSendStateByMsgId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sendState);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, msgId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, loginUId);
        // If no row matches msgId and loginUId, the update changes nothing and the method still
        // completes normally, since the affected-row count is discarded.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when setTransactionSuccessful ran, so an exception from
            // executeUpdateDelete rolls the update back and propagates after the statement is
            // released.
            __db.endTransaction();
            __preparedStmtOfUpdateSendStateByMsgId.release(_stmt);
        }
    }

    @Override
    public void updateNewMsgIdAndSendState(final long preMsgId, final long newMsgId,
            final long newSendTime, final long loginUId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNewMsgIdAndSendState.acquire();
        int _argIndex = 1;
        // Binding order follows the SQL rather than the parameter list: the new id and new time
        // fill the SET slots first, and preMsgId only selects the row in slot 3.
        _stmt.bindLong(_argIndex, newMsgId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, newSendTime);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, preMsgId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, loginUId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateNewMsgIdAndSendState.release(_stmt);
        }
    }

    @Override
    public void updateTarget2MyUnreadStateByUId(final long targetUId, final long loginUId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTarget2MyUnreadStateByUId.acquire();
        int _argIndex = 1;
        // Slot 3 is fromUId and slot 4 is toUId, so this marks messages the target sent to the
        // logged-in user. Example: targetUId 7, loginUId 2 marks rows with fromUId 7 and toUId 2.
        _stmt.bindLong(_argIndex, targetUId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, loginUId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, targetUId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, loginUId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateTarget2MyUnreadStateByUId.release(_stmt);
        }
    }

    @Override
    public void updateMy2TargetUnreadStateByUId(final long targetUId, final long loginUId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMy2TargetUnreadStateByUId.acquire();
        int _argIndex = 1;
        // Here fromUId gets loginUId and toUId gets targetUId, the reverse of
        // updateTarget2MyUnreadStateByUId: targetUId 7, loginUId 2 marks rows with fromUId 2 and
        // toUId 7.
        _stmt.bindLong(_argIndex, targetUId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, loginUId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, loginUId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, targetUId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateMy2TargetUnreadStateByUId.release(_stmt);
        }
    }

    @Override
    public void updateContentByMsgId(final long msgId, final String content, final long loginUId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContentByMsgId.acquire();
        int _argIndex = 1;
        // Mirrors the insertion adapter: a null content binds SQL NULL instead of calling
        // bindString.
        if (content == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, content);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, msgId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, loginUId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateContentByMsgId.release(_stmt);
        }
    }

    @Override
    public int innerUpdateUnreadStateByReadTime(final long targetUId, final long readTime,
            final long loginUId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfInnerUpdateUnreadStateByReadTime.acquire();
        int _argIndex = 1;
        // Placeholder order is loginUId, targetUId, readTime, matching the WHERE clause rather
        // than the parameter list.
        _stmt.bindLong(_argIndex, loginUId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, targetUId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, readTime);
        __db.beginTransaction();
        try {
            // Unlike the other update methods, this one returns the number of rows the UPDATE
            // touched, counted inside the transaction before commit.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfInnerUpdateUnreadStateByReadTime.release(_stmt);
        }
    }

    @Override
    public List<MsgInfoTab> getMsgsByUId(final long targetUId, final long loginUId,
            final long lastSendTime, final int size) {
        // Pages backwards through one conversation: rows strictly older than lastSendTime, newest
        // first, at most size of them. Example: sendTimes 10, 20, 30, 40 with lastSendTime 35 and
        // size 2 return 30 then 20; passing 20 next returns 10. A row whose sendTime equals
        // lastSendTime is excluded. SQLite treats a negative LIMIT as no limit.
        final String _sql = "SELECT * FROM MsgInfoTab WHERE loginUId =? AND sendTime < ? AND  targetUId = ? ORDER BY sendTime DESC LIMIT ?";
        // Takes a pooled query object sized for four arguments; release in the finally block hands
        // it back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, loginUId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, lastSendTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, targetUId);
        _argIndex = 4;
        _statement.bindLong(_argIndex, size);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is returned as-is rather than copied into memory, and null means
        // no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved by name once per query, so SELECT * column order does
            // not matter, but a missing column throws before any row is read.
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
            final int _cursorIndexOfLoginUId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUId");
            final int _cursorIndexOfTargetUId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUId");
            final int _cursorIndexOfFromUId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUId");
            final int _cursorIndexOfToUId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "readState");
            final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
            final int _cursorIndexOfDeleteState = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteState");
            final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
            // Capacity is set from the row count so the list does not grow while filling.
            final List<MsgInfoTab> _result = new ArrayList<MsgInfoTab>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MsgInfoTab _item;
                final long _tmpMsgId;
                _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
                final long _tmpLoginUId;
                _tmpLoginUId = _cursor.getLong(_cursorIndexOfLoginUId);
                final long _tmpTargetUId;
                _tmpTargetUId = _cursor.getLong(_cursorIndexOfTargetUId);
                final long _tmpFromUId;
                _tmpFromUId = _cursor.getLong(_cursorIndexOfFromUId);
                final long _tmpToUId;
                _tmpToUId = _cursor.getLong(_cursorIndexOfToUId);
                final String _tmpContent;
                // content is the only nullable column; every other column is read as a primitive.
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final short _tmpContentType;
                _tmpContentType = _cursor.getShort(_cursorIndexOfContentType);
                final short _tmpReadState;
                _tmpReadState = _cursor.getShort(_cursorIndexOfReadState);
                final long _tmpSendTime;
                _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
                final short _tmpDeleteState;
                _tmpDeleteState = _cursor.getShort(_cursorIndexOfDeleteState);
                final short _tmpSendState;
                _tmpSendState = _cursor.getShort(_cursorIndexOfSendState);
                // Arguments go to the MsgInfoTab constructor positionally, in the same column
                // order the insertion adapter uses.
                _item = new MsgInfoTab(_tmpMsgId,_tmpLoginUId,_tmpTargetUId,_tmpFromUId,_tmpToUId,_tmpContent,_tmpContentType,_tmpReadState,_tmpSendTime,_tmpDeleteState,_tmpSendState);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, on both the normal and the
            // exception path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MsgInfoTab getMsgByMsgId(final long msgId, final long loginUId) {
        // Looks up one message by msgId within the logged-in user's rows.
        final String _sql = "SELECT * FROM MsgInfoTab WHERE loginUId =? AND msgId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, loginUId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, msgId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
            final int _cursorIndexOfLoginUId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUId");
            final int _cursorIndexOfTargetUId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUId");
            final int _cursorIndexOfFromUId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUId");
            final int _cursorIndexOfToUId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "readState");
            final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
            final int _cursorIndexOfDeleteState = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteState");
            final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
            final MsgInfoTab _result;
            // Only the first row is read; any further matches are ignored.
            if (_cursor.moveToFirst()) {
                final long _tmpMsgId;
                _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
                final long _tmpLoginUId;
                _tmpLoginUId = _cursor.getLong(_cursorIndexOfLoginUId);
                final long _tmpTargetUId;
                _tmpTargetUId = _cursor.getLong(_cursorIndexOfTargetUId);
                final long _tmpFromUId;
                _tmpFromUId = _cursor.getLong(_cursorIndexOfFromUId);
                final long _tmpToUId;
                _tmpToUId = _cursor.getLong(_cursorIndexOfToUId);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final short _tmpContentType;
                _tmpContentType = _cursor.getShort(_cursorIndexOfContentType);
                final short _tmpReadState;
                _tmpReadState = _cursor.getShort(_cursorIndexOfReadState);
                final long _tmpSendTime;
                _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
                final short _tmpDeleteState;
                _tmpDeleteState = _cursor.getShort(_cursorIndexOfDeleteState);
                final short _tmpSendState;
                _tmpSendState = _cursor.getShort(_cursorIndexOfSendState);
                _result = new MsgInfoTab(_tmpMsgId,_tmpLoginUId,_tmpTargetUId,_tmpFromUId,_tmpToUId,_tmpContent,_tmpContentType,_tmpReadState,_tmpSendTime,_tmpDeleteState,_tmpSendState);
            } else {
                // Returns null rather than throwing when no row matches, so callers must handle a
                // missing message.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<MsgInfoTab> getTarget2MyUnreadDatasByUId(final long targetUId, final long loginUId) {
        // Unread rows the target sent to the logged-in user: fromUId gets targetUId and toUId gets
        // loginUId. There is no ORDER BY, so list order is whatever SQLite yields.
        final String _sql = "SELECT * FROM MsgInfoTab WHERE loginUId = ? AND targetUId=? AND fromUId=? AND toUId=? AND readState=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, loginUId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, targetUId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, targetUId);
        _argIndex = 4;
        _statement.bindLong(_argIndex, loginUId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
            final int _cursorIndexOfLoginUId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUId");
            final int _cursorIndexOfTargetUId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUId");
            final int _cursorIndexOfFromUId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUId");
            final int _cursorIndexOfToUId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "readState");
            final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
            final int _cursorIndexOfDeleteState = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteState");
            final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
            final List<MsgInfoTab> _result = new ArrayList<MsgInfoTab>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MsgInfoTab _item;
                final long _tmpMsgId;
                _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
                final long _tmpLoginUId;
                _tmpLoginUId = _cursor.getLong(_cursorIndexOfLoginUId);
                final long _tmpTargetUId;
                _tmpTargetUId = _cursor.getLong(_cursorIndexOfTargetUId);
                final long _tmpFromUId;
                _tmpFromUId = _cursor.getLong(_cursorIndexOfFromUId);
                final long _tmpToUId;
                _tmpToUId = _cursor.getLong(_cursorIndexOfToUId);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final short _tmpContentType;
                _tmpContentType = _cursor.getShort(_cursorIndexOfContentType);
                final short _tmpReadState;
                _tmpReadState = _cursor.getShort(_cursorIndexOfReadState);
                final long _tmpSendTime;
                _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
                final short _tmpDeleteState;
                _tmpDeleteState = _cursor.getShort(_cursorIndexOfDeleteState);
                final short _tmpSendState;
                _tmpSendState = _cursor.getShort(_cursorIndexOfSendState);
                _item = new MsgInfoTab(_tmpMsgId,_tmpLoginUId,_tmpTargetUId,_tmpFromUId,_tmpToUId,_tmpContent,_tmpContentType,_tmpReadState,_tmpSendTime,_tmpDeleteState,_tmpSendState);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<MsgInfoTab> getMy2TargetUnreadDatasByUId(final long targetUId, final long loginUId) {
        // Same as getTarget2MyUnreadDatasByUId but in the other direction, with an extra
        // sendState=1 condition, so rows with any other sendState are not returned.
        final String _sql = "SELECT * FROM MsgInfoTab WHERE loginUId = ? AND targetUId=? AND fromUId=? AND toUId=? AND readState=0 AND sendState=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, loginUId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, targetUId);
        _argIndex = 3;
        // Slot 3 (fromUId) gets loginUId and slot 4 (toUId) gets targetUId, selecting messages the
        // logged-in user sent.
        _statement.bindLong(_argIndex, loginUId);
        _argIndex = 4;
        _statement.bindLong(_argIndex, targetUId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
            final int _cursorIndexOfLoginUId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUId");
            final int _cursorIndexOfTargetUId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUId");
            final int _cursorIndexOfFromUId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUId");
            final int _cursorIndexOfToUId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "readState");
            final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
            final int _cursorIndexOfDeleteState = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteState");
            final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
            final List<MsgInfoTab> _result = new ArrayList<MsgInfoTab>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MsgInfoTab _item;
                final long _tmpMsgId;
                _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
                final long _tmpLoginUId;
                _tmpLoginUId = _cursor.getLong(_cursorIndexOfLoginUId);
                final long _tmpTargetUId;
                _tmpTargetUId = _cursor.getLong(_cursorIndexOfTargetUId);
                final long _tmpFromUId;
                _tmpFromUId = _cursor.getLong(_cursorIndexOfFromUId);
                final long _tmpToUId;
                _tmpToUId = _cursor.getLong(_cursorIndexOfToUId);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final short _tmpContentType;
                _tmpContentType = _cursor.getShort(_cursorIndexOfContentType);
                final short _tmpReadState;
                _tmpReadState = _cursor.getShort(_cursorIndexOfReadState);
                final long _tmpSendTime;
                _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
                final short _tmpDeleteState;
                _tmpDeleteState = _cursor.getShort(_cursorIndexOfDeleteState);
                final short _tmpSendState;
                _tmpSendState = _cursor.getShort(_cursorIndexOfSendState);
                _item = new MsgInfoTab(_tmpMsgId,_tmpLoginUId,_tmpTargetUId,_tmpFromUId,_tmpToUId,_tmpContent,_tmpContentType,_tmpReadState,_tmpSendTime,_tmpDeleteState,_tmpSendState);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> getTargetUnreadIds(final long loginUId, final int size) {
        // The LEFT JOIN keeps conversations with no NativeOperationTab row (na.deleteState ISNULL)
        // and drops those marked 1. The subquery collects each target's latest sendTime, and IN
        // tests against that whole set, so a row qualifies when its sendTime equals the latest
        // time of any conversation. mi.fromUId is bound to loginUId, so only unread rows sent by
        // the logged-in user count. GROUP BY leaves one row per target, ordered newest first and
        // capped at size.
        final String _sql = "SELECT mi.targetUId FROM MsgInfoTab AS mi LEFT JOIN NativeOperationTab AS na ON mi.loginUId=na.loginUId AND mi.targetUId=na.targetUId WHERE mi.loginUId = ? AND mi.fromUId=? AND mi.readState=0 AND (na.deleteState ISNULL OR na.deleteState!=1) AND mi.sendTime IN (SELECT MAX(sendTime) FROM MsgInfoTab WHERE loginUId=? GROUP BY targetUId) GROUP BY mi.targetUId ORDER BY mi.sendTime DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // The first three placeholders all take loginUId: the outer filter, the fromUId filter and
        // the subquery; the fourth is the LIMIT.
        _statement.bindLong(_argIndex, loginUId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, loginUId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, loginUId);
        _argIndex = 4;
        _statement.bindLong(_argIndex, size);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _item;
                // The single selected column is read at index 0, and a SQL NULL becomes a null
                // element in the list instead of 0.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getLong(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<MsgInfoTab> innerGetAllLastMsgs(final long loginUId) {
        // Same join, deletion filter and latest-sendTime test as getTargetUnreadIds, but without
        // the fromUId, readState or LIMIT conditions, returning whole rows. When several rows of
        // one target pass, SQLite fills the grouped row's columns from one of them, so two
        // messages sharing the latest time still yield only one.
        final String _sql = "SELECT mi.* FROM MsgInfoTab AS mi LEFT JOIN NativeOperationTab AS na ON mi.loginUId=na.loginUId AND mi.targetUId=na.targetUId WHERE mi.loginUId = ? AND (na.deleteState ISNULL OR na.deleteState!=1) AND mi.sendTime IN (SELECT MAX(sendTime) FROM MsgInfoTab WHERE loginUId=? GROUP BY targetUId) GROUP BY mi.targetUId";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Both placeholders take loginUId: one for the outer rows, one for the subquery.
        _statement.bindLong(_argIndex, loginUId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, loginUId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // mi.* yields unprefixed column names, so the same name lookups as the other queries
            // apply.
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
            final int _cursorIndexOfLoginUId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUId");
            final int _cursorIndexOfTargetUId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUId");
            final int _cursorIndexOfFromUId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUId");
            final int _cursorIndexOfToUId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "readState");
            final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
            final int _cursorIndexOfDeleteState = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteState");
            final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
            final List<MsgInfoTab> _result = new ArrayList<MsgInfoTab>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MsgInfoTab _item;
                final long _tmpMsgId;
                _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
                final long _tmpLoginUId;
                _tmpLoginUId = _cursor.getLong(_cursorIndexOfLoginUId);
                final long _tmpTargetUId;
                _tmpTargetUId = _cursor.getLong(_cursorIndexOfTargetUId);
                final long _tmpFromUId;
                _tmpFromUId = _cursor.getLong(_cursorIndexOfFromUId);
                final long _tmpToUId;
                _tmpToUId = _cursor.getLong(_cursorIndexOfToUId);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final short _tmpContentType;
                _tmpContentType = _cursor.getShort(_cursorIndexOfContentType);
                final short _tmpReadState;
                _tmpReadState = _cursor.getShort(_cursorIndexOfReadState);
                final long _tmpSendTime;
                _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
                final short _tmpDeleteState;
                _tmpDeleteState = _cursor.getShort(_cursorIndexOfDeleteState);
                final short _tmpSendState;
                _tmpSendState = _cursor.getShort(_cursorIndexOfSendState);
                _item = new MsgInfoTab(_tmpMsgId,_tmpLoginUId,_tmpTargetUId,_tmpFromUId,_tmpToUId,_tmpContent,_tmpContentType,_tmpReadState,_tmpSendTime,_tmpDeleteState,_tmpSendState);
                _result.add(_item);
            }
            // There is no ORDER BY on this query, so callers cannot rely on the order of the
            // returned conversations.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MsgInfoTab innerGetLastMsgsWithUId(final long targetUId, final long loginUId) {
        // Latest single message in one conversation; unlike innerGetAllLastMsgs it does not
        // consult NativeOperationTab, so conversations marked deleted there are still found.
        final String _sql = "SELECT * FROM MsgInfoTab WHERE loginUId = ? AND targetUId=? ORDER BY sendTime DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, loginUId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, targetUId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
            final int _cursorIndexOfLoginUId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUId");
            final int _cursorIndexOfTargetUId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUId");
            final int _cursorIndexOfFromUId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUId");
            final int _cursorIndexOfToUId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, "readState");
            final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
            final int _cursorIndexOfDeleteState = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteState");
            final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
            final MsgInfoTab _result;
            if (_cursor.moveToFirst()) {
                final long _tmpMsgId;
                _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
                final long _tmpLoginUId;
                _tmpLoginUId = _cursor.getLong(_cursorIndexOfLoginUId);
                final long _tmpTargetUId;
                _tmpTargetUId = _cursor.getLong(_cursorIndexOfTargetUId);
                final long _tmpFromUId;
                _tmpFromUId = _cursor.getLong(_cursorIndexOfFromUId);
                final long _tmpToUId;
                _tmpToUId = _cursor.getLong(_cursorIndexOfToUId);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final short _tmpContentType;
                _tmpContentType = _cursor.getShort(_cursorIndexOfContentType);
                final short _tmpReadState;
                _tmpReadState = _cursor.getShort(_cursorIndexOfReadState);
                final long _tmpSendTime;
                _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
                final short _tmpDeleteState;
                _tmpDeleteState = _cursor.getShort(_cursorIndexOfDeleteState);
                final short _tmpSendState;
                _tmpSendState = _cursor.getShort(_cursorIndexOfSendState);
                _result = new MsgInfoTab(_tmpMsgId,_tmpLoginUId,_tmpTargetUId,_tmpFromUId,_tmpToUId,_tmpContent,_tmpContentType,_tmpReadState,_tmpSendTime,_tmpDeleteState,_tmpSendState);
            } else {
                // null when the conversation has no rows for this user.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // The class uses no type converters; every column maps to a primitive or String directly.
        return Collections.emptyList();
    }
}
