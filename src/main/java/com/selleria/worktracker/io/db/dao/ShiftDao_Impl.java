/*
 * Stores Shift rows in a Room-managed SQLite database and reads them back joined with their Event,
 * Timesheet, Organization, OrgLocation and FilledTimesheet rows. Writes use a reusable insert
 * adapter or delete statements, and each write runs in its own transaction that commits only when
 * the statement finishes without throwing. The two read methods return RxJava Flowables. Their
 * callable runs one six-table join, maps every cursor row into a ShiftAllData, and runs again when
 * Room reports a change to any of the joined tables. clearAndInsertShiftsFromResponse hands
 * control to the ShiftDao interface's default body and passes this object back to it, so the calls
 * that body makes run inside one outer transaction.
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

import com.selleria.worktracker.io.db.converter.ListConverter;
import com.selleria.worktracker.io.db.data.Event;
import com.selleria.worktracker.io.db.data.FilledTimesheet;
import com.selleria.worktracker.io.db.data.OrgLocation;
import com.selleria.worktracker.io.db.data.Organization;
import com.selleria.worktracker.io.db.data.Role;
import com.selleria.worktracker.io.db.data.Shift;
import com.selleria.worktracker.io.db.data.ShiftAllData;
import com.selleria.worktracker.io.db.data.Timesheet;
import com.selleria.worktracker.io.mapper.ShiftMapper;
import com.selleria.worktracker.io.retrofit.data.EventResponse;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every member works against the single RoomDatabase passed to the constructor. The statement
 * helpers are built once per instance and reused by each call rather than rebuilt per call.
 */
@SuppressWarnings("unchecked")
public final class ShiftDao_Impl implements ShiftDao {
  /**
   * Database that every query, statement and transaction in this class goes through; it is also
   * the object that drives Flowable re-queries when tables change.
   */
  private final RoomDatabase __db;

  /**
   * Binds a Shift's twenty fields into one prepared INSERT OR REPLACE statement; insertShiftList
   * is the only caller here.
   */
  private final EntityInsertionAdapter<Shift> __insertionAdapterOfShift;

  /**
   * Pooled handle for the parameterless statement that empties the Shift table; acquired and
   * released around each clear() call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Pooled handle for the one-parameter delete used by deleteByEvent; the event id is bound fresh
   * on every acquire.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByEvent;

  /**
   * Turns the stored timesheetRules text of an Organization row into a List<String> while mapping
   * query results; both read methods use it.
   */
  private final ListConverter __listConverter = new ListConverter();

  /**
   * Only builds the three statement helpers; no SQL is compiled or run until a method first
   * acquires one.
   */
  public ShiftDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShift = new EntityInsertionAdapter<Shift>(__db) {
      // The column list fixes the parameter order that bind() must follow; adding a Shift column
      // means adding both a name here and a matching bind index.
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides with an existing row on the table's key or unique
        // constraints replace it instead of failing the whole batch, so re-inserting a list
        // refreshes the rows that are already stored.
        return "INSERT OR REPLACE INTO `Shift` (`id`,`shift_companyId`,`shift_eventId`,`shift_orgSublocationId`,`locationGlobalId`,`shift_roleId`,`roleName`,`shift_code`,`shift_dateFrom`,`timeFrom`,`timeTo`,`shift_placementCount`,`shift_notes`,`keywords`,`groupHeaderId`,`groupDriverId`,`shift_organization_id`,`availabilitySubstatusHandle`,`availabilityTypeId`,`payRate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per Shift in the list; the index passed to each bind call is the 1-based
      // position of the column in the INSERT text above, e.g. index 9 is shift_dateFrom.
      @Override
      public void bind(SupportSQLiteStatement stmt, Shift value) {
        // Primitive long fields are always bound as numbers, so a Shift with an unset id is stored
        // with id 0 rather than NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCompanyId());
        stmt.bindLong(3, value.getEventId());
        stmt.bindLong(4, value.getOrgSublocationId());
        stmt.bindLong(5, value.getLocationGlobalId());
        stmt.bindLong(6, value.getRoleId());
        // Reference-typed fields bind SQL NULL when absent; SupportSQLiteStatement.bindString does
        // not accept null, so the branch is required for every nullable String.
        if (value.getRoleName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRoleName());
        }
        if (value.getShiftCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShiftCode());
        }
        // dateFrom, timeFrom and timeTo are stored exactly as the Shift holds them;
        // getAllShiftsByDate later matches shift_dateFrom by exact equality, so the stored value
        // has to be the same number callers later query with.
        stmt.bindLong(9, value.getDateFrom());
        stmt.bindLong(10, value.getTimeFrom());
        stmt.bindLong(11, value.getTimeTo());
        stmt.bindLong(12, value.getPlacementCount());
        if (value.getNotes() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNotes());
        }
        if (value.getKeywords() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getKeywords());
        }
        stmt.bindLong(15, value.getGroupHeaderId());
        stmt.bindLong(16, value.getGroupDriverId());
        stmt.bindLong(17, value.getOrganizationId());
        if (value.getAvailabilitySubstatusHandle() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAvailabilitySubstatusHandle());
        }
        // availabilityTypeId is a nullable Long, unlike the other ids, so it takes the same null
        // check as the strings and is unboxed only when present.
        if (value.getAvailabilityTypeId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getAvailabilityTypeId());
        }
        // payRate is kept as text, not as a number, so it round-trips unchanged, including any
        // formatting the source gave it.
        if (value.getPayRate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPayRate());
        }
      }
    };
    // Built once; acquire() hands out the compiled statement when it is free and release() returns
    // it for the next clear() call.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every Shift row is removed whatever event or date it belongs to.
        final String query = "DELETE FROM Shift";
        return query;
      }
    };
    // Like the clear helper, but with a placeholder that deleteByEvent binds before each run.
    this.__preparedStmtOfDeleteByEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the shifts whose shift_eventId equals the bound id; an id with no shifts
        // deletes zero rows without error.
        final String query = "DELETE FROM Shift WHERE shift_eventId = ?";
        return query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction, so either every Shift is stored or, if any bind or
   * insert throws, none are. An empty list commits a transaction that changes nothing.
   */
  @Override
  public void insertShiftList(final List<Shift> shiftList) {
    // Room's guard that throws if this blocking write is made from within a suspending
    // transaction's context.
    __db.assertNotSuspendingTransaction();
    // Opening the transaction before the inserts makes the batch atomic and lets SQLite commit
    // once for the list rather than once per row.
    __db.beginTransaction();
    try {
      // Runs the statement from the adapter once per element, binding each Shift with bind()
      // above.
      __insertionAdapterOfShift.insert(shiftList);
      // Marks the transaction to commit; if insert() throws, this line is skipped and
      // endTransaction rolls back the rows already inserted.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed, committing or rolling back depending on
      // whether setTransactionSuccessful ran.
      __db.endTransaction();
    }
  }

  /**
   * Maps server EventResponses through shiftMapper with the given roles and replaces stored
   * shifts, with all of its work committed or undone as one unit.
   */
  @Override
  public void clearAndInsertShiftsFromResponse(final List<EventResponse> eventResponses,
      final ShiftMapper shiftMapper, final List<Role> roles) {
    // The outer transaction covers everything the default body does, so a failure halfway leaves
    // the table as it was before the call.
    __db.beginTransaction();
    try {
      // The interface's default body gets this object as its receiver, so any DAO method it calls,
      // such as clear or insertShiftList, opens a nested transaction on the same database. With
      // SQLite nested transactions, an inner one that fails makes the outer one roll back when it
      // ends.
      ShiftDao.DefaultImpls.clearAndInsertShiftsFromResponse(ShiftDao_Impl.this, eventResponses, shiftMapper, roles);
      // Reached only when the default body returns normally; an exception skips it and the finally
      // block rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the outermost transaction; this is the point where the nested work is actually
      // committed or discarded.
      __db.endTransaction();
    }
  }

  /**
   * Empties the Shift table in its own transaction; when called from inside
   * clearAndInsertShiftsFromResponse it joins that outer transaction instead.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before beginTransaction so the release in the finally block below always has a
    // statement to give back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but the count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, and also on failure, so the pooled statement is available
      // for the next caller.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Removes every shift of one event; the bound value is a primitive, so callers cannot pass NULL
   * here.
   */
  @Override
  public void deleteByEvent(final long eventId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEvent.acquire();
    int _argIndex = 1;
    // The id goes to placeholder 1, the only one in the query; binding before beginTransaction is
    // fine because binding reads or writes no table.
    _stmt.bindLong(_argIndex, eventId);
    __db.beginTransaction();
    try {
      // If eventId is 42, the effect is DELETE FROM Shift WHERE shift_eventId = 42, and the
      // returned row count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned to the pool in finally, as in clear(); the next acquire rebinds the id, so a
      // stale value from this call is never reused.
      __preparedStmtOfDeleteByEvent.release(_stmt);
    }
  }

  /**
   * Emits, for the given date, the list of shifts joined with their related rows, first when
   * subscribed and again after each change Room reports to any of the six tables. Each emission is
   * a new list built by re-running the whole query.
   */
  @Override
  public Flowable<List<ShiftAllData>> getAllShiftsByDate(final long date) {
    // Joins shift to event through shift_eventId and event_id, timesheet through Shift.id and
    // Timesheet.shiftId, organization and location through Event's organizationId and
    // orgLocationId, and filled timesheet through timesheet_id. Only the Event join is INNER, so a
    // shift whose event row is absent is left out, while missing rows from the other four tables
    // come back as NULL columns. A shift with two timesheets yields two result rows, so it appears
    // twice in the list.
    final String _sql = "SELECT * FROM Shift INNER JOIN Event ON shift_eventId == event_id LEFT JOIN Timesheet ON id == shiftId LEFT JOIN Organization ON organization_id == organizationId  LEFT JOIN OrgLocation ON orglocation_id == orgLocationId LEFT JOIN FilledTimesheet ON timesheet_id = timesheetId WHERE shift_dateFrom == ? ORDER BY event_id";
    // The pooled query object is sized for one argument and is released only in finalize() below,
    // so it lives as long as the Flowable's callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once here; every re-run of the callable reuses this same date, so a new date needs a
    // new call to this method. The match is exact: a value differing by 1 from the stored
    // shift_dateFrom returns no rows.
    _statement.bindLong(_argIndex, date);
    // The true flag makes Room run the callable in a transaction context. The table array lists
    // every joined table, so a write to, say, FilledTimesheet alone also triggers a fresh
    // emission.
    return RxRoom.createFlowable(__db, true, new String[]{"Shift","Event","Timesheet","Organization","OrgLocation","FilledTimesheet"}, new Callable<List<ShiftAllData>>() {
      @Override
      public List<ShiftAllData> call() throws Exception {
        // The read runs in a transaction, and the finally block at the end of call() always ends
        // it. Nothing is written, so rolling back on an exception only releases the transaction.
        __db.beginTransaction();
        try {
          // The false argument asks for a cursor without cancellation support; the cursor is
          // closed in the inner finally block whatever happens during mapping.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Each lookup throws if the named column is absent from the SELECT * result, so
            // renaming a column in any joined table without updating these names fails on the
            // first emission. The names are all distinct, e.g. Shift's key is "id" while Event's
            // is "event_id", so each lookup maps to exactly one table's column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfShiftCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_companyId");
            final int _cursorIndexOfShiftEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_eventId");
            final int _cursorIndexOfShiftOrgSublocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_orgSublocationId");
            final int _cursorIndexOfLocationGlobalId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationGlobalId");
            final int _cursorIndexOfShiftRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_roleId");
            final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
            final int _cursorIndexOfShiftCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_code");
            final int _cursorIndexOfShiftDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_dateFrom");
            final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFrom");
            final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "timeTo");
            final int _cursorIndexOfShiftPlacementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_placementCount");
            final int _cursorIndexOfShiftNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_notes");
            final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
            final int _cursorIndexOfGroupHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupHeaderId");
            final int _cursorIndexOfGroupDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupDriverId");
            final int _cursorIndexOfShiftOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_organization_id");
            final int _cursorIndexOfAvailabilitySubstatusHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilitySubstatusHandle");
            final int _cursorIndexOfAvailabilityTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilityTypeId");
            final int _cursorIndexOfPayRate = CursorUtil.getColumnIndexOrThrow(_cursor, "payRate");
            // From here the indices belong to Event's columns; suffixes like _1 only tell apart
            // local variables whose plain names were already taken by Shift's columns.
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
            final int _cursorIndexOfOrgUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgUserId");
            final int _cursorIndexOfOrgLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgLocationId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
            final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
            final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
            final int _cursorIndexOfPlacementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "placementCount");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfEventStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStatus");
            // Timesheet columns; they are all NULL on rows where the LEFT JOIN found no timesheet
            // for the shift.
            final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_id");
            final int _cursorIndexOfCompanyId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_companyId");
            final int _cursorIndexOfOrganizationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_organizationId");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
            final int _cursorIndexOfOrgSublocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgSublocationId");
            final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
            final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
            final int _cursorIndexOfTimesheetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheetStatus");
            final int _cursorIndexOfOrgApproval = CursorUtil.getColumnIndexOrThrow(_cursor, "orgApproval");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
            final int _cursorIndexOfCompanyApproval = CursorUtil.getColumnIndexOrThrow(_cursor, "companyApproval");
            // Organization columns, reached through Event's organizationId rather than through
            // Timesheet's or Shift's organization columns.
            final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
            final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
            final int _cursorIndexOfTimesheetStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheetStyle");
            final int _cursorIndexOfTimeRound = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRound");
            final int _cursorIndexOfMileagePaid = CursorUtil.getColumnIndexOrThrow(_cursor, "mileagePaid");
            final int _cursorIndexOfTimesheetRules = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheetRules");
            final int _cursorIndexOfMinBreakMinsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_min_break_mins_json");
            final int _cursorIndexOfFixedBreakTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedBreakTime");
            // OrgLocation columns, reached through Event's orgLocationId.
            final int _cursorIndexOfId_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "orglocation_id");
            final int _cursorIndexOfOrganizationId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "orglocation_organizationId");
            final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "orglocation_name");
            final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
            final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
            final int _cursorIndexOfPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postCode");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
            final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "locationType");
            final int _cursorIndexOfMapLat = CursorUtil.getColumnIndexOrThrow(_cursor, "mapLat");
            final int _cursorIndexOfMapLng = CursorUtil.getColumnIndexOrThrow(_cursor, "mapLng");
            final int _cursorIndexOfMinBreakMinsJson_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "orgLocation_min_break_mins_json");
            // FilledTimesheet columns, joined through the Timesheet id, so they can be non-NULL
            // only on rows that also carry a timesheet.
            final int _cursorIndexOfId_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_timesheet_id");
            final int _cursorIndexOfEventId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_timesheet_eventId");
            final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
            final int _cursorIndexOfTimesheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheetId");
            final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
            final int _cursorIndexOfSignatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureUrl");
            final int _cursorIndexOfSignatureTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureTimestamp");
            final int _cursorIndexOfBreakTime = CursorUtil.getColumnIndexOrThrow(_cursor, "breakTime");
            final int _cursorIndexOfTimeTo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_timesheet_time_to");
            final int _cursorIndexOfTimeFrom_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_timesheet_time_from");
            final int _cursorIndexOfTotalTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_timesheet_total_time");
            final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
            final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfIsMinBreakReductionAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isMinBreakReductionAllowed");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            // getCount() gives the exact number of rows, so the list is allocated once at its
            // final size; zero rows produce an empty list, not null.
            final List<ShiftAllData> _result = new ArrayList<ShiftAllData>(_cursor.getCount());
            // One ShiftAllData per cursor row, added in the order of ORDER BY event_id; rows
            // sharing an event_id have no guaranteed order among themselves.
            while(_cursor.moveToNext()) {
              final ShiftAllData _item;
              final Shift _tmpShift;
              // An embedded object is built unless every one of its columns is NULL, which is how
              // an absent LEFT JOIN partner is detected. Shift rows stored by the adapter above
              // always have a non-NULL id, so for those the check always passes and the Shift is
              // non-null.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfShiftCompanyId) && _cursor.isNull(_cursorIndexOfShiftEventId) && _cursor.isNull(_cursorIndexOfShiftOrgSublocationId) && _cursor.isNull(_cursorIndexOfLocationGlobalId) && _cursor.isNull(_cursorIndexOfShiftRoleId) && _cursor.isNull(_cursorIndexOfRoleName) && _cursor.isNull(_cursorIndexOfShiftCode) && _cursor.isNull(_cursorIndexOfShiftDateFrom) && _cursor.isNull(_cursorIndexOfTimeFrom) && _cursor.isNull(_cursorIndexOfTimeTo) && _cursor.isNull(_cursorIndexOfShiftPlacementCount) && _cursor.isNull(_cursorIndexOfShiftNotes) && _cursor.isNull(_cursorIndexOfKeywords) && _cursor.isNull(_cursorIndexOfGroupHeaderId) && _cursor.isNull(_cursorIndexOfGroupDriverId) && _cursor.isNull(_cursorIndexOfShiftOrganizationId) && _cursor.isNull(_cursorIndexOfAvailabilitySubstatusHandle) && _cursor.isNull(_cursorIndexOfAvailabilityTypeId) && _cursor.isNull(_cursorIndexOfPayRate))) {
                final long _tmpId;
                // Android's cursor returns 0 from getLong or getInt on a NULL value, so any
                // primitive field read from a NULL column becomes 0 rather than failing.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpCompanyId;
                _tmpCompanyId = _cursor.getLong(_cursorIndexOfShiftCompanyId);
                final long _tmpEventId;
                _tmpEventId = _cursor.getLong(_cursorIndexOfShiftEventId);
                final long _tmpOrgSublocationId;
                _tmpOrgSublocationId = _cursor.getLong(_cursorIndexOfShiftOrgSublocationId);
                final long _tmpLocationGlobalId;
                _tmpLocationGlobalId = _cursor.getLong(_cursorIndexOfLocationGlobalId);
                final long _tmpRoleId;
                _tmpRoleId = _cursor.getLong(_cursorIndexOfShiftRoleId);
                final String _tmpRoleName;
                // Text columns are checked for NULL first so that a missing value becomes a Java
                // null rather than whatever getString would return.
                if (_cursor.isNull(_cursorIndexOfRoleName)) {
                  _tmpRoleName = null;
                } else {
                  _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
                }
                final String _tmpShiftCode;
                if (_cursor.isNull(_cursorIndexOfShiftCode)) {
                  _tmpShiftCode = null;
                } else {
                  _tmpShiftCode = _cursor.getString(_cursorIndexOfShiftCode);
                }
                final long _tmpDateFrom;
                _tmpDateFrom = _cursor.getLong(_cursorIndexOfShiftDateFrom);
                final long _tmpTimeFrom;
                _tmpTimeFrom = _cursor.getLong(_cursorIndexOfTimeFrom);
                final long _tmpTimeTo;
                _tmpTimeTo = _cursor.getLong(_cursorIndexOfTimeTo);
                final int _tmpPlacementCount;
                // placementCount is read with getInt, so the stored integer is narrowed to Java
                // int range.
                _tmpPlacementCount = _cursor.getInt(_cursorIndexOfShiftPlacementCount);
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfShiftNotes)) {
                  _tmpNotes = null;
                } else {
                  _tmpNotes = _cursor.getString(_cursorIndexOfShiftNotes);
                }
                final String _tmpKeywords;
                if (_cursor.isNull(_cursorIndexOfKeywords)) {
                  _tmpKeywords = null;
                } else {
                  _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
                }
                final long _tmpGroupHeaderId;
                _tmpGroupHeaderId = _cursor.getLong(_cursorIndexOfGroupHeaderId);
                final long _tmpGroupDriverId;
                _tmpGroupDriverId = _cursor.getLong(_cursorIndexOfGroupDriverId);
                final long _tmpOrganizationId;
                _tmpOrganizationId = _cursor.getLong(_cursorIndexOfShiftOrganizationId);
                final String _tmpAvailabilitySubstatusHandle;
                if (_cursor.isNull(_cursorIndexOfAvailabilitySubstatusHandle)) {
                  _tmpAvailabilitySubstatusHandle = null;
                } else {
                  _tmpAvailabilitySubstatusHandle = _cursor.getString(_cursorIndexOfAvailabilitySubstatusHandle);
                }
                // Boxed Long keeps the distinction between an absent availabilityTypeId and 0,
                // which a primitive long would lose.
                final Long _tmpAvailabilityTypeId;
                if (_cursor.isNull(_cursorIndexOfAvailabilityTypeId)) {
                  _tmpAvailabilityTypeId = null;
                } else {
                  _tmpAvailabilityTypeId = _cursor.getLong(_cursorIndexOfAvailabilityTypeId);
                }
                final String _tmpPayRate;
                if (_cursor.isNull(_cursorIndexOfPayRate)) {
                  _tmpPayRate = null;
                } else {
                  _tmpPayRate = _cursor.getString(_cursorIndexOfPayRate);
                }
                // The constructor argument order must match Shift's constructor exactly; all
                // arguments after the ids are positional, so swapping two of the same type would
                // not be caught at compile time.
                _tmpShift = new Shift(_tmpId,_tmpCompanyId,_tmpEventId,_tmpOrgSublocationId,_tmpLocationGlobalId,_tmpRoleId,_tmpRoleName,_tmpShiftCode,_tmpDateFrom,_tmpTimeFrom,_tmpTimeTo,_tmpPlacementCount,_tmpNotes,_tmpKeywords,_tmpGroupHeaderId,_tmpGroupDriverId,_tmpOrganizationId,_tmpAvailabilitySubstatusHandle,_tmpAvailabilityTypeId,_tmpPayRate);
              }  else  {
                _tmpShift = null;
              }
              final Event _tmpEvent;
              // Because the Event join is INNER and equality with NULL is never true, event_id is
              // non-NULL on every row, so this check always passes here and the Event is never
              // null in this query.
              if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCompanyId) && _cursor.isNull(_cursorIndexOfOrganizationId) && _cursor.isNull(_cursorIndexOfOrgUserId) && _cursor.isNull(_cursorIndexOfOrgLocationId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDateFrom) && _cursor.isNull(_cursorIndexOfDateTo) && _cursor.isNull(_cursorIndexOfPlacementCount) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfEventStatus))) {
                final long _tmpId_1;
                _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                final long _tmpCompanyId_1;
                _tmpCompanyId_1 = _cursor.getLong(_cursorIndexOfCompanyId);
                final long _tmpOrganizationId_1;
                _tmpOrganizationId_1 = _cursor.getLong(_cursorIndexOfOrganizationId);
                final long _tmpOrgUserId;
                _tmpOrgUserId = _cursor.getLong(_cursorIndexOfOrgUserId);
                final long _tmpOrgLocationId;
                _tmpOrgLocationId = _cursor.getLong(_cursorIndexOfOrgLocationId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final long _tmpDateFrom_1;
                _tmpDateFrom_1 = _cursor.getLong(_cursorIndexOfDateFrom);
                final long _tmpDateTo;
                _tmpDateTo = _cursor.getLong(_cursorIndexOfDateTo);
                final int _tmpPlacementCount_1;
                _tmpPlacementCount_1 = _cursor.getInt(_cursorIndexOfPlacementCount);
                final String _tmpNotes_1;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                  _tmpNotes_1 = null;
                } else {
                  _tmpNotes_1 = _cursor.getString(_cursorIndexOfNotes);
                }
                final String _tmpEventStatus;
                if (_cursor.isNull(_cursorIndexOfEventStatus)) {
                  _tmpEventStatus = null;
                } else {
                  _tmpEventStatus = _cursor.getString(_cursorIndexOfEventStatus);
                }
                _tmpEvent = new Event(_tmpId_1,_tmpCompanyId_1,_tmpOrganizationId_1,_tmpOrgUserId,_tmpOrgLocationId,_tmpName,_tmpDateFrom_1,_tmpDateTo,_tmpPlacementCount_1,_tmpNotes_1,_tmpEventStatus);
              }  else  {
                _tmpEvent = null;
              }
              final Timesheet _tmpTimesheet;
              // Null when the shift has no matching timesheet; then all twelve Timesheet columns
              // are NULL and the LEFT JOIN partner counts as absent.
              if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfCompanyId_1) && _cursor.isNull(_cursorIndexOfOrganizationId_1) && _cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfShiftId) && _cursor.isNull(_cursorIndexOfOrgSublocationId) && _cursor.isNull(_cursorIndexOfRoleId) && _cursor.isNull(_cursorIndexOfHours) && _cursor.isNull(_cursorIndexOfTimesheetStatus) && _cursor.isNull(_cursorIndexOfOrgApproval) && _cursor.isNull(_cursorIndexOfTotalTime) && _cursor.isNull(_cursorIndexOfCompanyApproval))) {
                final long _tmpId_2;
                _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
                final long _tmpCompanyId_2;
                _tmpCompanyId_2 = _cursor.getLong(_cursorIndexOfCompanyId_1);
                final long _tmpOrganizationId_2;
                _tmpOrganizationId_2 = _cursor.getLong(_cursorIndexOfOrganizationId_1);
                final long _tmpEventId_1;
                _tmpEventId_1 = _cursor.getLong(_cursorIndexOfEventId);
                final long _tmpShiftId;
                _tmpShiftId = _cursor.getLong(_cursorIndexOfShiftId);
                final long _tmpOrgSublocationId_1;
                _tmpOrgSublocationId_1 = _cursor.getLong(_cursorIndexOfOrgSublocationId);
                final long _tmpRoleId_1;
                _tmpRoleId_1 = _cursor.getLong(_cursorIndexOfRoleId);
                final int _tmpHours;
                _tmpHours = _cursor.getInt(_cursorIndexOfHours);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfTimesheetStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfTimesheetStatus);
                }
                // SQLite has no boolean type; the flag is stored as an integer and any non-zero
                // value means true, e.g. 1 gives true, 0 gives false, and NULL reads as 0 and so
                // gives false.
                final boolean _tmpOrgApproval;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOrgApproval);
                _tmpOrgApproval = _tmp != 0;
                // totalTime is a boxed Integer, so a NULL column stays null here;
                // FilledTimesheet's total time, read further down, is a primitive and turns NULL
                // into 0 instead.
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
                _tmpTimesheet = new Timesheet(_tmpId_2,_tmpCompanyId_2,_tmpOrganizationId_2,_tmpEventId_1,_tmpShiftId,_tmpOrgSublocationId_1,_tmpRoleId_1,_tmpHours,_tmpStatus,_tmpOrgApproval,_tmpTotalTime,_tmpCompanyApproval);
              }  else  {
                _tmpTimesheet = null;
              }
              final Organization _tmpOrganization;
              // Null when the event's organizationId matches no Organization row.
              if (! (_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfTimesheetStyle) && _cursor.isNull(_cursorIndexOfTimeRound) && _cursor.isNull(_cursorIndexOfMileagePaid) && _cursor.isNull(_cursorIndexOfTimesheetRules) && _cursor.isNull(_cursorIndexOfMinBreakMinsJson) && _cursor.isNull(_cursorIndexOfFixedBreakTime))) {
                final long _tmpId_3;
                _tmpId_3 = _cursor.getLong(_cursorIndexOfId_3);
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfName_1)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                }
                final String _tmpWebsite;
                if (_cursor.isNull(_cursorIndexOfWebsite)) {
                  _tmpWebsite = null;
                } else {
                  _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
                }
                final String _tmpTimesheetStyle;
                if (_cursor.isNull(_cursorIndexOfTimesheetStyle)) {
                  _tmpTimesheetStyle = null;
                } else {
                  _tmpTimesheetStyle = _cursor.getString(_cursorIndexOfTimesheetStyle);
                }
                final Integer _tmpTimeRound;
                if (_cursor.isNull(_cursorIndexOfTimeRound)) {
                  _tmpTimeRound = null;
                } else {
                  _tmpTimeRound = _cursor.getInt(_cursorIndexOfTimeRound);
                }
                final boolean _tmpMileagePaid;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfMileagePaid);
                _tmpMileagePaid = _tmp_2 != 0;
                // The rules are stored as one string and expanded into a list by the converter;
                // the string passed in is null when the column is NULL, and what comes back in
                // that case is up to ListConverter.
                final List<String> _tmpTimesheetRules;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfTimesheetRules)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfTimesheetRules);
                }
                _tmpTimesheetRules = __listConverter.fromString(_tmp_3);
                final String _tmpMinBreakMinsJson;
                if (_cursor.isNull(_cursorIndexOfMinBreakMinsJson)) {
                  _tmpMinBreakMinsJson = null;
                } else {
                  _tmpMinBreakMinsJson = _cursor.getString(_cursorIndexOfMinBreakMinsJson);
                }
                // Same integer-to-boolean rule as the approval flags: non-zero is true.
                final boolean _tmpFixedBreakTime;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfFixedBreakTime);
                _tmpFixedBreakTime = _tmp_4 != 0;
                _tmpOrganization = new Organization(_tmpId_3,_tmpName_1,_tmpWebsite,_tmpTimesheetStyle,_tmpTimeRound,_tmpMileagePaid,_tmpTimesheetRules,_tmpMinBreakMinsJson,_tmpFixedBreakTime);
              }  else  {
                _tmpOrganization = null;
              }
              final OrgLocation _tmpOrgLocation;
              // Null when the event's orgLocationId matches no OrgLocation row.
              if (! (_cursor.isNull(_cursorIndexOfId_4) && _cursor.isNull(_cursorIndexOfOrganizationId_2) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfStreetName) && _cursor.isNull(_cursorIndexOfTown) && _cursor.isNull(_cursorIndexOfPostCode) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCounty) && _cursor.isNull(_cursorIndexOfLocationType) && _cursor.isNull(_cursorIndexOfMapLat) && _cursor.isNull(_cursorIndexOfMapLng) && _cursor.isNull(_cursorIndexOfMinBreakMinsJson_1))) {
                final long _tmpId_4;
                _tmpId_4 = _cursor.getLong(_cursorIndexOfId_4);
                final long _tmpOrganizationId_3;
                _tmpOrganizationId_3 = _cursor.getLong(_cursorIndexOfOrganizationId_2);
                final String _tmpName_2;
                if (_cursor.isNull(_cursorIndexOfName_2)) {
                  _tmpName_2 = null;
                } else {
                  _tmpName_2 = _cursor.getString(_cursorIndexOfName_2);
                }
                final String _tmpStreetName;
                if (_cursor.isNull(_cursorIndexOfStreetName)) {
                  _tmpStreetName = null;
                } else {
                  _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
                }
                final String _tmpTown;
                if (_cursor.isNull(_cursorIndexOfTown)) {
                  _tmpTown = null;
                } else {
                  _tmpTown = _cursor.getString(_cursorIndexOfTown);
                }
                final String _tmpPostCode;
                if (_cursor.isNull(_cursorIndexOfPostCode)) {
                  _tmpPostCode = null;
                } else {
                  _tmpPostCode = _cursor.getString(_cursorIndexOfPostCode);
                }
                final String _tmpCountry;
                if (_cursor.isNull(_cursorIndexOfCountry)) {
                  _tmpCountry = null;
                } else {
                  _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                }
                final String _tmpCounty;
                if (_cursor.isNull(_cursorIndexOfCounty)) {
                  _tmpCounty = null;
                } else {
                  _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
                }
                final String _tmpLocationType;
                if (_cursor.isNull(_cursorIndexOfLocationType)) {
                  _tmpLocationType = null;
                } else {
                  _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType);
                }
                // Coordinates are boxed Doubles, so a location without a map position keeps null
                // rather than 0.0, which would be a real point on the map.
                final Double _tmpMapLat;
                if (_cursor.isNull(_cursorIndexOfMapLat)) {
                  _tmpMapLat = null;
                } else {
                  _tmpMapLat = _cursor.getDouble(_cursorIndexOfMapLat);
                }
                final Double _tmpMapLng;
                if (_cursor.isNull(_cursorIndexOfMapLng)) {
                  _tmpMapLng = null;
                } else {
                  _tmpMapLng = _cursor.getDouble(_cursorIndexOfMapLng);
                }
                final String _tmpMinBreakMinsJson_1;
                if (_cursor.isNull(_cursorIndexOfMinBreakMinsJson_1)) {
                  _tmpMinBreakMinsJson_1 = null;
                } else {
                  _tmpMinBreakMinsJson_1 = _cursor.getString(_cursorIndexOfMinBreakMinsJson_1);
                }
                _tmpOrgLocation = new OrgLocation(_tmpId_4,_tmpOrganizationId_3,_tmpName_2,_tmpStreetName,_tmpTown,_tmpPostCode,_tmpCountry,_tmpCounty,_tmpLocationType,_tmpMapLat,_tmpMapLng,_tmpMinBreakMinsJson_1);
              }  else  {
                _tmpOrgLocation = null;
              }
              final FilledTimesheet _tmpFilledTimesheet;
              // Eighteen NULL checks: all must be NULL for the filled timesheet to be treated as
              // absent, which is always the case when the row has no Timesheet either.
              if (! (_cursor.isNull(_cursorIndexOfId_5) && _cursor.isNull(_cursorIndexOfEventId_1) && _cursor.isNull(_cursorIndexOfEmployeeId) && _cursor.isNull(_cursorIndexOfTimesheetId) && _cursor.isNull(_cursorIndexOfClientName) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfQuality) && _cursor.isNull(_cursorIndexOfSignatureUrl) && _cursor.isNull(_cursorIndexOfSignatureTimestamp) && _cursor.isNull(_cursorIndexOfBreakTime) && _cursor.isNull(_cursorIndexOfTimeTo_1) && _cursor.isNull(_cursorIndexOfTimeFrom_1) && _cursor.isNull(_cursorIndexOfTotalTime_1) && _cursor.isNull(_cursorIndexOfError) && _cursor.isNull(_cursorIndexOfUploaded) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfIsMinBreakReductionAllowed) && _cursor.isNull(_cursorIndexOfDate))) {
                final long _tmpId_5;
                _tmpId_5 = _cursor.getLong(_cursorIndexOfId_5);
                final long _tmpEventId_2;
                _tmpEventId_2 = _cursor.getLong(_cursorIndexOfEventId_1);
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
                // signatureTimestamp is a primitive long, so an unsigned sheet with a NULL
                // timestamp comes back as 0.
                final long _tmpSignatureTimestamp;
                _tmpSignatureTimestamp = _cursor.getLong(_cursorIndexOfSignatureTimestamp);
                final int _tmpBreakTime;
                _tmpBreakTime = _cursor.getInt(_cursorIndexOfBreakTime);
                final long _tmpTimeTo_1;
                _tmpTimeTo_1 = _cursor.getLong(_cursorIndexOfTimeTo_1);
                final long _tmpTimeFrom_1;
                _tmpTimeFrom_1 = _cursor.getLong(_cursorIndexOfTimeFrom_1);
                final long _tmpTotalTime_1;
                _tmpTotalTime_1 = _cursor.getLong(_cursorIndexOfTotalTime_1);
                final String _tmpError;
                if (_cursor.isNull(_cursorIndexOfError)) {
                  _tmpError = null;
                } else {
                  _tmpError = _cursor.getString(_cursorIndexOfError);
                }
                // uploaded follows the same rule as the other flags: non-zero is true, NULL or 0
                // is false.
                final boolean _tmpUploaded;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfUploaded);
                _tmpUploaded = _tmp_5 != 0;
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfNote)) {
                  _tmpNote = null;
                } else {
                  _tmpNote = _cursor.getString(_cursorIndexOfNote);
                }
                final boolean _tmpIsMinBreakReductionAllowed;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsMinBreakReductionAllowed);
                _tmpIsMinBreakReductionAllowed = _tmp_6 != 0;
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                _tmpFilledTimesheet = new FilledTimesheet(_tmpId_5,_tmpEventId_2,_tmpEmployeeId,_tmpTimesheetId,_tmpClientName,_tmpPosition,_tmpQuality,_tmpSignatureUrl,_tmpSignatureTimestamp,_tmpBreakTime,_tmpTimeTo_1,_tmpTimeFrom_1,_tmpTotalTime_1,_tmpError,_tmpUploaded,_tmpNote,_tmpIsMinBreakReductionAllowed,_tmpDate);
              }  else  {
                _tmpFilledTimesheet = null;
              }
              // The Shift is passed to the constructor, while the related rows are attached
              // afterwards; any of the four LEFT-joined parts may be null.
              _item = new ShiftAllData(_tmpShift);
              // event is set as a field directly, unlike the other parts, which go through
              // setters; after the INNER join it is never null in this query.
              _item.event = _tmpEvent;
              // The attach order does not matter; each setter receives its own independently built
              // object or null.
              _item.setTimesheet(_tmpTimesheet);
              _item.setOrganization(_tmpOrganization);
              _item.setOrgLocation(_tmpOrgLocation);
              _item.setFilledTimesheet(_tmpFilledTimesheet);
              _result.add(_item);
            }
            // Marked successful only after every row is mapped; an exception during mapping skips
            // it, and the Flowable reports that exception instead of emitting a list.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closed whether mapping succeeds or throws, before the transaction is ended in the
            // outer finally.
            _cursor.close();
          }
        } finally {
          // The transaction ends after the cursor is closed, on both the success and the failure
          // path.
          __db.endTransaction();
        }
      }

      // Returns the pooled query object once the callable is garbage-collected, not when a
      // subscriber unsubscribes; a running Flowable keeps the statement and its bound date alive.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits every shift that has a matching event, with the same joins and the same row-to-object
   * mapping as getAllShiftsByDate, but with no date filter and a different order. Like that
   * method, a shift with several timesheets appears once per timesheet.
   */
  @Override
  public Flowable<List<ShiftAllData>> getAllShiftsAllData() {
    // Sorts by Event's dateFrom, then by Timesheet's eventId and shiftId. The last two come from
    // the LEFT JOIN, so on rows without a timesheet they are NULL, and SQLite orders NULL before
    // other values: within one event date, shifts without a timesheet come first, in no set order
    // among themselves.
    final String _sql = "SELECT * FROM Shift INNER JOIN Event ON shift_eventId == event_id LEFT JOIN Timesheet ON id == shiftId LEFT JOIN Organization ON organization_id == organizationId LEFT JOIN OrgLocation ON orglocation_id == orgLocationId LEFT JOIN FilledTimesheet ON timesheet_id = timesheetId ORDER BY dateFrom, eventId, shiftId";
    // Sized for zero arguments because the SQL has no placeholders; nothing is bound before the
    // Flowable is built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the same six tables as the dated query, so any write to them re-runs this full-table
    // read and emits a new complete list.
    return RxRoom.createFlowable(__db, true, new String[]{"Shift","Event","Timesheet","Organization","OrgLocation","FilledTimesheet"}, new Callable<List<ShiftAllData>>() {
      @Override
      public List<ShiftAllData> call() throws Exception {
        // As in the dated query, the read runs in a transaction that is only marked successful
        // after the whole result is mapped.
        __db.beginTransaction();
        try {
          // The cursor holds every joined row at once; the whole table set is read in each
          // emission.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // The same column lookups as in the dated query; a change to a column name has to be
            // made in both methods, or only one of them will throw.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfShiftCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_companyId");
            final int _cursorIndexOfShiftEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_eventId");
            final int _cursorIndexOfShiftOrgSublocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_orgSublocationId");
            final int _cursorIndexOfLocationGlobalId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationGlobalId");
            final int _cursorIndexOfShiftRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_roleId");
            final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "roleName");
            final int _cursorIndexOfShiftCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_code");
            final int _cursorIndexOfShiftDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_dateFrom");
            final int _cursorIndexOfTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "timeFrom");
            final int _cursorIndexOfTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "timeTo");
            final int _cursorIndexOfShiftPlacementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_placementCount");
            final int _cursorIndexOfShiftNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_notes");
            final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
            final int _cursorIndexOfGroupHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupHeaderId");
            final int _cursorIndexOfGroupDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupDriverId");
            final int _cursorIndexOfShiftOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_organization_id");
            final int _cursorIndexOfAvailabilitySubstatusHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilitySubstatusHandle");
            final int _cursorIndexOfAvailabilityTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilityTypeId");
            final int _cursorIndexOfPayRate = CursorUtil.getColumnIndexOrThrow(_cursor, "payRate");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
            final int _cursorIndexOfOrgUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgUserId");
            final int _cursorIndexOfOrgLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgLocationId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
            final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFrom");
            final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTo");
            final int _cursorIndexOfPlacementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "placementCount");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfEventStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eventStatus");
            final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_id");
            final int _cursorIndexOfCompanyId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_companyId");
            final int _cursorIndexOfOrganizationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheet_organizationId");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
            final int _cursorIndexOfOrgSublocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgSublocationId");
            final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
            final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
            final int _cursorIndexOfTimesheetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheetStatus");
            final int _cursorIndexOfOrgApproval = CursorUtil.getColumnIndexOrThrow(_cursor, "orgApproval");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
            final int _cursorIndexOfCompanyApproval = CursorUtil.getColumnIndexOrThrow(_cursor, "companyApproval");
            final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
            final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
            final int _cursorIndexOfTimesheetStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheetStyle");
            final int _cursorIndexOfTimeRound = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRound");
            final int _cursorIndexOfMileagePaid = CursorUtil.getColumnIndexOrThrow(_cursor, "mileagePaid");
            final int _cursorIndexOfTimesheetRules = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheetRules");
            final int _cursorIndexOfMinBreakMinsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_min_break_mins_json");
            final int _cursorIndexOfFixedBreakTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedBreakTime");
            final int _cursorIndexOfId_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "orglocation_id");
            final int _cursorIndexOfOrganizationId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "orglocation_organizationId");
            final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "orglocation_name");
            final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
            final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
            final int _cursorIndexOfPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postCode");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
            final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
            final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "locationType");
            final int _cursorIndexOfMapLat = CursorUtil.getColumnIndexOrThrow(_cursor, "mapLat");
            final int _cursorIndexOfMapLng = CursorUtil.getColumnIndexOrThrow(_cursor, "mapLng");
            final int _cursorIndexOfMinBreakMinsJson_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "orgLocation_min_break_mins_json");
            final int _cursorIndexOfId_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_timesheet_id");
            final int _cursorIndexOfEventId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_timesheet_eventId");
            final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
            final int _cursorIndexOfTimesheetId = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheetId");
            final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
            final int _cursorIndexOfSignatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureUrl");
            final int _cursorIndexOfSignatureTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureTimestamp");
            final int _cursorIndexOfBreakTime = CursorUtil.getColumnIndexOrThrow(_cursor, "breakTime");
            final int _cursorIndexOfTimeTo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_timesheet_time_to");
            final int _cursorIndexOfTimeFrom_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_timesheet_time_from");
            final int _cursorIndexOfTotalTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "filled_timesheet_total_time");
            final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
            final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfIsMinBreakReductionAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isMinBreakReductionAllowed");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            // Allocated at the exact row count; with an empty Shift table the Flowable still emits
            // an empty list.
            final List<ShiftAllData> _result = new ArrayList<ShiftAllData>(_cursor.getCount());
            // Items keep the cursor order, i.e. the ORDER BY above.
            while(_cursor.moveToNext()) {
              final ShiftAllData _item;
              final Shift _tmpShift;
              // A Shift stored through insertShiftList always has a non-NULL id, so this all-NULL
              // test passes for it and the Shift is built.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfShiftCompanyId) && _cursor.isNull(_cursorIndexOfShiftEventId) && _cursor.isNull(_cursorIndexOfShiftOrgSublocationId) && _cursor.isNull(_cursorIndexOfLocationGlobalId) && _cursor.isNull(_cursorIndexOfShiftRoleId) && _cursor.isNull(_cursorIndexOfRoleName) && _cursor.isNull(_cursorIndexOfShiftCode) && _cursor.isNull(_cursorIndexOfShiftDateFrom) && _cursor.isNull(_cursorIndexOfTimeFrom) && _cursor.isNull(_cursorIndexOfTimeTo) && _cursor.isNull(_cursorIndexOfShiftPlacementCount) && _cursor.isNull(_cursorIndexOfShiftNotes) && _cursor.isNull(_cursorIndexOfKeywords) && _cursor.isNull(_cursorIndexOfGroupHeaderId) && _cursor.isNull(_cursorIndexOfGroupDriverId) && _cursor.isNull(_cursorIndexOfShiftOrganizationId) && _cursor.isNull(_cursorIndexOfAvailabilitySubstatusHandle) && _cursor.isNull(_cursorIndexOfAvailabilityTypeId) && _cursor.isNull(_cursorIndexOfPayRate))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpCompanyId;
                _tmpCompanyId = _cursor.getLong(_cursorIndexOfShiftCompanyId);
                final long _tmpEventId;
                _tmpEventId = _cursor.getLong(_cursorIndexOfShiftEventId);
                final long _tmpOrgSublocationId;
                _tmpOrgSublocationId = _cursor.getLong(_cursorIndexOfShiftOrgSublocationId);
                final long _tmpLocationGlobalId;
                _tmpLocationGlobalId = _cursor.getLong(_cursorIndexOfLocationGlobalId);
                final long _tmpRoleId;
                _tmpRoleId = _cursor.getLong(_cursorIndexOfShiftRoleId);
                final String _tmpRoleName;
                if (_cursor.isNull(_cursorIndexOfRoleName)) {
                  _tmpRoleName = null;
                } else {
                  _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
                }
                final String _tmpShiftCode;
                if (_cursor.isNull(_cursorIndexOfShiftCode)) {
                  _tmpShiftCode = null;
                } else {
                  _tmpShiftCode = _cursor.getString(_cursorIndexOfShiftCode);
                }
                final long _tmpDateFrom;
                _tmpDateFrom = _cursor.getLong(_cursorIndexOfShiftDateFrom);
                final long _tmpTimeFrom;
                _tmpTimeFrom = _cursor.getLong(_cursorIndexOfTimeFrom);
                final long _tmpTimeTo;
                _tmpTimeTo = _cursor.getLong(_cursorIndexOfTimeTo);
                final int _tmpPlacementCount;
                _tmpPlacementCount = _cursor.getInt(_cursorIndexOfShiftPlacementCount);
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfShiftNotes)) {
                  _tmpNotes = null;
                } else {
                  _tmpNotes = _cursor.getString(_cursorIndexOfShiftNotes);
                }
                final String _tmpKeywords;
                if (_cursor.isNull(_cursorIndexOfKeywords)) {
                  _tmpKeywords = null;
                } else {
                  _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
                }
                final long _tmpGroupHeaderId;
                _tmpGroupHeaderId = _cursor.getLong(_cursorIndexOfGroupHeaderId);
                final long _tmpGroupDriverId;
                _tmpGroupDriverId = _cursor.getLong(_cursorIndexOfGroupDriverId);
                final long _tmpOrganizationId;
                _tmpOrganizationId = _cursor.getLong(_cursorIndexOfShiftOrganizationId);
                final String _tmpAvailabilitySubstatusHandle;
                if (_cursor.isNull(_cursorIndexOfAvailabilitySubstatusHandle)) {
                  _tmpAvailabilitySubstatusHandle = null;
                } else {
                  _tmpAvailabilitySubstatusHandle = _cursor.getString(_cursorIndexOfAvailabilitySubstatusHandle);
                }
                final Long _tmpAvailabilityTypeId;
                if (_cursor.isNull(_cursorIndexOfAvailabilityTypeId)) {
                  _tmpAvailabilityTypeId = null;
                } else {
                  _tmpAvailabilityTypeId = _cursor.getLong(_cursorIndexOfAvailabilityTypeId);
                }
                final String _tmpPayRate;
                if (_cursor.isNull(_cursorIndexOfPayRate)) {
                  _tmpPayRate = null;
                } else {
                  _tmpPayRate = _cursor.getString(_cursorIndexOfPayRate);
                }
                // Built from the twenty Shift columns in the same positional order as in the dated
                // query; a new Shift field needs updating in the INSERT, bind(), both index lists
                // and both constructor calls.
                _tmpShift = new Shift(_tmpId,_tmpCompanyId,_tmpEventId,_tmpOrgSublocationId,_tmpLocationGlobalId,_tmpRoleId,_tmpRoleName,_tmpShiftCode,_tmpDateFrom,_tmpTimeFrom,_tmpTimeTo,_tmpPlacementCount,_tmpNotes,_tmpKeywords,_tmpGroupHeaderId,_tmpGroupDriverId,_tmpOrganizationId,_tmpAvailabilitySubstatusHandle,_tmpAvailabilityTypeId,_tmpPayRate);
              }  else  {
                _tmpShift = null;
              }
              final Event _tmpEvent;
              // As before, the inner join guarantees a non-NULL event_id, so each row yields a
              // non-null Event.
              if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCompanyId) && _cursor.isNull(_cursorIndexOfOrganizationId) && _cursor.isNull(_cursorIndexOfOrgUserId) && _cursor.isNull(_cursorIndexOfOrgLocationId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDateFrom) && _cursor.isNull(_cursorIndexOfDateTo) && _cursor.isNull(_cursorIndexOfPlacementCount) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfEventStatus))) {
                final long _tmpId_1;
                _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                final long _tmpCompanyId_1;
                _tmpCompanyId_1 = _cursor.getLong(_cursorIndexOfCompanyId);
                final long _tmpOrganizationId_1;
                _tmpOrganizationId_1 = _cursor.getLong(_cursorIndexOfOrganizationId);
                final long _tmpOrgUserId;
                _tmpOrgUserId = _cursor.getLong(_cursorIndexOfOrgUserId);
                final long _tmpOrgLocationId;
                _tmpOrgLocationId = _cursor.getLong(_cursorIndexOfOrgLocationId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final long _tmpDateFrom_1;
                _tmpDateFrom_1 = _cursor.getLong(_cursorIndexOfDateFrom);
                final long _tmpDateTo;
                _tmpDateTo = _cursor.getLong(_cursorIndexOfDateTo);
                final int _tmpPlacementCount_1;
                _tmpPlacementCount_1 = _cursor.getInt(_cursorIndexOfPlacementCount);
                final String _tmpNotes_1;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                  _tmpNotes_1 = null;
                } else {
                  _tmpNotes_1 = _cursor.getString(_cursorIndexOfNotes);
                }
                final String _tmpEventStatus;
                if (_cursor.isNull(_cursorIndexOfEventStatus)) {
                  _tmpEventStatus = null;
                } else {
                  _tmpEventStatus = _cursor.getString(_cursorIndexOfEventStatus);
                }
                _tmpEvent = new Event(_tmpId_1,_tmpCompanyId_1,_tmpOrganizationId_1,_tmpOrgUserId,_tmpOrgLocationId,_tmpName,_tmpDateFrom_1,_tmpDateTo,_tmpPlacementCount_1,_tmpNotes_1,_tmpEventStatus);
              }  else  {
                _tmpEvent = null;
              }
              final Timesheet _tmpTimesheet;
              // A row without a timesheet has all of these NULL and yields a null Timesheet; the
              // same row is also the one sorted early by the NULL shiftId.
              if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfCompanyId_1) && _cursor.isNull(_cursorIndexOfOrganizationId_1) && _cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfShiftId) && _cursor.isNull(_cursorIndexOfOrgSublocationId) && _cursor.isNull(_cursorIndexOfRoleId) && _cursor.isNull(_cursorIndexOfHours) && _cursor.isNull(_cursorIndexOfTimesheetStatus) && _cursor.isNull(_cursorIndexOfOrgApproval) && _cursor.isNull(_cursorIndexOfTotalTime) && _cursor.isNull(_cursorIndexOfCompanyApproval))) {
                final long _tmpId_2;
                _tmpId_2 = _cursor.getLong(_cursorIndexOfId_2);
                final long _tmpCompanyId_2;
                _tmpCompanyId_2 = _cursor.getLong(_cursorIndexOfCompanyId_1);
                final long _tmpOrganizationId_2;
                _tmpOrganizationId_2 = _cursor.getLong(_cursorIndexOfOrganizationId_1);
                final long _tmpEventId_1;
                _tmpEventId_1 = _cursor.getLong(_cursorIndexOfEventId);
                final long _tmpShiftId;
                _tmpShiftId = _cursor.getLong(_cursorIndexOfShiftId);
                final long _tmpOrgSublocationId_1;
                _tmpOrgSublocationId_1 = _cursor.getLong(_cursorIndexOfOrgSublocationId);
                final long _tmpRoleId_1;
                _tmpRoleId_1 = _cursor.getLong(_cursorIndexOfRoleId);
                final int _tmpHours;
                _tmpHours = _cursor.getInt(_cursorIndexOfHours);
                final String _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfTimesheetStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfTimesheetStatus);
                }
                final boolean _tmpOrgApproval;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOrgApproval);
                // For example, orgApproval stored as 1 and companyApproval stored as 0 give true
                // and false; a NULL in either reads as false.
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
                _tmpTimesheet = new Timesheet(_tmpId_2,_tmpCompanyId_2,_tmpOrganizationId_2,_tmpEventId_1,_tmpShiftId,_tmpOrgSublocationId_1,_tmpRoleId_1,_tmpHours,_tmpStatus,_tmpOrgApproval,_tmpTotalTime,_tmpCompanyApproval);
              }  else  {
                _tmpTimesheet = null;
              }
              final Organization _tmpOrganization;
              // Null when Event's organizationId has no Organization row; several shifts of one
              // event get separate but equal Organization objects, since each row is mapped on its
              // own.
              if (! (_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfTimesheetStyle) && _cursor.isNull(_cursorIndexOfTimeRound) && _cursor.isNull(_cursorIndexOfMileagePaid) && _cursor.isNull(_cursorIndexOfTimesheetRules) && _cursor.isNull(_cursorIndexOfMinBreakMinsJson) && _cursor.isNull(_cursorIndexOfFixedBreakTime))) {
                final long _tmpId_3;
                _tmpId_3 = _cursor.getLong(_cursorIndexOfId_3);
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfName_1)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                }
                final String _tmpWebsite;
                if (_cursor.isNull(_cursorIndexOfWebsite)) {
                  _tmpWebsite = null;
                } else {
                  _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
                }
                final String _tmpTimesheetStyle;
                if (_cursor.isNull(_cursorIndexOfTimesheetStyle)) {
                  _tmpTimesheetStyle = null;
                } else {
                  _tmpTimesheetStyle = _cursor.getString(_cursorIndexOfTimesheetStyle);
                }
                final Integer _tmpTimeRound;
                if (_cursor.isNull(_cursorIndexOfTimeRound)) {
                  _tmpTimeRound = null;
                } else {
                  _tmpTimeRound = _cursor.getInt(_cursorIndexOfTimeRound);
                }
                final boolean _tmpMileagePaid;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfMileagePaid);
                _tmpMileagePaid = _tmp_2 != 0;
                final List<String> _tmpTimesheetRules;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfTimesheetRules)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getString(_cursorIndexOfTimesheetRules);
                }
                // The converter is shared by both read methods, and this method calls it once per
                // row that has an organization.
                _tmpTimesheetRules = __listConverter.fromString(_tmp_3);
                final String _tmpMinBreakMinsJson;
                if (_cursor.isNull(_cursorIndexOfMinBreakMinsJson)) {
                  _tmpMinBreakMinsJson = null;
                } else {
                  _tmpMinBreakMinsJson = _cursor.getString(_cursorIndexOfMinBreakMinsJson);
                }
                final boolean _tmpFixedBreakTime;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfFixedBreakTime);
                _tmpFixedBreakTime = _tmp_4 != 0;
                _tmpOrganization = new Organization(_tmpId_3,_tmpName_1,_tmpWebsite,_tmpTimesheetStyle,_tmpTimeRound,_tmpMileagePaid,_tmpTimesheetRules,_tmpMinBreakMinsJson,_tmpFixedBreakTime);
              }  else  {
                _tmpOrganization = null;
              }
              final OrgLocation _tmpOrgLocation;
              // Null when Event's orgLocationId has no matching OrgLocation row.
              if (! (_cursor.isNull(_cursorIndexOfId_4) && _cursor.isNull(_cursorIndexOfOrganizationId_2) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfStreetName) && _cursor.isNull(_cursorIndexOfTown) && _cursor.isNull(_cursorIndexOfPostCode) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCounty) && _cursor.isNull(_cursorIndexOfLocationType) && _cursor.isNull(_cursorIndexOfMapLat) && _cursor.isNull(_cursorIndexOfMapLng) && _cursor.isNull(_cursorIndexOfMinBreakMinsJson_1))) {
                final long _tmpId_4;
                _tmpId_4 = _cursor.getLong(_cursorIndexOfId_4);
                final long _tmpOrganizationId_3;
                _tmpOrganizationId_3 = _cursor.getLong(_cursorIndexOfOrganizationId_2);
                final String _tmpName_2;
                if (_cursor.isNull(_cursorIndexOfName_2)) {
                  _tmpName_2 = null;
                } else {
                  _tmpName_2 = _cursor.getString(_cursorIndexOfName_2);
                }
                final String _tmpStreetName;
                if (_cursor.isNull(_cursorIndexOfStreetName)) {
                  _tmpStreetName = null;
                } else {
                  _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
                }
                final String _tmpTown;
                if (_cursor.isNull(_cursorIndexOfTown)) {
                  _tmpTown = null;
                } else {
                  _tmpTown = _cursor.getString(_cursorIndexOfTown);
                }
                final String _tmpPostCode;
                if (_cursor.isNull(_cursorIndexOfPostCode)) {
                  _tmpPostCode = null;
                } else {
                  _tmpPostCode = _cursor.getString(_cursorIndexOfPostCode);
                }
                final String _tmpCountry;
                if (_cursor.isNull(_cursorIndexOfCountry)) {
                  _tmpCountry = null;
                } else {
                  _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                }
                final String _tmpCounty;
                if (_cursor.isNull(_cursorIndexOfCounty)) {
                  _tmpCounty = null;
                } else {
                  _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
                }
                final String _tmpLocationType;
                if (_cursor.isNull(_cursorIndexOfLocationType)) {
                  _tmpLocationType = null;
                } else {
                  _tmpLocationType = _cursor.getString(_cursorIndexOfLocationType);
                }
                // A NULL latitude stays null rather than becoming 0.0.
                final Double _tmpMapLat;
                if (_cursor.isNull(_cursorIndexOfMapLat)) {
                  _tmpMapLat = null;
                } else {
                  _tmpMapLat = _cursor.getDouble(_cursorIndexOfMapLat);
                }
                final Double _tmpMapLng;
                if (_cursor.isNull(_cursorIndexOfMapLng)) {
                  _tmpMapLng = null;
                } else {
                  _tmpMapLng = _cursor.getDouble(_cursorIndexOfMapLng);
                }
                final String _tmpMinBreakMinsJson_1;
                if (_cursor.isNull(_cursorIndexOfMinBreakMinsJson_1)) {
                  _tmpMinBreakMinsJson_1 = null;
                } else {
                  _tmpMinBreakMinsJson_1 = _cursor.getString(_cursorIndexOfMinBreakMinsJson_1);
                }
                _tmpOrgLocation = new OrgLocation(_tmpId_4,_tmpOrganizationId_3,_tmpName_2,_tmpStreetName,_tmpTown,_tmpPostCode,_tmpCountry,_tmpCounty,_tmpLocationType,_tmpMapLat,_tmpMapLng,_tmpMinBreakMinsJson_1);
              }  else  {
                _tmpOrgLocation = null;
              }
              final FilledTimesheet _tmpFilledTimesheet;
              // The FilledTimesheet can be present only when the row's Timesheet is present, since
              // it is joined through timesheet_id.
              if (! (_cursor.isNull(_cursorIndexOfId_5) && _cursor.isNull(_cursorIndexOfEventId_1) && _cursor.isNull(_cursorIndexOfEmployeeId) && _cursor.isNull(_cursorIndexOfTimesheetId) && _cursor.isNull(_cursorIndexOfClientName) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfQuality) && _cursor.isNull(_cursorIndexOfSignatureUrl) && _cursor.isNull(_cursorIndexOfSignatureTimestamp) && _cursor.isNull(_cursorIndexOfBreakTime) && _cursor.isNull(_cursorIndexOfTimeTo_1) && _cursor.isNull(_cursorIndexOfTimeFrom_1) && _cursor.isNull(_cursorIndexOfTotalTime_1) && _cursor.isNull(_cursorIndexOfError) && _cursor.isNull(_cursorIndexOfUploaded) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfIsMinBreakReductionAllowed) && _cursor.isNull(_cursorIndexOfDate))) {
                final long _tmpId_5;
                _tmpId_5 = _cursor.getLong(_cursorIndexOfId_5);
                final long _tmpEventId_2;
                _tmpEventId_2 = _cursor.getLong(_cursorIndexOfEventId_1);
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
                // Primitive reads again turn NULL into 0: a filled timesheet with NULL breakTime
                // reports 0 minutes of break.
                _tmpSignatureTimestamp = _cursor.getLong(_cursorIndexOfSignatureTimestamp);
                final int _tmpBreakTime;
                _tmpBreakTime = _cursor.getInt(_cursorIndexOfBreakTime);
                final long _tmpTimeTo_1;
                _tmpTimeTo_1 = _cursor.getLong(_cursorIndexOfTimeTo_1);
                final long _tmpTimeFrom_1;
                _tmpTimeFrom_1 = _cursor.getLong(_cursorIndexOfTimeFrom_1);
                final long _tmpTotalTime_1;
                _tmpTotalTime_1 = _cursor.getLong(_cursorIndexOfTotalTime_1);
                final String _tmpError;
                if (_cursor.isNull(_cursorIndexOfError)) {
                  _tmpError = null;
                } else {
                  _tmpError = _cursor.getString(_cursorIndexOfError);
                }
                final boolean _tmpUploaded;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfUploaded);
                _tmpUploaded = _tmp_5 != 0;
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfNote)) {
                  _tmpNote = null;
                } else {
                  _tmpNote = _cursor.getString(_cursorIndexOfNote);
                }
                final boolean _tmpIsMinBreakReductionAllowed;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsMinBreakReductionAllowed);
                // Non-zero means reduction is allowed; NULL or 0 means it is not.
                _tmpIsMinBreakReductionAllowed = _tmp_6 != 0;
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                _tmpFilledTimesheet = new FilledTimesheet(_tmpId_5,_tmpEventId_2,_tmpEmployeeId,_tmpTimesheetId,_tmpClientName,_tmpPosition,_tmpQuality,_tmpSignatureUrl,_tmpSignatureTimestamp,_tmpBreakTime,_tmpTimeTo_1,_tmpTimeFrom_1,_tmpTotalTime_1,_tmpError,_tmpUploaded,_tmpNote,_tmpIsMinBreakReductionAllowed,_tmpDate);
              }  else  {
                _tmpFilledTimesheet = null;
              }
              // As in the dated query, every row becomes one ShiftAllData, so a shift joined to
              // two timesheets produces two items.
              _item = new ShiftAllData(_tmpShift);
              _item.event = _tmpEvent;
              _item.setTimesheet(_tmpTimesheet);
              _item.setOrganization(_tmpOrganization);
              _item.setOrgLocation(_tmpOrgLocation);
              _item.setFilledTimesheet(_tmpFilledTimesheet);
              _result.add(_item);
            }
            // Only reached after the loop finishes for every row; an exception on any row discards
            // the partial list.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Releases the zero-argument query back to Room's pool when the callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Deletes every shift whose event id is not in the given list, leaving only shifts of the listed
   * events. Unlike the other deletes, the SQL text depends on the list's length, so the statement
   * is compiled on each call instead of being taken from a pool.
   */
  @Override
  public void deleteByMissingEvents(final List<Long> eventIds) {
    __db.assertNotSuspendingTransaction();
    // The SQL is assembled at call time because the number of placeholders equals the list size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Shift WHERE shift_eventId NOT IN (");
    // With eventIds [3, 5], the size is 2, the text becomes DELETE FROM Shift WHERE shift_eventId
    // NOT IN (?,?), and shifts of events 3 and 5 survive while all others are deleted.
    final int _inputSize = eventIds.size();
    // For an empty list no placeholders are added and the text ends in NOT IN (). SQLite accepts
    // an empty list, every row satisfies NOT IN of it, and so the whole table is emptied.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled against the current SQL text, since it differs for each list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds the ids in list order to placeholders 1..n; duplicates are allowed and simply repeat a
    // value in the list.
    for (Long _item : eventIds) {
      // A null element binds SQL NULL. Under SQL's three-valued logic, NOT IN on a list containing
      // NULL is never true, so then no row is deleted at all.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The delete runs in its own transaction, or joins the caller's transaction if one is already
    // open on this thread.
    __db.beginTransaction();
    try {
      // One statement removes all matching rows at once; the affected row count is not returned to
      // the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list, so no type converters have to be supplied from outside for this DAO;
   * the ListConverter it uses is created in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
