/*
 * Stores and reads FilledTimesheet rows in one SQLite table through Room. Writes go through a
 * reusable insert adapter and two shared delete statements, and each write runs in its own
 * transaction on the shared RoomDatabase. Reads look up column positions by name and turn each
 * cursor row back into a FilledTimesheet. Three reads return RxJava Flowables that run their query
 * again whenever the FilledTimesheet table changes, while the lookup by timesheet id runs once on
 * the caller's thread. Booleans are stored as 0/1 integers and null strings as SQL NULL, and the
 * read side reverses both conversions.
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

import com.selleria.worktracker.io.db.data.FilledTimesheet;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements FilledTimesheetDao against the single RoomDatabase passed to the constructor; every
 * adapter and statement below is created once there and bound to that database.
 */
@SuppressWarnings("unchecked")
public final class FilledTimesheetDao_Impl implements FilledTimesheetDao {
    /**
     * Database that every statement runs on; it also supplies the transaction calls and the guard
     * used before each blocking write or read.
     */
    private final RoomDatabase __db;

    /**
     * Insert helper that supplies the INSERT OR REPLACE text and fills its 18 placeholders from a
     * FilledTimesheet through bind.
     */
    private final EntityInsertionAdapter<FilledTimesheet> __insertionAdapterOfFilledTimesheet;

    /**
     * Reusable statement that deletes rows whose uploaded flag is stored as 1; calls take it with
     * acquire and give it back with release.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearUploaded;

    /**
     * Reusable statement that deletes rows by timesheetId; its one placeholder is bound again on
     * every delete call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    /**
     * Only creates the adapter and the two shared statements; each supplies its SQL text through
     * createQuery, so no query runs here.
     */
    public FilledTimesheetDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Anonymous adapter whose createQuery and bind must agree on column order, since bind
        // fills placeholders by position.
        this.__insertionAdapterOfFilledTimesheet = new EntityInsertionAdapter<FilledTimesheet>(__db) {
            @Override
            public String createQuery() {
                // The column order here sets the placeholder numbers used in bind, from 1 for the
                // id to 18 for the date, so a column added or moved here must be moved in bind
                // too. nullif(?, 0) binds an id of 0 as SQL NULL instead of 0. A nonzero id such
                // as 42 is written as 42, and OR REPLACE then replaces any row it conflicts with
                // on a unique key instead of failing.
                return "INSERT OR REPLACE INTO `FilledTimesheet` (`filled_timesheet_id`,`filled_timesheet_eventId`,`employeeId`,`timesheetId`,`clientName`,`position`,`quality`,`signatureUrl`,`signatureTimestamp`,`breakTime`,`filled_timesheet_time_to`,`filled_timesheet_time_from`,`filled_timesheet_total_time`,`error`,`uploaded`,`note`,`isMinBreakReductionAllowed`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FilledTimesheet value) {
                // Placeholders are numbered from 1 and follow the column list above; the four id
                // fields are longs and go straight to bindLong.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getEventId());
                stmt.bindLong(3, value.getEmployeeId());
                stmt.bindLong(4, value.getTimesheetId());
                // bindString does not accept null, so a null client name is written as SQL NULL
                // through bindNull; position, quality, signatureUrl, error and note use the same
                // pattern.
                if (value.getClientName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getClientName());
                }
                if (value.getPosition() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPosition());
                }
                if (value.getQuality() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getQuality());
                }
                if (value.getSignatureUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSignatureUrl());
                }
                // The signature timestamp, break time and the time range are bound unchanged as
                // integers; breakTime is an int widened to long here and read back with getInt.
                stmt.bindLong(9, value.getSignatureTimestamp());
                stmt.bindLong(10, value.getBreakTime());
                stmt.bindLong(11, value.getTimeTo());
                stmt.bindLong(12, value.getTimeFrom());
                stmt.bindLong(13, value.getTotalTime());
                if (value.getError() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getError());
                }
                final int _tmp;
                // SQLite has no boolean type, so uploaded is stored as 1 for true and 0 for false;
                // clearUploaded and getUnuploadedFilledTimesheets compare against exactly these
                // two values.
                _tmp = value.getUploaded() ? 1 : 0;
                stmt.bindLong(15, _tmp);
                if (value.getNote() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getNote());
                }
                final int _tmp_1;
                // The minimum-break flag uses the same 1/0 encoding.
                _tmp_1 = value.isMinBreakReductionAllowed() ? 1 : 0;
                stmt.bindLong(17, _tmp_1);
                // The date is the 18th and last placeholder, matching the last column in the list.
                stmt.bindLong(18, value.getDate());
            }
        };
        // Statement with no placeholders, so each use only needs acquire, execute and release.
        this.__preparedStmtOfClearUploaded = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row stored with uploaded = 1, which means each timesheet inserted
                // while getUploaded() was true; rows holding 0 stay.
                final String _query = "DELETE FROM FilledTimesheet WHERE uploaded = 1";
                return _query;
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // May match several rows or none, since nothing here limits the count of rows with
                // a given timesheetId.
                final String _query = "DELETE FROM FilledTimesheet WHERE timesheetId=?";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces one timesheet and returns the row id that SQLite reports for the written
     * row.
     */
    @Override
    public long insertFilledTimesheet(final FilledTimesheet filledTimesheet) {
        // Room guard that throws when this blocking call runs inside a suspending transaction;
        // every blocking method here starts with it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnId fills the statement through bind and runs it; if it throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
            final long _result = __insertionAdapterOfFilledTimesheet.insertAndReturnId(filledTimesheet);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Ends the transaction on every path; the change is kept only if
            // setTransactionSuccessful was reached.
            __db.endTransaction();
        }
    }

    /**
     * Deletes all uploaded rows in one transaction.
     */
    @Override
    public void clearUploaded() {
        __db.assertNotSuspendingTransaction();
        // Takes the shared statement before the transaction begins; it has no placeholders, so
        // nothing is bound.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearUploaded.acquire();
        __db.beginTransaction();
        try {
            // The count of deleted rows is discarded, and deleting zero rows is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release runs after endTransaction and inside finally, so the statement is returned
            // for the next call even when the delete throws.
            __preparedStmtOfClearUploaded.release(_stmt);
        }
    }

    /**
     * Deletes the rows for one timesheetId with the same acquire, bind, transaction and release
     * order as clearUploaded.
     */
    @Override
    public void delete(final long timesheetId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // Binds the single placeholder, index 1, before the transaction starts; the value replaces
        // whatever an earlier call bound.
        _stmt.bindLong(_argIndex, timesheetId);
        __db.beginTransaction();
        try {
            // Runs inside the transaction, so a failure leaves no partial delete once
            // endTransaction rolls back.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    /**
     * Emits the full list of one employee's timesheets, and emits a new list each time the
     * FilledTimesheet table changes.
     */
    @Override
    public Flowable<List<FilledTimesheet>> getAllFilledTimesheets(final long employeeId) {
        final String _sql = "SELECT * FROM FilledTimesheet WHERE employeeId = ?";
        // The query object is created once per call with one argument and is reused by every later
        // run of the callable below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, employeeId);
        // The table-name array tells Room which table's changes start a new query run; false means
        // the callable is not wrapped in a transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"FilledTimesheet"}, new Callable<List<FilledTimesheet>>() {
            @Override
            public List<FilledTimesheet> call() throws Exception {
                // Runs the bound query again on each run; false and null mean no cursor copy and
                // no cancellation signal.
                final Cursor __cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are found by name once per run and reused for every row; a
                    // missing column throws instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "filled_timesheet_id");
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(__cursor, "filled_timesheet_eventId");
                    final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(__cursor, "employeeId");
                    final int _cursorIndexOfTimesheetId = CursorUtil.getColumnIndexOrThrow(__cursor, "timesheetId");
                    final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(__cursor, "clientName");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(__cursor, "position");
                    final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(__cursor, "quality");
                    final int _cursorIndexOfSignatureUrl = CursorUtil.getColumnIndexOrThrow(__cursor, "signatureUrl");
                    final int _cursorIndexOfSignatureTimestamp = CursorUtil.getColumnIndexOrThrow(__cursor, "signatureTimestamp");
                    final int _cursorIndexOfBreakTime = CursorUtil.getColumnIndexOrThrow(__cursor, "breakTime");
                    final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(__cursor, "filled_timesheet_time_to");
                    final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(__cursor, "filled_timesheet_time_from");
                    final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(__cursor, "filled_timesheet_total_time");
                    final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(__cursor, "error");
                    final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(__cursor, "uploaded");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(__cursor, "note");
                    final int _cursorIndexOfIsMinBreakReductionAllowed = CursorUtil.getColumnIndexOrThrow(__cursor, "isMinBreakReductionAllowed");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(__cursor, "date");
                    // Sized to the row count; no rows gives an empty list, not null.
                    final List<FilledTimesheet> _result = new ArrayList<FilledTimesheet>(__cursor.getCount());
                    // Each cursor row becomes one FilledTimesheet, kept in the order the cursor
                    // returns them.
                    while (__cursor.moveToNext()) {
                        final FilledTimesheet _item;
                        final long _tmpId;
                        _tmpId = __cursor.getLong(_cursorIndexOfId);
                        final long _tmpEventId;
                        _tmpEventId = __cursor.getLong(_cursorIndexOfEventId);
                        final long _tmpEmployeeId;
                        _tmpEmployeeId = __cursor.getLong(_cursorIndexOfEmployeeId);
                        final long _tmpTimesheetId;
                        _tmpTimesheetId = __cursor.getLong(_cursorIndexOfTimesheetId);
                        final String _tmpClientName;
                        // The isNull check keeps a SQL NULL as a Java null; the other nullable
                        // text columns below use the same check.
                        if (__cursor.isNull(_cursorIndexOfClientName)) {
                            _tmpClientName = null;
                        } else {
                            _tmpClientName = __cursor.getString(_cursorIndexOfClientName);
                        }
                        final String _tmpPosition;
                        if (__cursor.isNull(_cursorIndexOfPosition)) {
                            _tmpPosition = null;
                        } else {
                            _tmpPosition = __cursor.getString(_cursorIndexOfPosition);
                        }
                        final String _tmpQuality;
                        if (__cursor.isNull(_cursorIndexOfQuality)) {
                            _tmpQuality = null;
                        } else {
                            _tmpQuality = __cursor.getString(_cursorIndexOfQuality);
                        }
                        final String _tmpSignatureUrl;
                        if (__cursor.isNull(_cursorIndexOfSignatureUrl)) {
                            _tmpSignatureUrl = null;
                        } else {
                            _tmpSignatureUrl = __cursor.getString(_cursorIndexOfSignatureUrl);
                        }
                        final long _tmpSignatureTimestamp;
                        _tmpSignatureTimestamp = __cursor.getLong(_cursorIndexOfSignatureTimestamp);
                        final int _tmpBreakTime;
                        // breakTime is read as an int to match its field, while the other time
                        // values are longs.
                        _tmpBreakTime = __cursor.getInt(_cursorIndexOfBreakTime);
                        final long _tmpTimeTo;
                        _tmpTimeTo = __cursor.getLong(_cursorIndexOfTimeTo);
                        final long _tmpTimeFrom;
                        _tmpTimeFrom = __cursor.getLong(_cursorIndexOfTimeFrom);
                        final long _tmpTotalTime;
                        _tmpTotalTime = __cursor.getLong(_cursorIndexOfTotalTime);
                        final String _tmpError;
                        if (__cursor.isNull(_cursorIndexOfError)) {
                            _tmpError = null;
                        } else {
                            _tmpError = __cursor.getString(_cursorIndexOfError);
                        }
                        final boolean _tmpUploaded;
                        final int _tmp;
                        _tmp = __cursor.getInt(_cursorIndexOfUploaded);
                        // Any nonzero stored value reads as true, so a row holding 2 would also
                        // become uploaded = true.
                        _tmpUploaded = _tmp != 0;
                        final String _tmpNote;
                        if (__cursor.isNull(_cursorIndexOfNote)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = __cursor.getString(_cursorIndexOfNote);
                        }
                        final boolean _tmpIsMinBreakReductionAllowed;
                        final int _tmp_1;
                        _tmp_1 = __cursor.getInt(_cursorIndexOfIsMinBreakReductionAllowed);
                        _tmpIsMinBreakReductionAllowed = _tmp_1 != 0;
                        final long _tmpDate;
                        _tmpDate = __cursor.getLong(_cursorIndexOfDate);
                        // Constructor arguments follow the table's column order, 18 values from id
                        // to date.
                        _item = new FilledTimesheet(_tmpId,_tmpEventId,_tmpEmployeeId,_tmpTimesheetId,_tmpClientName,_tmpPosition,_tmpQuality,_tmpSignatureUrl,_tmpSignatureTimestamp,_tmpBreakTime,_tmpTimeTo,_tmpTimeFrom,_tmpTotalTime,_tmpError,_tmpUploaded,_tmpNote,_tmpIsMinBreakReductionAllowed,_tmpDate);
                        _result.add(_item);
                    }
                    // Returned list is new on every run.
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a lookup or the mapping
                    // throws; the query object stays bound for the next run.
                    __cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The shared query object is given back only when this callable is finalized,
                // because every run of call needs it still bound.
                _statement.release();
            }
        });
    }

    /**
     * Emits one employee's rows whose uploaded flag is 0 and emits again on table changes; rows
     * are built the same way as in getAllFilledTimesheets.
     */
    @Override
    public Flowable<List<FilledTimesheet>> getUnuploadedFilledTimesheets(final long employeeId) {
        // uploaded = 0 matches the 0 written for false; rows holding 1 or any other value are left
        // out.
        final String _sql = "SELECT * FROM FilledTimesheet WHERE uploaded = 0 AND employeeId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, employeeId);
        // Watches the same single table, so inserting, uploading or deleting any timesheet runs
        // this filter again.
        return RxRoom.createFlowable(__db, false, new String[]{"FilledTimesheet"}, new Callable<List<FilledTimesheet>>() {
            @Override
            public List<FilledTimesheet> call() throws Exception {
                final Cursor __cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "filled_timesheet_id");
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(__cursor, "filled_timesheet_eventId");
                    final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(__cursor, "employeeId");
                    final int _cursorIndexOfTimesheetId = CursorUtil.getColumnIndexOrThrow(__cursor, "timesheetId");
                    final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(__cursor, "clientName");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(__cursor, "position");
                    final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(__cursor, "quality");
                    final int _cursorIndexOfSignatureUrl = CursorUtil.getColumnIndexOrThrow(__cursor, "signatureUrl");
                    final int _cursorIndexOfSignatureTimestamp = CursorUtil.getColumnIndexOrThrow(__cursor, "signatureTimestamp");
                    final int _cursorIndexOfBreakTime = CursorUtil.getColumnIndexOrThrow(__cursor, "breakTime");
                    final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(__cursor, "filled_timesheet_time_to");
                    final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(__cursor, "filled_timesheet_time_from");
                    final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(__cursor, "filled_timesheet_total_time");
                    final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(__cursor, "error");
                    final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(__cursor, "uploaded");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(__cursor, "note");
                    final int _cursorIndexOfIsMinBreakReductionAllowed = CursorUtil.getColumnIndexOrThrow(__cursor, "isMinBreakReductionAllowed");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(__cursor, "date");
                    // Sized to the row count; an employee with nothing pending gets an empty list.
                    final List<FilledTimesheet> _result = new ArrayList<FilledTimesheet>(__cursor.getCount());
                    while (__cursor.moveToNext()) {
                        final FilledTimesheet _item;
                        final long _tmpId;
                        _tmpId = __cursor.getLong(_cursorIndexOfId);
                        final long _tmpEventId;
                        _tmpEventId = __cursor.getLong(_cursorIndexOfEventId);
                        final long _tmpEmployeeId;
                        _tmpEmployeeId = __cursor.getLong(_cursorIndexOfEmployeeId);
                        final long _tmpTimesheetId;
                        _tmpTimesheetId = __cursor.getLong(_cursorIndexOfTimesheetId);
                        final String _tmpClientName;
                        if (__cursor.isNull(_cursorIndexOfClientName)) {
                            _tmpClientName = null;
                        } else {
                            _tmpClientName = __cursor.getString(_cursorIndexOfClientName);
                        }
                        final String _tmpPosition;
                        if (__cursor.isNull(_cursorIndexOfPosition)) {
                            _tmpPosition = null;
                        } else {
                            _tmpPosition = __cursor.getString(_cursorIndexOfPosition);
                        }
                        final String _tmpQuality;
                        if (__cursor.isNull(_cursorIndexOfQuality)) {
                            _tmpQuality = null;
                        } else {
                            _tmpQuality = __cursor.getString(_cursorIndexOfQuality);
                        }
                        final String _tmpSignatureUrl;
                        if (__cursor.isNull(_cursorIndexOfSignatureUrl)) {
                            _tmpSignatureUrl = null;
                        } else {
                            _tmpSignatureUrl = __cursor.getString(_cursorIndexOfSignatureUrl);
                        }
                        final long _tmpSignatureTimestamp;
                        _tmpSignatureTimestamp = __cursor.getLong(_cursorIndexOfSignatureTimestamp);
                        final int _tmpBreakTime;
                        _tmpBreakTime = __cursor.getInt(_cursorIndexOfBreakTime);
                        final long _tmpTimeTo;
                        _tmpTimeTo = __cursor.getLong(_cursorIndexOfTimeTo);
                        final long _tmpTimeFrom;
                        _tmpTimeFrom = __cursor.getLong(_cursorIndexOfTimeFrom);
                        final long _tmpTotalTime;
                        _tmpTotalTime = __cursor.getLong(_cursorIndexOfTotalTime);
                        final String _tmpError;
                        if (__cursor.isNull(_cursorIndexOfError)) {
                            _tmpError = null;
                        } else {
                            _tmpError = __cursor.getString(_cursorIndexOfError);
                        }
                        final boolean _tmpUploaded;
                        final int _tmp;
                        _tmp = __cursor.getInt(_cursorIndexOfUploaded);
                        // Because the query keeps only rows with uploaded = 0, this value is false
                        // for every row returned here.
                        _tmpUploaded = _tmp != 0;
                        final String _tmpNote;
                        if (__cursor.isNull(_cursorIndexOfNote)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = __cursor.getString(_cursorIndexOfNote);
                        }
                        final boolean _tmpIsMinBreakReductionAllowed;
                        final int _tmp_1;
                        _tmp_1 = __cursor.getInt(_cursorIndexOfIsMinBreakReductionAllowed);
                        _tmpIsMinBreakReductionAllowed = _tmp_1 != 0;
                        final long _tmpDate;
                        _tmpDate = __cursor.getLong(_cursorIndexOfDate);
                        // Rows are built exactly as in getAllFilledTimesheets, so a column change
                        // must be made in each read method.
                        _item = new FilledTimesheet(_tmpId,_tmpEventId,_tmpEmployeeId,_tmpTimesheetId,_tmpClientName,_tmpPosition,_tmpQuality,_tmpSignatureUrl,_tmpSignatureTimestamp,_tmpBreakTime,_tmpTimeTo,_tmpTimeFrom,_tmpTotalTime,_tmpError,_tmpUploaded,_tmpNote,_tmpIsMinBreakReductionAllowed,_tmpDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    __cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // As above, the bound query is given back only when the callable is finalized.
                _statement.release();
            }
        });
    }

    /**
     * Watches one timesheet by its row id, limited to the given employee, and emits again on any
     * table change.
     */
    @Override
    public Flowable<FilledTimesheet> getFilledTimesheetById(final long id, final long employeeId) {
        final String _sql = "SELECT * FROM FilledTimesheet WHERE filled_timesheet_id = ? AND employeeId = ?";
        // Two arguments: index 1 is the row id and index 2 the employee id, in the order their
        // placeholders appear in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, employeeId);
        // The callable returns a single entity instead of a list.
        return RxRoom.createFlowable(__db, false, new String[]{"FilledTimesheet"}, new Callable<FilledTimesheet>() {
            @Override
            public FilledTimesheet call() throws Exception {
                // Each run opens a new cursor over the same bound query.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_timesheet_id");
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_timesheet_eventId");
                    final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
                    final int _cursorIndexOfTimesheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheetId");
                    final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
                    final int _cursorIndexOfSignatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureUrl");
                    final int _cursorIndexOfSignatureTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureTimestamp");
                    final int _cursorIndexOfBreakTime = CursorUtil.getColumnIndexOrThrow(_cursor, "breakTime");
                    final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_timesheet_time_to");
                    final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_timesheet_time_from");
                    final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_timesheet_total_time");
                    final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
                    final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfIsMinBreakReductionAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isMinBreakReductionAllowed");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final FilledTimesheet _result;
                    // Only the first row is used; any further matching rows are ignored.
                    if(_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpEventId;
                        _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                        final long _tmpEmployeeId;
                        _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
                        final long _tmpTimesheetId;
                        _tmpTimesheetId = _cursor.getLong(_cursorIndexOfTimesheetId);
                        final String _tmpClientName;
                        if (_cursor.isNull(_cursorIndexOfClientName)) {
                            _tmpClientName = null;
                        } else {
                            _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
                        }
                        final String _tmpPosition;
                        if (_cursor.isNull(_cursorIndexOfPosition)) {
                            _tmpPosition = null;
                        } else {
                            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                        }
                        final String _tmpQuality;
                        if (_cursor.isNull(_cursorIndexOfQuality)) {
                            _tmpQuality = null;
                        } else {
                            _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
                        }
                        final String _tmpSignatureUrl;
                        if (_cursor.isNull(_cursorIndexOfSignatureUrl)) {
                            _tmpSignatureUrl = null;
                        } else {
                            _tmpSignatureUrl = _cursor.getString(_cursorIndexOfSignatureUrl);
                        }
                        final long _tmpSignatureTimestamp;
                        _tmpSignatureTimestamp = _cursor.getLong(_cursorIndexOfSignatureTimestamp);
                        final int _tmpBreakTime;
                        _tmpBreakTime = _cursor.getInt(_cursorIndexOfBreakTime);
                        final long _tmpTimeTo;
                        _tmpTimeTo = _cursor.getLong(_cursorIndexOfTimeTo);
                        final long _tmpTimeFrom;
                        _tmpTimeFrom = _cursor.getLong(_cursorIndexOfTimeFrom);
                        final long _tmpTotalTime;
                        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
                        final String _tmpError;
                        if (_cursor.isNull(_cursorIndexOfError)) {
                            _tmpError = null;
                        } else {
                            _tmpError = _cursor.getString(_cursorIndexOfError);
                        }
                        final boolean _tmpUploaded;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfUploaded);
                        _tmpUploaded = _tmp != 0;
                        final String _tmpNote;
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        }
                        final boolean _tmpIsMinBreakReductionAllowed;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMinBreakReductionAllowed);
                        _tmpIsMinBreakReductionAllowed = _tmp_1 != 0;
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        // Builds the entity from the first row with the same column mapping as the
                        // list queries.
                        _result = new FilledTimesheet(_tmpId,_tmpEventId,_tmpEmployeeId,_tmpTimesheetId,_tmpClientName,_tmpPosition,_tmpQuality,_tmpSignatureUrl,_tmpSignatureTimestamp,_tmpBreakTime,_tmpTimeTo,_tmpTimeFrom,_tmpTotalTime,_tmpError,_tmpUploaded,_tmpNote,_tmpIsMinBreakReductionAllowed,_tmpDate);
                    } else {
                        // With no matching row, for example a row id that belongs to another
                        // employee, the callable returns null instead of throwing.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed on every path, including when no row matched.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Single blocking lookup by timesheetId for one employee; it runs on the calling thread and
     * does not follow later changes.
     */
    @Override
    public FilledTimesheet getFilledTimesheetByTimesheetId(final long timesheetId, final long employeeId) {
        // timesheetId can match several rows for an employee; only the first one the cursor
        // returns is used below.
        final String _sql = "SELECT * FROM FilledTimesheet WHERE timesheetId = ? AND employeeId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, timesheetId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, employeeId);
        // The guard runs after binding and before the query, so a disallowed call fails before any
        // cursor is opened.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_timesheet_id");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_timesheet_eventId");
            final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
            final int _cursorIndexOfTimesheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheetId");
            final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
            final int _cursorIndexOfSignatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureUrl");
            final int _cursorIndexOfSignatureTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureTimestamp");
            final int _cursorIndexOfBreakTime = CursorUtil.getColumnIndexOrThrow(_cursor, "breakTime");
            final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_timesheet_time_to");
            final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_timesheet_time_from");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_timesheet_total_time");
            final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
            final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfIsMinBreakReductionAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isMinBreakReductionAllowed");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final FilledTimesheet _result;
            // Maps only the first row; for example, timesheetId 7 with employee 3 and no stored
            // row gives null.
            if(_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpEventId;
                _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
                final long _tmpEmployeeId;
                _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
                final long _tmpTimesheetId;
                _tmpTimesheetId = _cursor.getLong(_cursorIndexOfTimesheetId);
                final String _tmpClientName;
                if (_cursor.isNull(_cursorIndexOfClientName)) {
                    _tmpClientName = null;
                } else {
                    _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
                }
                final String _tmpPosition;
                if (_cursor.isNull(_cursorIndexOfPosition)) {
                    _tmpPosition = null;
                } else {
                    _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                }
                final String _tmpQuality;
                if (_cursor.isNull(_cursorIndexOfQuality)) {
                    _tmpQuality = null;
                } else {
                    _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
                }
                final String _tmpSignatureUrl;
                if (_cursor.isNull(_cursorIndexOfSignatureUrl)) {
                    _tmpSignatureUrl = null;
                } else {
                    _tmpSignatureUrl = _cursor.getString(_cursorIndexOfSignatureUrl);
                }
                final long _tmpSignatureTimestamp;
                _tmpSignatureTimestamp = _cursor.getLong(_cursorIndexOfSignatureTimestamp);
                final int _tmpBreakTime;
                _tmpBreakTime = _cursor.getInt(_cursorIndexOfBreakTime);
                final long _tmpTimeTo;
                _tmpTimeTo = _cursor.getLong(_cursorIndexOfTimeTo);
                final long _tmpTimeFrom;
                _tmpTimeFrom = _cursor.getLong(_cursorIndexOfTimeFrom);
                final long _tmpTotalTime;
                _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
                final String _tmpError;
                if (_cursor.isNull(_cursorIndexOfError)) {
                    _tmpError = null;
                } else {
                    _tmpError = _cursor.getString(_cursorIndexOfError);
                }
                final boolean _tmpUploaded;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUploaded);
                _tmpUploaded = _tmp != 0;
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _tmpNote = null;
                } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfNote);
                }
                final boolean _tmpIsMinBreakReductionAllowed;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsMinBreakReductionAllowed);
                _tmpIsMinBreakReductionAllowed = _tmp_1 != 0;
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                _result = new FilledTimesheet(_tmpId,_tmpEventId,_tmpEmployeeId,_tmpTimesheetId,_tmpClientName,_tmpPosition,_tmpQuality,_tmpSignatureUrl,_tmpSignatureTimestamp,_tmpBreakTime,_tmpTimeTo,_tmpTimeFrom,_tmpTotalTime,_tmpError,_tmpUploaded,_tmpNote,_tmpIsMinBreakReductionAllowed,_tmpDate);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and the query object are both freed here, because this query serves one
            // call, unlike the Flowable queries that keep theirs.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports that this DAO needs no type converters; every column maps to a long, int, String or
     * 0/1 boolean handled above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
