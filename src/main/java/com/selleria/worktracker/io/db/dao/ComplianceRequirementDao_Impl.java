/*
 * Implements ComplianceRequirementDao over a RoomDatabase, in the form Room generates: one
 * insert-or-replace adapter, one shared DELETE statement and a coroutine Flow that re-queries
 * whenever the ComplianceRequirement table changes.
 */
package com.selleria.worktracker.io.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selleria.worktracker.io.db.data.ComplianceRequirementEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ComplianceRequirementDao_Impl implements ComplianceRequirementDao {
  private final RoomDatabase __db;

  // Compiles the insert once; with OR REPLACE, a clashing row overwrites the stored one instead of
  // failing.
  private final EntityInsertionAdapter<ComplianceRequirementEntity> __insertionAdapterOfComplianceRequirementEntity;

  // One compiled DELETE that clear borrows and hands back, so repeated clears do not recompile it.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ComplianceRequirementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfComplianceRequirementEntity = new EntityInsertionAdapter<ComplianceRequirementEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ComplianceRequirement` (`id`,`name`,`repeatPeriod`,`expiryExtension`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComplianceRequirementEntity value) {
        stmt.bindLong(1, value.getId());
        // Name and repeat period have no null branch, so the entity has to supply both.
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getRepeatPeriod());
        // Only the expiry extension may be null; it is stored as SQL NULL and comes back as null
        // through the isNull check in observeAll.
        if (value.getExpiryExtension() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpiryExtension());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ComplianceRequirement";
      }
    };
  }

  @Override
  public void insertAll(final List<ComplianceRequirementEntity> list) {
    // Fails fast inside a suspending Room transaction, because this blocking method opens its own
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The list is written in one transaction, so a failure partway rolls back every row already
    // inserted, and an empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfComplianceRequirementEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared DELETE; the finally returns it only after the transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<ComplianceRequirementEntity>> observeAll() {
    // Built once per observeAll call and reused by each re-query until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ComplianceRequirement", 0);
    // Each collector gets the current rows, then a fresh list each time the ComplianceRequirement
    // table is reported changed.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ComplianceRequirement"}, new Callable<List<ComplianceRequirementEntity>>() {
      @Override
      public List<ComplianceRequirementEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order SELECT * returns them in does not matter; a
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRepeatPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatPeriod");
          final int _cursorIndexOfExpiryExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryExtension");
          final List<ComplianceRequirementEntity> _result = new ArrayList<ComplianceRequirementEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new ComplianceRequirementEntity(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName),
                _cursor.getString(_cursorIndexOfRepeatPeriod),
                _cursor.isNull(_cursorIndexOfExpiryExtension) ? null : _cursor.getString(_cursorIndexOfExpiryExtension)));
          }
          // An empty table gives an empty list rather than null, so the Flow still emits.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query once this callable is garbage-collected.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Lists converters that must be supplied from outside; this DAO uses none.
    return Collections.emptyList();
  }
}
