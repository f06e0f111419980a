/*
 * Keeps local per-conversation marks in NativeOperationTab, and every statement works on the row
 * for one loginUId and targetUId pair. A row holds deleteState, readState and a creation time.
 * insert adds a row unless one already conflicts, addDeleteTag writes or overwrites a row with
 * deleteState 1, addUnreadTag sets readState on an existing row, and delete removes the pair's
 * row. Each write runs in its own transaction, and addAllUnreadTag wraps the interface's default
 * logic in one transaction so its writes commit together.
 */
package com.dornelia.im.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dornelia.im.room.data.tabs.NativeOperationTab;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NativeOperationDao_Impl implements NativeOperationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NativeOperationTab> __insertionAdapterOfNativeOperationTab;

  // These three shared statements are each acquired for one call and released in that call's
  // finally block, so they can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfAddDeleteTag;

  private final SharedSQLiteStatement __preparedStmtOfAddUnreadTag;

  public NativeOperationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNativeOperationTab = new EntityInsertionAdapter<NativeOperationTab>(__db) {
      @Override
      public String createQuery() {
        // IGNORE keeps a conflicting row, with its marks, unchanged.
        return "INSERT OR IGNORE INTO `NativeOperationTab` (`loginUId`,`targetUId`,`deleteState`,`readState`,`nativeCreateTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NativeOperationTab value) {
        stmt.bindLong(1, value.getLoginUId());
        stmt.bindLong(2, value.getTargetUId());
        stmt.bindLong(3, value.getDeleteState());
        stmt.bindLong(4, value.getReadState());
        stmt.bindLong(5, value.getNativeCreateTime());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NativeOperationTab WHERE loginUId = ? AND targetUId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfAddDeleteTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Columns not listed take their defaults. If the pair conflicts with a row on a unique
        // key, REPLACE deletes that row first, so its readState and nativeCreateTime are not
        // carried over into the new row.
        final String _query = "INSERT OR REPLACE INTO NativeOperationTab (loginUId, targetUId, deleteState) VALUES (?, ?, 1)";
        return _query;
      }
    };
    this.__preparedStmtOfAddUnreadTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only an existing row is marked, and its deleteState is kept.
        final String _query = "UPDATE NativeOperationTab SET readState = 1 WHERE loginUId = ? AND targetUId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final NativeOperationTab insertData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The transaction commits even when IGNORE skips the row, since a skipped row raises no
      // error.
      __insertionAdapterOfNativeOperationTab.insert(insertData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addAllUnreadTag(final long[] targetUIds) {
    // The default logic gets this DAO as its receiver, so any calls it makes on these methods run
    // inside this transaction. If any of them throws, setTransactionSuccessful is skipped and the
    // whole batch rolls back instead of leaving only some targets marked.
    __db.beginTransaction();
    try {
      NativeOperationDao.DefaultImpls.addAllUnreadTag(NativeOperationDao_Impl.this, targetUIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long targetUid, final long loginUid) {
    __db.assertNotSuspendingTransaction();
    // Removes the pair's row with both marks; a missing row just means zero rows are deleted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, loginUid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, targetUid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void addDeleteTag(final long targetUid, final long loginUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddDeleteTag.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, loginUid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, targetUid);
    __db.beginTransaction();
    try {
      // The rowid that executeInsert returns is not used.
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAddDeleteTag.release(_stmt);
    }
  }

  @Override
  public void addUnreadTag(final long targetUid, final long loginUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddUnreadTag.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, loginUid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, targetUid);
    __db.beginTransaction();
    try {
      // Zero rows change when the pair has no row yet, so insert or addDeleteTag must have created
      // the row first for the mark to stick.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAddUnreadTag.release(_stmt);
    }
  }

  // Empty because every column is bound as long, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
