/*
 * Implements ComplianceDao over a RoomDatabase, in the form Room generates: one insert-or-replace
 * adapter (one row per requirementId), one shared DELETE statement and a coroutine Flow that
 * re-queries whenever the Compliance table changes. Dates are stored as epoch millis and buttons
 * as JSON text by their converters.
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

import com.selleria.worktracker.io.db.converter.ComplianceButtonListConverter;
import com.selleria.worktracker.io.db.converter.DateConverter;
import com.selleria.worktracker.io.db.data.ComplianceEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ComplianceDao_Impl implements ComplianceDao {
  // Database that every statement here is compiled against and whose transactions and change
  // tracking this class uses.
  private final RoomDatabase __db;

  // Compiles the insert once; with OR REPLACE, an incoming row that clashes with a stored key
  // replaces the stored row.
  private final EntityInsertionAdapter<ComplianceEntity> __insertionAdapterOfComplianceEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Created in place, which is why getRequiredConverters can stay empty; it turns each Date into
  // epoch millis and back.
  private final DateConverter __dateConverter = new DateConverter();

  // Writes the buttons list as JSON text and parses it back, keeping null as null in both
  // directions.
  private final ComplianceButtonListConverter __complianceButtonListConverter = new ComplianceButtonListConverter();

  public ComplianceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfComplianceEntity = new EntityInsertionAdapter<ComplianceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Compliance` (`id`,`requirementId`,`isActive`,`isApproved`,`period`,`activeDate`,`expiryDate`,`buttons`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComplianceEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRequirementId());
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the reader treats any
        // non-zero value as true.
        stmt.bindLong(3, value.isActive() ? 1 : 0);
        stmt.bindLong(4, value.isApproved() ? 1 : 0);
        // Period is bound as given, with no null branch, so the entity has to supply it.
        stmt.bindString(5, value.getPeriod());
        // A Date whose getTime() is 5000 is bound as 5000; a null date becomes SQL NULL.
        final Long _tmp = __dateConverter.fromDate(value.getActiveDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1 = __dateConverter.fromDate(value.getExpiryDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        // An empty button list is stored as a JSON empty array and reads back as an empty list,
        // while a null list is stored as NULL and reads back as null.
        final String _tmp_2 = __complianceButtonListConverter.fromList(value.getButtons());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Compliance";
      }
    };
  }

  @Override
  public void insertAll(final List<ComplianceEntity> list) {
    // Fails fast inside a suspending Room transaction, because this blocking method opens its own
    // transaction.
    __db.assertNotSuspendingTransaction();
    // All rows commit together or none do: if any row throws, endTransaction in the finally rolls
    // back the ones already written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfComplianceEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared DELETE and hands it back in the finally, after the transaction has ended.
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
  public Flow<List<ComplianceEntity>> observeAll() {
    // Built once per observeAll call and reused for every re-query; it is released only in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Compliance", 0);
    // Each collector gets the current rows, then a fresh list whenever the Compliance table is
    // reported changed, such as after insertAll or clear.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Compliance"}, new Callable<List<ComplianceEntity>>() {
      @Override
      public List<ComplianceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so their order in SELECT * does not matter; a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRequirementId = CursorUtil.getColumnIndexOrThrow(_cursor, "requirementId");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "isApproved");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfActiveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activeDate");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
          final int _cursorIndexOfButtons = CursorUtil.getColumnIndexOrThrow(_cursor, "buttons");
          final List<ComplianceEntity> _result = new ArrayList<ComplianceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The isNull checks turn NULL into null before conversion, so missing dates come back
            // as null Dates and a NULL buttons column as a null list.
            _result.add(new ComplianceEntity(_cursor.getLong(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfRequirementId),
                _cursor.getInt(_cursorIndexOfIsActive) != 0, _cursor.getInt(_cursorIndexOfIsApproved) != 0,
                _cursor.getString(_cursorIndexOfPeriod),
                __dateConverter.toDate(_cursor.isNull(_cursorIndexOfActiveDate) ? null : _cursor.getLong(_cursorIndexOfActiveDate)),
                __dateConverter.toDate(_cursor.isNull(_cursorIndexOfExpiryDate) ? null : _cursor.getLong(_cursorIndexOfExpiryDate)),
                __complianceButtonListConverter.fromString(_cursor.isNull(_cursorIndexOfButtons) ? null : _cursor.getString(_cursorIndexOfButtons))));
          }
          // An empty table yields an empty list, not null, so the Flow still emits.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query once this callable is garbage-collected, after the Flow no
        // longer holds it.
        _statement.release();
      }
    });
  }

  // Lists converters that must be supplied from outside; it is empty because both converters are
  // created in place.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
