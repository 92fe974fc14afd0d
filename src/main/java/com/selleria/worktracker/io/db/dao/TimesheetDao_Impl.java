/*
 * Stores and reads Timesheet rows in a local Room SQLite table on behalf of the TimesheetDao
 * interface. Every write runs inside a database transaction. The fixed-text statements (insert,
 * clear, delete by event) are set up once in the constructor and reused, while the list-based
 * deletes build their SQL on each call with one placeholder per id. Reads turn each cursor row
 * into a Timesheet by looking up columns by name. Two reads are Flowables that re-query whenever
 * the Timesheet table changes, and one runs synchronously. clearAndInsertListFromResponse runs the
 * interface's default logic for EventResponse data inside a single transaction.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selleria.worktracker.io.db.data.Timesheet;
import com.selleria.worktracker.io.mapper.TimesheetMapper;
import com.selleria.worktracker.io.retrofit.data.EventResponse;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TimesheetDao_Impl implements TimesheetDao {
  // Database shared by every statement and query here, so a transaction opened on it also covers
  // the insert adapter and the shared delete statements.
  private final RoomDatabase __db;

  // Insert helper whose compiled statement is rebound for each Timesheet and used for both single
  // and list inserts.
  private final EntityInsertionAdapter<Timesheet> __insertionAdapterOfTimesheet;

  // Reusable DELETE statement: callers acquire it, execute, then release it in finally so the next
  // call can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByEvent;

  public TimesheetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimesheet = new EntityInsertionAdapter<Timesheet>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on the table's key or a unique column is removed
        // and the new one written, so re-inserting a timesheet that already exists overwrites it
        // instead of throwing.
        return "INSERT OR REPLACE INTO `Timesheet` (`timesheet_id`,`timesheet_companyId`,`timesheet_organizationId`,`eventId`,`shiftId`,`orgSublocationId`,`roleId`,`hours`,`timesheetStatus`,`orgApproval`,`totalTime`,`companyApproval`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Timesheet value) {
        // Parameter numbers 1 to 12 follow the column order in the INSERT text above, so adding or
        // moving a column means changing both together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCompanyId());
        stmt.bindLong(3, value.getOrganizationId());
        stmt.bindLong(4, value.getEventId());
        stmt.bindLong(5, value.getShiftId());
        stmt.bindLong(6, value.getOrgSublocationId());
        stmt.bindLong(7, value.getRoleId());
        stmt.bindLong(8, value.getHours());
        // A null status is stored as SQL NULL, and the reads below turn it back into null rather
        // than an empty string.
        if (value.getTimesheetStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimesheetStatus());
        }
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false 0, and the reads treat any
        // non-zero value as true.
        _tmp = value.getOrgApproval() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // totalTime is a nullable Integer, and null is kept as SQL NULL rather than 0 so that
        // reads can tell a missing total from a zero one.
        if (value.getTotalTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTotalTime());
        }
        final int _tmp_1;
        _tmp_1 = value.getCompanyApproval() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Timesheet";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Timesheet WHERE eventId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertTimesheet(final Timesheet timesheet) {
    // Throws if called from inside a coroutine-based suspending transaction, where this blocking
    // write must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, endTransaction runs without setTransactionSuccessful, so nothing from
      // this call is kept.
      __insertionAdapterOfTimesheet.insert(timesheet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTimesheetList(final List<Timesheet> timesheetList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any element fails, none of them stay.
      // An empty list commits a transaction that writes nothing.
      __insertionAdapterOfTimesheet.insert(timesheetList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAndInsertListFromResponse(final List<EventResponse> eventResponseList,
      final TimesheetMapper mapper) {
    __db.beginTransaction();
    try {
      // The interface's default body receives this DAO and runs inside this outer transaction.
      // Writes it makes through the other methods nest in it, so they commit or roll back together
      // and other readers never see a half-finished refresh.
      TimesheetDao.DefaultImpls.clearAndInsertListFromResponse(TimesheetDao_Impl.this, eventResponseList, mapper);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Removes every row. Once the transaction commits, the Flowables from getAllTimesheets and
      // getTimesheetById re-run their queries.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void deleteByEvent(final long eventId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEvent.acquire();
    int _argIndex = 1;
    // The event id is bound before the transaction starts, and the shared statement keeps that
    // binding until it is released.
    _stmt.bindLong(_argIndex, eventId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByEvent.release(_stmt);
    }
  }

  @Override
  public Flowable<List<Timesheet>> getAllTimesheets() {
    // The pooled query is kept by the callable for as long as the Flowable lives, and goes back to
    // the pool only in finalize below.
    final String _sql = "SELECT * FROM Timesheet";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable re-runs call() each time a committed write invalidates the Timesheet table,
    // emitting a freshly read list every time.
    return RxRoom.createFlowable(__db, false, new String[]{"Timesheet"}, new Callable<List<Timesheet>>() {
      @Override
      public List<Timesheet> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the table's physical column order does not
          // matter. A missing or renamed column throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_companyId");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_organizationId");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
          final int _cursorIndexOfOrgSublocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgSublocationId");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
          final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
          final int _cursorIndexOfTimesheetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheetStatus");
          final int _cursorIndexOfOrgApproval = CursorUtil.getColumnIndexOrThrow(_cursor, "orgApproval");
          final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
          final int _cursorIndexOfCompanyApproval = CursorUtil.getColumnIndexOrThrow(_cursor, "companyApproval");
          // Presized from the row count. An empty table yields an empty list, never null.
          final List<Timesheet> _result = new ArrayList<Timesheet>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Timesheet _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCompanyId;
            _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
            final long _tmpOrganizationId;
            _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
            final long _tmpEventId;
            _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            final long _tmpShiftId;
            _tmpShiftId = _cursor.getLong(_cursorIndexOfShiftId);
            final long _tmpOrgSublocationId;
            _tmpOrgSublocationId = _cursor.getLong(_cursorIndexOfOrgSublocationId);
            final long _tmpRoleId;
            _tmpRoleId = _cursor.getLong(_cursorIndexOfRoleId);
            final int _tmpHours;
            _tmpHours = _cursor.getInt(_cursorIndexOfHours);
            final String _tmpTimesheetStatus;
            if (_cursor.isNull(_cursorIndexOfTimesheetStatus)) {
              _tmpTimesheetStatus = null;
            } else {
              _tmpTimesheetStatus = _cursor.getString(_cursorIndexOfTimesheetStatus);
            }
            final boolean _tmpOrgApproval;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOrgApproval);
            // A stored 1 gives true and a stored 0 gives false.
            _tmpOrgApproval = _tmp != 0;
            final Integer _tmpTotalTime;
            if (_cursor.isNull(_cursorIndexOfTotalTime)) {
              _tmpTotalTime = null;
            } else {
              _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime);
            }
            final boolean _tmpCompanyApproval;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCompanyApproval);
            _tmpCompanyApproval = _tmp_1 != 0;
            // Arguments follow the Timesheet constructor's parameter order, not the column lookups
            // above.
            _item = new Timesheet(_tmpId,_tmpCompanyId,_tmpOrganizationId,_tmpEventId,_tmpShiftId,_tmpOrgSublocationId,_tmpRoleId,_tmpHours,_tmpTimesheetStatus,_tmpOrgApproval,_tmpTotalTime,_tmpCompanyApproval);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Each re-run of call() reuses the same bound query, so it is returned to the pool only
        // when the callable itself is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<Timesheet> getTimesheetById(final long id) {
    final String _sql = "SELECT * FROM Timesheet WHERE timesheet_id = ?";
    // One argument slot, bound once with the id and reused for every re-query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"Timesheet"}, new Callable<Timesheet>() {
      @Override
      public Timesheet call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_companyId");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_organizationId");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
          final int _cursorIndexOfOrgSublocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgSublocationId");
          final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
          final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
          final int _cursorIndexOfTimesheetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheetStatus");
          final int _cursorIndexOfOrgApproval = CursorUtil.getColumnIndexOrThrow(_cursor, "orgApproval");
          final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
          final int _cursorIndexOfCompanyApproval = CursorUtil.getColumnIndexOrThrow(_cursor, "companyApproval");
          final Timesheet _result;
          // Only the first matching row is read.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCompanyId;
            _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
            final long _tmpOrganizationId;
            _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
            final long _tmpEventId;
            _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            final long _tmpShiftId;
            _tmpShiftId = _cursor.getLong(_cursorIndexOfShiftId);
            final long _tmpOrgSublocationId;
            _tmpOrgSublocationId = _cursor.getLong(_cursorIndexOfOrgSublocationId);
            final long _tmpRoleId;
            _tmpRoleId = _cursor.getLong(_cursorIndexOfRoleId);
            final int _tmpHours;
            _tmpHours = _cursor.getInt(_cursorIndexOfHours);
            final String _tmpTimesheetStatus;
            if (_cursor.isNull(_cursorIndexOfTimesheetStatus)) {
              _tmpTimesheetStatus = null;
            } else {
              _tmpTimesheetStatus = _cursor.getString(_cursorIndexOfTimesheetStatus);
            }
            final boolean _tmpOrgApproval;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOrgApproval);
            _tmpOrgApproval = _tmp != 0;
            final Integer _tmpTotalTime;
            if (_cursor.isNull(_cursorIndexOfTotalTime)) {
              _tmpTotalTime = null;
            } else {
              _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime);
            }
            final boolean _tmpCompanyApproval;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCompanyApproval);
            _tmpCompanyApproval = _tmp_1 != 0;
            _result = new Timesheet(_tmpId,_tmpCompanyId,_tmpOrganizationId,_tmpEventId,_tmpShiftId,_tmpOrgSublocationId,_tmpRoleId,_tmpHours,_tmpTimesheetStatus,_tmpOrgApproval,_tmpTotalTime,_tmpCompanyApproval);
          } else {
            // With no matching row the callable returns null. RxRoom turns that run into no
            // emission rather than a null item, so subscribers simply wait for a later change.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Timesheet getTimesheetByShiftId(final long shiftId) {
    // Runs on the caller's thread and returns at once, unlike the Flowable reads.
    final String _sql = "SELECT * FROM Timesheet WHERE shiftId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shiftId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_id");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_companyId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_organizationId");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
      final int _cursorIndexOfOrgSublocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgSublocationId");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
      final int _cursorIndexOfTimesheetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheetStatus");
      final int _cursorIndexOfOrgApproval = CursorUtil.getColumnIndexOrThrow(_cursor, "orgApproval");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfCompanyApproval = CursorUtil.getColumnIndexOrThrow(_cursor, "companyApproval");
      final Timesheet _result;
      // If several rows share the shiftId, only the first row the cursor returns is used, and
      // without ORDER BY SQL does not fix which one that is. No match returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCompanyId;
        _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
        final long _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        final long _tmpEventId;
        _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
        final long _tmpShiftId;
        _tmpShiftId = _cursor.getLong(_cursorIndexOfShiftId);
        final long _tmpOrgSublocationId;
        _tmpOrgSublocationId = _cursor.getLong(_cursorIndexOfOrgSublocationId);
        final long _tmpRoleId;
        _tmpRoleId = _cursor.getLong(_cursorIndexOfRoleId);
        final int _tmpHours;
        _tmpHours = _cursor.getInt(_cursorIndexOfHours);
        final String _tmpTimesheetStatus;
        if (_cursor.isNull(_cursorIndexOfTimesheetStatus)) {
          _tmpTimesheetStatus = null;
        } else {
          _tmpTimesheetStatus = _cursor.getString(_cursorIndexOfTimesheetStatus);
        }
        final boolean _tmpOrgApproval;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOrgApproval);
        _tmpOrgApproval = _tmp != 0;
        final Integer _tmpTotalTime;
        if (_cursor.isNull(_cursorIndexOfTotalTime)) {
          _tmpTotalTime = null;
        } else {
          _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime);
        }
        final boolean _tmpCompanyApproval;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCompanyApproval);
        _tmpCompanyApproval = _tmp_1 != 0;
        _result = new Timesheet(_tmpId,_tmpCompanyId,_tmpOrganizationId,_tmpEventId,_tmpShiftId,_tmpOrgSublocationId,_tmpRoleId,_tmpHours,_tmpTimesheetStatus,_tmpOrgApproval,_tmpTotalTime,_tmpCompanyApproval);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released straight after the single query, unlike the Flowable reads, because nothing
      // re-runs this statement.
      _statement.release();
    }
  }

  @Override
  public void deleteByMissingEvents(final List<Long> eventIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL text is built per call because the number of placeholders depends on the list size.
    _stringBuilder.append("DELETE FROM Timesheet WHERE eventId NOT IN (");
    // With an empty list SQLite reads "NOT IN ()" as true for every row, so every timesheet is
    // deleted.
    final int _inputSize = eventIds.size();
    // Appends one comma-separated "?" per id. For ids [7, 9, 12] the text becomes "DELETE FROM
    // Timesheet WHERE eventId NOT IN (?,?,?)", and the ids are bound to parameters 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : eventIds) {
      // A null id is bound as SQL NULL. Under SQL's NOT IN rules a NULL in the list makes the test
      // unknown for every other row, so no rows are deleted.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding happens before the transaction, and only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteMissingTimesheets(final List<Long> timesheetIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Timesheet WHERE timesheet_id NOT IN (");
    final int _inputSize = timesheetIds.size();
    // Same placeholder building as deleteByMissingEvents, but matched against timesheet_id. An
    // empty list again removes every row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : timesheetIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // The result is the count of rows removed: with 5 stored rows whose ids are not in the list,
      // it returns 5. The value is captured before commit and returned after the finally ends the
      // transaction.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteTimesheets(final List<Long> timesheetIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Removes exactly the listed ids. An empty list gives "IN ()", which matches nothing and
    // returns 0.
    _stringBuilder.append("DELETE FROM Timesheet WHERE timesheet_id IN (");
    final int _inputSize = timesheetIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : timesheetIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every Timesheet field maps directly to an SQLite
    // integer or text column.
    return Collections.emptyList();
  }
}
