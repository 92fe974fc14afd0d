/*
 * Implements AvailabilityDao over a RoomDatabase, in the form Room generates: one insert-or-replace
 * adapter, one shared DELETE statement and a Flowable read that re-queries whenever the
 * Availability table changes.
 */
package com.selleria.worktracker.io.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selleria.worktracker.io.db.data.Availability;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AvailabilityDao_Impl implements AvailabilityDao {
  // Database that every statement here is compiled against; all transactions and table-change
  // tracking in this class go through it.
  private final RoomDatabase __db;

  // Compiles the insert once and binds each Availability to it in turn; with OR REPLACE, a row
  // that clashes with an existing key overwrites the old row instead of failing the batch.
  private final EntityInsertionAdapter<Availability> __insertionAdapterOfAvailability;

  // One compiled DELETE that clear borrows and hands back, so repeated clears do not recompile it.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public AvailabilityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAvailability = new EntityInsertionAdapter<Availability>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Availability` (`id`,`companyId`,`employeeId`,`dateFrom`,`dateTo`,`availabilityState`,`availabilitySubstatus`,`notes`,`created`,`modified`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Availability value) {
        // Bind positions are 1-based and must follow the column order in createQuery; moving a
        // column in one place but not the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCompanyId());
        stmt.bindLong(3, value.getEmployeeId());
        stmt.bindLong(4, value.getDateFrom());
        stmt.bindLong(5, value.getDateTo());
        // State and notes are bound as given, with no null branch, so the entity has to supply
        // both.
        stmt.bindString(6, value.getAvailabilityState());
        // A null substatus is stored as SQL NULL and read back as null by the isNull check in
        // getAllAvailability.
        if (value.getAvailabilitySubstatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAvailabilitySubstatus());
        }
        stmt.bindString(8, value.getNotes());
        stmt.bindLong(9, value.getCreated());
        stmt.bindLong(10, value.getModified());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Availability";
      }
    };
  }

  @Override
  public void insertAvailabilityList(final List<Availability> availabilityList) {
    // Fails fast when called inside a suspending Room transaction, because this blocking method
    // opens its own transaction on the calling thread.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction: if the third of three rows throws, endTransaction in
    // the finally rolls back the first two, and an empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAvailability.insert(availabilityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared DELETE; the finally block hands it back only after the transaction has
    // ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows is ignored, so clearing an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flowable<List<Availability>> getAllAvailability() {
    // Built once per call to getAllAvailability and reused by every re-query; it is released only
    // in finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Availability", 0);
    // Emits the current rows first, then runs call again each time the Availability table is
    // reported changed, such as after insertAvailabilityList or clear commits.
    return RxRoom.createFlowable(__db, false, new String[]{"Availability"}, new Callable<List<Availability>>() {
      @Override
      public List<Availability> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order SELECT * returns them in does not matter; a
          // missing column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
          final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
          final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
          final int _cursorIndexOfAvailabilityState = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilityState");
          final int _cursorIndexOfAvailabilitySubstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilitySubstatus");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final List<Availability> _result = new ArrayList<Availability>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Arguments must follow Availability's constructor order; several are Long, so
            // swapping two of them would still compile.
            _result.add(new Availability(_cursor.getLong(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfCompanyId),
                _cursor.getLong(_cursorIndexOfEmployeeId), _cursor.getLong(_cursorIndexOfDateFrom),
                _cursor.getLong(_cursorIndexOfDateTo), _cursor.getString(_cursorIndexOfAvailabilityState),
                _cursor.isNull(_cursorIndexOfAvailabilitySubstatus) ? null : _cursor.getString(_cursorIndexOfAvailabilitySubstatus),
                _cursor.getString(_cursorIndexOfNotes), _cursor.getLong(_cursorIndexOfCreated),
                _cursor.getLong(_cursorIndexOfModified)));
          }
          // An empty table yields an empty list, never null, so the Flowable still emits.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query once this callable is garbage-collected, which can happen only
        // after the Flowable stops holding it.
        _statement.release();
      }
    });
  }

  // Lists converters that must be supplied from outside; this DAO uses none.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
