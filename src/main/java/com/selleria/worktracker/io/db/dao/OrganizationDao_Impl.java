/*
 * Implements OrganizationDao over a RoomDatabase, in the form Room generates: one insert-or-replace
 * adapter, one shared DELETE statement, a Flowable read that re-queries whenever the Organization
 * table changes and a one-shot read by id. timesheetRules goes through ListConverter both ways.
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

import com.selleria.worktracker.io.db.converter.ListConverter;
import com.selleria.worktracker.io.db.data.Organization;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrganizationDao_Impl implements OrganizationDao {
  // Database that every statement here is compiled against; the class's transactions and change
  // tracking go through it.
  private final RoomDatabase __db;

  // Compiles the insert once; with OR REPLACE, a row clashing with a stored key replaces the
  // stored row.
  private final EntityInsertionAdapter<Organization> __insertionAdapterOfOrganization;

  // One compiled DELETE that clear borrows and hands back, so repeated clears do not recompile it.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Created in place, so getRequiredConverters stays empty; it stores the timesheet rules list as
  // JSON text.
  private final ListConverter __listConverter = new ListConverter();

  public OrganizationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrganization = new EntityInsertionAdapter<Organization>(__db) {
      @Override
      public String createQuery() {
        // Column names do not all match the entity's getters: the id is written to
        // organization_id, the name to organization_name and the min-break JSON to
        // organization_min_break_mins_json. The reader looks them up by these same names.
        return "INSERT OR REPLACE INTO `Organization` (`organization_id`,`organization_name`,`website`,`timesheetStyle`,`timeRound`,`mileagePaid`,`timesheetRules`,`organization_min_break_mins_json`,`fixedBreakTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Organization value) {
        stmt.bindLong(1, value.getId());
        // Name and timesheet style have no null branch, so the entity has to supply both.
        stmt.bindString(2, value.getName());
        if (value.getWebsite() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWebsite());
        }
        stmt.bindString(4, value.getTimesheetStyle());
        // Time rounding is optional; null is stored as SQL NULL and read back as null, not 0.
        if (value.getTimeRound() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTimeRound());
        }
        // Booleans become 1 or 0 here; the reader treats any non-zero value as true.
        stmt.bindLong(6, value.getMileagePaid() ? 1 : 0);
        // An empty rules list is stored as a JSON empty array; on reading, both that and a NULL
        // column come back as an empty list, so null is not preserved.
        final String _tmp = __listConverter.fromList(value.getTimesheetRules());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // The min-break value is already JSON text and is stored as is, without a converter.
        if (value.getMinBreakMinsJson() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMinBreakMinsJson());
        }
        stmt.bindLong(9, value.getFixedBreakTime() ? 1 : 0);
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Organization";
      }
    };
  }

  @Override
  public void insertOrganizationList(final List<Organization> organizationList) {
    // Fails fast inside a suspending Room transaction, because this blocking method opens its own
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Every row commits together or none do: endTransaction in the finally rolls back any rows
    // already written if one throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrganization.insert(organizationList);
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
  public Flowable<List<Organization>> getAllOrganizations() {
    // Built once per getAllOrganizations call and reused by each re-query until finalize releases
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Organization", 0);
    // Emits the current rows first, then re-runs call each time the Organization table is reported
    // changed, such as after insertOrganizationList or clear.
    return RxRoom.createFlowable(__db, false, new String[]{"Organization"}, new Callable<List<Organization>>() {
      @Override
      public List<Organization> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Shares row mapping with getOrganizationById, so a column change needs editing only in
          // __readOrganizations.
          return __readOrganizations(_cursor);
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

  @Override
  public Organization getOrganizationById(final long id) {
    // A fresh query with one placeholder; unlike the Flowable reads it is used once and released
    // in the finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Organization WHERE organization_id = ?", 1);
    // Fills the single placeholder, index 1, with the requested id.
    _statement.bindLong(1, id);
    // Fails fast inside a suspending Room transaction, since this read blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Organization> _rows = __readOrganizations(_cursor);
      // With no matching row the result is null; if more than one row matched, only the first
      // would be returned.
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _cursor.close();
      // No observer keeps this query, so it is released as soon as the cursor is closed.
      _statement.release();
    }
  }

  // Maps every remaining cursor row to an Organization and leaves closing the cursor to the
  // caller; an empty cursor gives an empty list.
  private List<Organization> __readOrganizations(final Cursor _cursor) {
    // Columns are found by name, so their order in SELECT * does not matter; a missing column
    // throws here.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
    final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
    final int _cursorIndexOfTimesheetStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheetStyle");
    final int _cursorIndexOfTimeRound = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRound");
    final int _cursorIndexOfMileagePaid = CursorUtil.getColumnIndexOrThrow(_cursor, "mileagePaid");
    final int _cursorIndexOfTimesheetRules = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheetRules");
    final int _cursorIndexOfMinBreakMinsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_min_break_mins_json");
    final int _cursorIndexOfFixedBreakTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedBreakTime");
    final List<Organization> _result = new ArrayList<Organization>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new Organization(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName),
          _cursor.isNull(_cursorIndexOfWebsite) ? null : _cursor.getString(_cursorIndexOfWebsite),
          _cursor.getString(_cursorIndexOfTimesheetStyle),
          _cursor.isNull(_cursorIndexOfTimeRound) ? null : _cursor.getInt(_cursorIndexOfTimeRound),
          _cursor.getInt(_cursorIndexOfMileagePaid) != 0,
          __listConverter.fromString(_cursor.isNull(_cursorIndexOfTimesheetRules) ? null : _cursor.getString(_cursorIndexOfTimesheetRules)),
          _cursor.isNull(_cursorIndexOfMinBreakMinsJson) ? null : _cursor.getString(_cursorIndexOfMinBreakMinsJson),
          _cursor.getInt(_cursorIndexOfFixedBreakTime) != 0));
    }
    return _result;
  }

  public static List<Class<?>> getRequiredConverters() {
    // Lists converters that must be supplied from outside; it is empty because ListConverter is
    // created in place.
    return Collections.emptyList();
  }
}
