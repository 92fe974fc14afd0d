/*
 * Stores and reads Event rows in a Room database. Writes use INSERT OR REPLACE, and deletes remove
 * one event, all events, or every event whose id is not in a given list. Each write runs in its
 * own transaction. Reads return RxJava Flowables that re-run their query whenever a watched table
 * changes. The two EventAllData reads first join Event with Organization and OrgLocation. They
 * then collect the distinct event ids, fill shift, timesheet and filled-timesheet lists through
 * batched IN queries, rewind the cursor and assemble one EventAllData per joined row. The
 * RoomDatabase, the reusable delete statements and the ListConverter are shared by all methods.
 */
package com.selleria.worktracker.io.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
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
import com.selleria.worktracker.io.db.data.EventAllData;
import com.selleria.worktracker.io.db.data.FilledTimesheet;
import com.selleria.worktracker.io.db.data.OrgLocation;
import com.selleria.worktracker.io.db.data.Organization;
import com.selleria.worktracker.io.db.data.Shift;
import com.selleria.worktracker.io.db.data.Timesheet;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Silences compile-time warnings about unchecked generic use and deprecated APIs; it has no effect
 * at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl implements EventDao {
  // Every query, statement and transaction in this class goes through this database. The Flowables
  // returned by the read methods also register with it, so they re-run when one of their tables is
  // invalidated.
  private final RoomDatabase __db;

  // Binds an Event into the INSERT OR REPLACE statement. A row that hits a uniqueness or key
  // conflict replaces the stored row instead of making the insert fail.
  private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

  // A pooled statement that deletes every Event row. It is acquired and released around each call
  // to clear, so one compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // A pooled single-id delete. It is reused by deleteEvent with a fresh binding at position 1 on
  // each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEvent;

  // Turns the stored timesheetRules text back into a List<String> while Organizations are rebuilt
  // from joined rows. It is only used on the read side here.
  private final ListConverter __listConverter = new ListConverter();

  // Builds the insertion adapter and the two shared delete statements from the given database. No
  // SQL is executed until one of the DAO methods uses them.
  public EventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        // The eleven column names are listed in the same order as bind positions 1 to 11 below.
        // Adding or reordering a column means changing both the list and the bind calls together.
        return "INSERT OR REPLACE INTO `Event` (`event_id`,`companyId`,`organizationId`,`orgUserId`,`orgLocationId`,`event_name`,`dateFrom`,`dateTo`,`placementCount`,`notes`,`eventStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        // Numeric fields are bound straight from the getters. A primitive getter has no null case,
        // so these positions are always bound with a value.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCompanyId());
        stmt.bindLong(3, value.getOrganizationId());
        stmt.bindLong(4, value.getOrgUserId());
        stmt.bindLong(5, value.getOrgLocationId());
        // The name, notes and status strings can be null, and Android's bindString does not accept
        // null. Each of them is therefore bound as SQL NULL explicitly when missing.
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        // dateFrom, dateTo and placementCount are stored as plain integers, with no conversion
        // between the Event object and the column.
        stmt.bindLong(7, value.getDateFrom());
        stmt.bindLong(8, value.getDateTo());
        stmt.bindLong(9, value.getPlacementCount());
        if (value.getNotes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNotes());
        }
        if (value.getEventStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEventStatus());
        }
      }
    };
    // The query text is fixed, so the holder can hand out the same compiled statement for every
    // clear call.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Event";
        return _query;
      }
    };
    // The single placeholder is filled by deleteEvent just before each run.
    this.__preparedStmtOfDeleteEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Event WHERE event_id = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one Event in its own transaction. setTransactionSuccessful is reached only
  // if the insert returns normally. If it throws, endTransaction in the finally block rolls the
  // write back and the exception propagates to the caller.
  @Override
  public void insertEvent(final Event event) {
    // Fails fast if the call is made inside a coroutine-style suspending transaction, which this
    // blocking method cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEvent.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list inside one transaction, so either every Event is stored or none is. An
  // empty list commits a transaction with no changes.
  @Override
  public void insertEventList(final List<Event> eventList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one bound statement and rebinds it for each element. Two elements with
      // the same conflicting key leave only the later one stored.
      __insertionAdapterOfEvent.insert(eventList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every Event row. The statement is acquired before the transaction starts and is
  // released only after endTransaction, in the finally block, so the holder gets it back even when
  // the delete throws.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // The number of rows deleted is returned by executeUpdateDelete but is not used. An empty
      // table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Deletes the row whose event_id equals the argument. An id with no matching row deletes nothing
  // and raises no error.
  @Override
  public void deleteEvent(final long eventId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEvent.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction begins. It is the only placeholder in the shared
    // statement, so any binding left from a previous call is overwritten.
    _stmt.bindLong(_argIndex, eventId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEvent.release(_stmt);
    }
  }

  // Emits the full Event table and emits again each time the Event table changes. The query object
  // is created once, and the Callable re-runs it on every emission.
  @Override
  public Flowable<List<Event>> getAllEvents() {
    final String _sql = "SELECT * FROM Event";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the read does not open its own transaction. Only the Event table is
    // watched, so changes to other tables do not trigger a re-run.
    return RxRoom.createFlowable(__db, false, new String[]{"Event"}, new Callable<List<Event>>() {
      @Override
      public List<Event> call() throws Exception {
        // The cursor is used directly rather than copied into memory, and it is closed in the
        // finally block after mapping.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run. getColumnIndexOrThrow throws if
          // the Event table no longer has one of these columns, rather than reading the wrong
          // data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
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
          // The list is presized to the row count. An empty table yields an empty list, not null.
          final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Event _item;
            final long _tmpId;
            // getLong and getInt are read without isNull checks. A NULL stored in one of these
            // numeric columns comes back as 0 from an Android cursor.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCompanyId;
            _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
            final long _tmpOrganizationId;
            _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
            final long _tmpOrgUserId;
            _tmpOrgUserId = _cursor.getLong(_cursorIndexOfOrgUserId);
            final long _tmpOrgLocationId;
            _tmpOrgLocationId = _cursor.getLong(_cursorIndexOfOrgLocationId);
            final String _tmpName;
            // The string columns are checked with isNull first, so a NULL becomes a Java null and
            // not an empty string.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpDateFrom;
            _tmpDateFrom = _cursor.getLong(_cursorIndexOfDateFrom);
            final long _tmpDateTo;
            _tmpDateTo = _cursor.getLong(_cursorIndexOfDateTo);
            final int _tmpPlacementCount;
            _tmpPlacementCount = _cursor.getInt(_cursorIndexOfPlacementCount);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final String _tmpEventStatus;
            if (_cursor.isNull(_cursorIndexOfEventStatus)) {
              _tmpEventStatus = null;
            } else {
              _tmpEventStatus = _cursor.getString(_cursorIndexOfEventStatus);
            }
            // Arguments are passed in the order the Event constructor declares them, which mirrors
            // the column order used for inserts.
            _item = new Event(_tmpId,_tmpCompanyId,_tmpOrganizationId,_tmpOrgUserId,_tmpOrgLocationId,_tmpName,_tmpDateFrom,_tmpDateTo,_tmpPlacementCount,_tmpNotes,_tmpEventStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query cannot be released after one run because the Flowable may run it many
      // times. It is handed back to the pool only when this Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the Event with the given id and re-emits it after any change to the Event table. The id
  // is bound once here, so every re-run queries the same id.
  @Override
  public Flowable<Event> getEventById(final long id) {
    final String _sql = "SELECT * FROM Event WHERE event_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The binding lives on the shared query object. Each execution of the Callable reuses this
    // value and does not bind it again.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createFlowable(__db, false, new String[]{"Event"}, new Callable<Event>() {
      @Override
      public Event call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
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
          final Event _result;
          // Only the first row is mapped. If there is no row, the Callable returns null, and
          // RxRoom turns a null result into no emission, so subscribers see nothing for a missing
          // id.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCompanyId;
            _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
            final long _tmpOrganizationId;
            _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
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
            final long _tmpDateFrom;
            _tmpDateFrom = _cursor.getLong(_cursorIndexOfDateFrom);
            final long _tmpDateTo;
            _tmpDateTo = _cursor.getLong(_cursorIndexOfDateTo);
            final int _tmpPlacementCount;
            _tmpPlacementCount = _cursor.getInt(_cursorIndexOfPlacementCount);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final String _tmpEventStatus;
            if (_cursor.isNull(_cursorIndexOfEventStatus)) {
              _tmpEventStatus = null;
            } else {
              _tmpEventStatus = _cursor.getString(_cursorIndexOfEventStatus);
            }
            // The same mapping as in getAllEvents, applied to a single row.
            _result = new Event(_tmpId,_tmpCompanyId,_tmpOrganizationId,_tmpOrgUserId,_tmpOrgLocationId,_tmpName,_tmpDateFrom,_tmpDateTo,_tmpPlacementCount,_tmpNotes,_tmpEventStatus);
          } else {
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

  // Joins the matching Event with its Organization and optional OrgLocation, and attaches child
  // lists keyed by event_id. Changes to any of the six listed tables make the Flowable run again.
  @Override
  public Flowable<List<EventAllData>> getEventAllDataByEventId(final long id) {
    // The INNER JOIN drops an event that has no matching Organization, so that id yields an empty
    // list. The LEFT JOIN keeps an event with no matching OrgLocation and fills the location
    // columns with NULL.
    final String _sql = "SELECT * FROM Event INNER JOIN Organization ON organization_id == organizationId LEFT JOIN OrgLocation ON orglocation_id == orgLocationId WHERE event_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The true argument together with the explicit beginTransaction below makes the main query and
    // the three child queries read one consistent state of the database.
    return RxRoom.createFlowable(__db, true, new String[]{"Shift","Timesheet","FilledTimesheet","Event","Organization","OrgLocation"}, new Callable<List<EventAllData>>() {
      @Override
      public List<EventAllData> call() throws Exception {
        // The transaction spans the join query and all relationship fetches. Rows added to Shift
        // or Timesheet between those queries therefore cannot produce a mismatched result.
        __db.beginTransaction();
        try {
          // The true flag lets DBUtil copy the cursor's rows into memory when needed. This cursor
          // is walked twice, once to gather keys and once to build results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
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
            // Organization and OrgLocation columns carry prefixes such as organization_id and
            // orglocation_name so their names do not clash with Event's columns in the joined row.
            // Each index is found by that distinct name.
            final int _cursorIndexOfOrganizationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
            final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
            final int _cursorIndexOfTimesheetStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheetStyle");
            final int _cursorIndexOfTimeRound = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRound");
            final int _cursorIndexOfMileagePaid = CursorUtil.getColumnIndexOrThrow(_cursor, "mileagePaid");
            final int _cursorIndexOfTimesheetRules = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheetRules");
            final int _cursorIndexOfMinBreakMinsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_min_break_mins_json");
            final int _cursorIndexOfFixedBreakTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedBreakTime");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "orglocation_id");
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
            // Each map holds one list per distinct event_id. The lists are created empty in the
            // first pass and filled in place by the relationship fetchers, so the second pass only
            // has to look them up.
            final LongSparseArray<ArrayList<Shift>> _collectionShifts = new LongSparseArray<ArrayList<Shift>>();
            final LongSparseArray<ArrayList<Timesheet>> _collectionTimesheets = new LongSparseArray<ArrayList<Timesheet>>();
            final LongSparseArray<ArrayList<FilledTimesheet>> _collectionFilledTimesheets = new LongSparseArray<ArrayList<FilledTimesheet>>();
            // First pass: collect keys only. For example, joined rows with event ids 7, 7 and 9
            // produce keys 7 and 9 in each map, each key with a single empty list.
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              // The null check prevents a repeated event id from replacing a list that an earlier
              // row already registered.
              if (_collectionShifts.get(_tmpKey) == null) {
                _collectionShifts.put(_tmpKey, new ArrayList<Shift>());
              }
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              if (_collectionTimesheets.get(_tmpKey_1) == null) {
                _collectionTimesheets.put(_tmpKey_1, new ArrayList<Timesheet>());
              }
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              if (_collectionFilledTimesheets.get(_tmpKey_2) == null) {
                _collectionFilledTimesheets.put(_tmpKey_2, new ArrayList<FilledTimesheet>());
              }
            }
            // Rewinds to before the first row so the next moveToNext starts again at row 0.
            // Without this the second loop would build nothing.
            _cursor.moveToPosition(-1);
            // These three fetches must run after the key pass and before the build pass. They
            // query Shift, Timesheet and FilledTimesheet for the collected ids and append the
            // results to the lists already in the maps.
            __fetchRelationshipShiftAscomSelleriaWorktrackerIoDbDataShift(_collectionShifts);
            __fetchRelationshipTimesheetAscomSelleriaWorktrackerIoDbDataTimesheet(_collectionTimesheets);
            __fetchRelationshipFilledTimesheetAscomSelleriaWorktrackerIoDbDataFilledTimesheet(_collectionFilledTimesheets);
            final List<EventAllData> _result = new ArrayList<EventAllData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final EventAllData _item;
              final Event _tmpEvent;
              // An Event is built unless every Event column in the row is NULL, in which case the
              // item carries a null event. With Event as the driving table of the join, the
              // non-null branch is the usual path.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCompanyId) && _cursor.isNull(_cursorIndexOfOrganizationId) && _cursor.isNull(_cursorIndexOfOrgUserId) && _cursor.isNull(_cursorIndexOfOrgLocationId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDateFrom) && _cursor.isNull(_cursorIndexOfDateTo) && _cursor.isNull(_cursorIndexOfPlacementCount) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfEventStatus))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpCompanyId;
                _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
                final long _tmpOrganizationId;
                _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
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
                final long _tmpDateFrom;
                _tmpDateFrom = _cursor.getLong(_cursorIndexOfDateFrom);
                final long _tmpDateTo;
                _tmpDateTo = _cursor.getLong(_cursorIndexOfDateTo);
                final int _tmpPlacementCount;
                _tmpPlacementCount = _cursor.getInt(_cursorIndexOfPlacementCount);
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                  _tmpNotes = null;
                } else {
                  _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                final String _tmpEventStatus;
                if (_cursor.isNull(_cursorIndexOfEventStatus)) {
                  _tmpEventStatus = null;
                } else {
                  _tmpEventStatus = _cursor.getString(_cursorIndexOfEventStatus);
                }
                _tmpEvent = new Event(_tmpId,_tmpCompanyId,_tmpOrganizationId,_tmpOrgUserId,_tmpOrgLocationId,_tmpName,_tmpDateFrom,_tmpDateTo,_tmpPlacementCount,_tmpNotes,_tmpEventStatus);
              }  else  {
                _tmpEvent = null;
              }
              final Organization _tmpOrganization;
              // The Organization is null only when all nine of its columns are NULL. If at least
              // one is set, the Organization is built and NULL numeric fields read as 0.
              if (!(_cursor.isNull(_cursorIndexOfOrganizationId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfTimesheetStyle) && _cursor.isNull(_cursorIndexOfTimeRound) && _cursor.isNull(_cursorIndexOfMileagePaid) && _cursor.isNull(_cursorIndexOfTimesheetRules) && _cursor.isNull(_cursorIndexOfMinBreakMinsJson) && _cursor.isNull(_cursorIndexOfFixedBreakTime))) {
                final long _tmpId_1;
                _tmpId_1 = _cursor.getLong(_cursorIndexOfOrganizationId_1);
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
                  // timeRound is boxed so a NULL column stays null instead of turning into 0.
                  _tmpTimeRound = _cursor.getInt(_cursorIndexOfTimeRound);
                }
                final boolean _tmpMileagePaid;
                final int _tmp;
                // mileagePaid is stored as an integer flag. Any nonzero value maps to true, and 0
                // or NULL maps to false.
                _tmp = _cursor.getInt(_cursorIndexOfMileagePaid);
                _tmpMileagePaid = _tmp != 0;
                final List<String> _tmpTimesheetRules;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfTimesheetRules)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfTimesheetRules);
                }
                // When timesheetRules is NULL the converter is called with null. The resulting
                // list or null is whatever ListConverter returns for that input.
                _tmpTimesheetRules = __listConverter.fromString(_tmp_1);
                final String _tmpMinBreakMinsJson;
                if (_cursor.isNull(_cursorIndexOfMinBreakMinsJson)) {
                  _tmpMinBreakMinsJson = null;
                } else {
                  _tmpMinBreakMinsJson = _cursor.getString(_cursorIndexOfMinBreakMinsJson);
                }
                final boolean _tmpFixedBreakTime;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfFixedBreakTime);
                _tmpFixedBreakTime = _tmp_2 != 0;
                _tmpOrganization = new Organization(_tmpId_1,_tmpName_1,_tmpWebsite,_tmpTimesheetStyle,_tmpTimeRound,_tmpMileagePaid,_tmpTimesheetRules,_tmpMinBreakMinsJson,_tmpFixedBreakTime);
              }  else  {
                _tmpOrganization = null;
              }
              final OrgLocation _tmpOrgLocation;
              // A LEFT JOIN with no matching location leaves all twelve OrgLocation columns NULL,
              // which is the case that gives a null location.
              if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfOrganizationId_2) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfStreetName) && _cursor.isNull(_cursorIndexOfTown) && _cursor.isNull(_cursorIndexOfPostCode) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCounty) && _cursor.isNull(_cursorIndexOfLocationType) && _cursor.isNull(_cursorIndexOfMapLat) && _cursor.isNull(_cursorIndexOfMapLng) && _cursor.isNull(_cursorIndexOfMinBreakMinsJson_1))) {
                final long _tmpId_2;
                _tmpId_2 = _cursor.getLong(_cursorIndexOfId_1);
                final long _tmpOrganizationId_1;
                _tmpOrganizationId_1 = _cursor.getLong(_cursorIndexOfOrganizationId_2);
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
                // The coordinates are boxed Doubles, so a missing latitude or longitude stays null
                // rather than becoming 0.0.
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
                _tmpOrgLocation = new OrgLocation(_tmpId_2,_tmpOrganizationId_1,_tmpName_2,_tmpStreetName,_tmpTown,_tmpPostCode,_tmpCountry,_tmpCounty,_tmpLocationType,_tmpMapLat,_tmpMapLng,_tmpMinBreakMinsJson_1);
              }  else  {
                _tmpOrgLocation = null;
              }
              final ArrayList<Shift> _tmpShiftsCollection;
              final long _tmpKey_3;
              // The event id is read again to pick this row's list. Rows that share an event id
              // receive the same list instance, not a copy.
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              _tmpShiftsCollection = _collectionShifts.get(_tmpKey_3);
              final ArrayList<Timesheet> _tmpTimesheetsCollection;
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
              _tmpTimesheetsCollection = _collectionTimesheets.get(_tmpKey_4);
              final ArrayList<FilledTimesheet> _tmpFilledTimesheetsCollection;
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              _tmpFilledTimesheetsCollection = _collectionFilledTimesheets.get(_tmpKey_5);
              // The item is built around the Event, possibly null. The organization is then
              // assigned directly, while the location goes through the setter.
              _item = new EventAllData(_tmpEvent);
              _item.organization = _tmpOrganization;
              _item.setOrgLocation(_tmpOrgLocation);
              // The maps were seeded with every event id, so the lookup normally succeeds. The
              // fallback still guarantees a non-null, possibly empty, list for each relation.
              _item.shifts = (_tmpShiftsCollection != null) ? _tmpShiftsCollection : new ArrayList<Shift>();
              _item.timesheets = (_tmpTimesheetsCollection != null) ? _tmpTimesheetsCollection : new ArrayList<Timesheet>();
              _item.filledTimesheets = (_tmpFilledTimesheetsCollection != null) ? _tmpFilledTimesheetsCollection : new ArrayList<FilledTimesheet>();
              _result.add(_item);
            }
            // Marks the read transaction successful before returning. The finally blocks then
            // close the cursor and end the transaction, in that order.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // The transaction is ended in the outer finally, so it is closed even when column lookup
          // or mapping throws.
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The same assembly as getEventAllDataByEventId, but over every Event that has a matching
  // Organization. It is watched on the same six tables.
  @Override
  public Flowable<List<EventAllData>> getEventAllData() {
    // Without a WHERE clause, each Event row joined to its Organization becomes one result item.
    // The statement has no placeholders.
    final String _sql = "SELECT * FROM Event INNER JOIN Organization ON organization_id == organizationId LEFT JOIN OrgLocation ON orglocation_id == orgLocationId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, true, new String[]{"Shift","Timesheet","FilledTimesheet","Event","Organization","OrgLocation"}, new Callable<List<EventAllData>>() {
      @Override
      public List<EventAllData> call() throws Exception {
        // As in the by-id read, the join and the three child fetches share one transaction so they
        // stay consistent with each other.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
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
            final int _cursorIndexOfOrganizationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
            final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
            final int _cursorIndexOfTimesheetStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheetStyle");
            final int _cursorIndexOfTimeRound = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRound");
            final int _cursorIndexOfMileagePaid = CursorUtil.getColumnIndexOrThrow(_cursor, "mileagePaid");
            final int _cursorIndexOfTimesheetRules = CursorUtil.getColumnIndexOrThrow(_cursor, "timesheetRules");
            final int _cursorIndexOfMinBreakMinsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_min_break_mins_json");
            final int _cursorIndexOfFixedBreakTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fixedBreakTime");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "orglocation_id");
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
            // With many events, the key sets here can exceed the bind-parameter limit. The
            // fetchers below split such key sets into batches.
            final LongSparseArray<ArrayList<Shift>> _collectionShifts = new LongSparseArray<ArrayList<Shift>>();
            final LongSparseArray<ArrayList<Timesheet>> _collectionTimesheets = new LongSparseArray<ArrayList<Timesheet>>();
            final LongSparseArray<ArrayList<FilledTimesheet>> _collectionFilledTimesheets = new LongSparseArray<ArrayList<FilledTimesheet>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (_collectionShifts.get(_tmpKey) == null) {
                _collectionShifts.put(_tmpKey, new ArrayList<Shift>());
              }
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              if (_collectionTimesheets.get(_tmpKey_1) == null) {
                _collectionTimesheets.put(_tmpKey_1, new ArrayList<Timesheet>());
              }
              final long _tmpKey_2;
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              if (_collectionFilledTimesheets.get(_tmpKey_2) == null) {
                _collectionFilledTimesheets.put(_tmpKey_2, new ArrayList<FilledTimesheet>());
              }
            }
            // The rewind is needed for the same reason as in the by-id read: the key pass leaves
            // the cursor after the last row.
            _cursor.moveToPosition(-1);
            // The child lists are filled here and keyed by event_id, so an event with no shifts or
            // timesheets keeps its empty list.
            __fetchRelationshipShiftAscomSelleriaWorktrackerIoDbDataShift(_collectionShifts);
            __fetchRelationshipTimesheetAscomSelleriaWorktrackerIoDbDataTimesheet(_collectionTimesheets);
            __fetchRelationshipFilledTimesheetAscomSelleriaWorktrackerIoDbDataFilledTimesheet(_collectionFilledTimesheets);
            final List<EventAllData> _result = new ArrayList<EventAllData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final EventAllData _item;
              final Event _tmpEvent;
              // The null checks, boolean mapping and boxed types in this loop match the by-id
              // version field for field.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCompanyId) && _cursor.isNull(_cursorIndexOfOrganizationId) && _cursor.isNull(_cursorIndexOfOrgUserId) && _cursor.isNull(_cursorIndexOfOrgLocationId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDateFrom) && _cursor.isNull(_cursorIndexOfDateTo) && _cursor.isNull(_cursorIndexOfPlacementCount) && _cursor.isNull(_cursorIndexOfNotes) && _cursor.isNull(_cursorIndexOfEventStatus))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpCompanyId;
                _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
                final long _tmpOrganizationId;
                _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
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
                final long _tmpDateFrom;
                _tmpDateFrom = _cursor.getLong(_cursorIndexOfDateFrom);
                final long _tmpDateTo;
                _tmpDateTo = _cursor.getLong(_cursorIndexOfDateTo);
                final int _tmpPlacementCount;
                _tmpPlacementCount = _cursor.getInt(_cursorIndexOfPlacementCount);
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                  _tmpNotes = null;
                } else {
                  _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                final String _tmpEventStatus;
                if (_cursor.isNull(_cursorIndexOfEventStatus)) {
                  _tmpEventStatus = null;
                } else {
                  _tmpEventStatus = _cursor.getString(_cursorIndexOfEventStatus);
                }
                _tmpEvent = new Event(_tmpId,_tmpCompanyId,_tmpOrganizationId,_tmpOrgUserId,_tmpOrgLocationId,_tmpName,_tmpDateFrom,_tmpDateTo,_tmpPlacementCount,_tmpNotes,_tmpEventStatus);
              }  else  {
                _tmpEvent = null;
              }
              final Organization _tmpOrganization;
              if (!(_cursor.isNull(_cursorIndexOfOrganizationId_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfTimesheetStyle) && _cursor.isNull(_cursorIndexOfTimeRound) && _cursor.isNull(_cursorIndexOfMileagePaid) && _cursor.isNull(_cursorIndexOfTimesheetRules) && _cursor.isNull(_cursorIndexOfMinBreakMinsJson) && _cursor.isNull(_cursorIndexOfFixedBreakTime))) {
                final long _tmpId_1;
                _tmpId_1 = _cursor.getLong(_cursorIndexOfOrganizationId_1);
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
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfMileagePaid);
                _tmpMileagePaid = _tmp != 0;
                final List<String> _tmpTimesheetRules;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfTimesheetRules)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfTimesheetRules);
                }
                _tmpTimesheetRules = __listConverter.fromString(_tmp_1);
                final String _tmpMinBreakMinsJson;
                if (_cursor.isNull(_cursorIndexOfMinBreakMinsJson)) {
                  _tmpMinBreakMinsJson = null;
                } else {
                  _tmpMinBreakMinsJson = _cursor.getString(_cursorIndexOfMinBreakMinsJson);
                }
                final boolean _tmpFixedBreakTime;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfFixedBreakTime);
                _tmpFixedBreakTime = _tmp_2 != 0;
                _tmpOrganization = new Organization(_tmpId_1,_tmpName_1,_tmpWebsite,_tmpTimesheetStyle,_tmpTimeRound,_tmpMileagePaid,_tmpTimesheetRules,_tmpMinBreakMinsJson,_tmpFixedBreakTime);
              }  else  {
                _tmpOrganization = null;
              }
              final OrgLocation _tmpOrgLocation;
              if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfOrganizationId_2) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfStreetName) && _cursor.isNull(_cursorIndexOfTown) && _cursor.isNull(_cursorIndexOfPostCode) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCounty) && _cursor.isNull(_cursorIndexOfLocationType) && _cursor.isNull(_cursorIndexOfMapLat) && _cursor.isNull(_cursorIndexOfMapLng) && _cursor.isNull(_cursorIndexOfMinBreakMinsJson_1))) {
                final long _tmpId_2;
                _tmpId_2 = _cursor.getLong(_cursorIndexOfId_1);
                final long _tmpOrganizationId_1;
                _tmpOrganizationId_1 = _cursor.getLong(_cursorIndexOfOrganizationId_2);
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
                _tmpOrgLocation = new OrgLocation(_tmpId_2,_tmpOrganizationId_1,_tmpName_2,_tmpStreetName,_tmpTown,_tmpPostCode,_tmpCountry,_tmpCounty,_tmpLocationType,_tmpMapLat,_tmpMapLng,_tmpMinBreakMinsJson_1);
              }  else  {
                _tmpOrgLocation = null;
              }
              final ArrayList<Shift> _tmpShiftsCollection;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              _tmpShiftsCollection = _collectionShifts.get(_tmpKey_3);
              final ArrayList<Timesheet> _tmpTimesheetsCollection;
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
              _tmpTimesheetsCollection = _collectionTimesheets.get(_tmpKey_4);
              final ArrayList<FilledTimesheet> _tmpFilledTimesheetsCollection;
              final long _tmpKey_5;
              _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
              _tmpFilledTimesheetsCollection = _collectionFilledTimesheets.get(_tmpKey_5);
              _item = new EventAllData(_tmpEvent);
              _item.organization = _tmpOrganization;
              _item.setOrgLocation(_tmpOrgLocation);
              // Each item gets the shared list for its event id, or a new empty list if the id is
              // somehow absent from the map.
              _item.shifts = (_tmpShiftsCollection != null) ? _tmpShiftsCollection : new ArrayList<Shift>();
              _item.timesheets = (_tmpTimesheetsCollection != null) ? _tmpTimesheetsCollection : new ArrayList<Timesheet>();
              _item.filledTimesheets = (_tmpFilledTimesheetsCollection != null) ? _tmpFilledTimesheetsCollection : new ArrayList<FilledTimesheet>();
              _result.add(_item);
            }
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
        _statement.release();
      }
    });
  }

  // Deletes every Event whose id is not in the list. One placeholder is written per element: three
  // ids produce "DELETE FROM Event WHERE event_id NOT IN (?,?,?)".
  @Override
  public void deleteMissingEvents(final List<Long> eventIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Event WHERE event_id NOT IN (");
    final int _inputSize = eventIds.size();
    // Because the placeholder count depends on the list size, the statement is compiled fresh on
    // every call rather than taken from a pooled holder. An empty list gives "NOT IN ()", which
    // SQLite treats as true for every row, so the whole table is deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Positions are filled from 1 in list order. A null element is bound as SQL NULL. Under SQL
    // three-valued logic, NOT IN then evaluates to NULL for every row, so nothing is deleted.
    for (Long _item : eventIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The compiled statement is executed inside its own transaction, and the number of deleted
    // rows is ignored.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty, unmodifiable list, meaning no converter classes are required. The
  // ListConverter used above is created by this class itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in the map with the Shift rows whose shift_eventId equals that list's key. An
  // empty map returns immediately and runs no query.
  private void __fetchRelationshipShiftAscomSelleriaWorktrackerIoDbDataShift(
      final LongSparseArray<ArrayList<Shift>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // When the map has more keys than the bind limit, it is split into chunks of at most that
    // size, and each chunk is handled recursively. With a limit of 999, 2100 keys become chunks of
    // 999, 999 and 102. Each chunk holds the same list objects, so the results still land in the
    // caller's lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<Shift>> _tmpInnerMap = new LongSparseArray<ArrayList<Shift>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // keyAt walks the keys in ascending order, so each chunk covers a contiguous range of
        // event ids.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipShiftAscomSelleriaWorktrackerIoDbDataShift(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Shift>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk. When the key count is an exact multiple of the limit, this
      // counter is 0 and no empty query is run.
      if(_tmpIndex > 0) {
        __fetchRelationshipShiftAscomSelleriaWorktrackerIoDbDataShift(_tmpInnerMap);
      }
      return;
    }
    // Below the limit, a single query is built with one IN placeholder per key. Three keys give
    // "... WHERE `shift_eventId` IN (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`shift_companyId`,`shift_eventId`,`shift_orgSublocationId`,`locationGlobalId`,`shift_roleId`,`roleName`,`shift_code`,`shift_dateFrom`,`timeFrom`,`timeTo`,`shift_placementCount`,`shift_notes`,`keywords`,`groupHeaderId`,`groupDriverId`,`shift_organization_id`,`availabilitySubstatusHandle`,`availabilityTypeId`,`payRate` FROM `Shift` WHERE `shift_eventId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys because the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is missing from the result, the method returns with the lists left
      // empty. Closing the cursor still happens in the finally block.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shift_eventId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions 0 to 19 follow the order of the explicit SELECT list above. Changing that
      // column list requires renumbering these positions.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCompanyId = 1;
      final int _cursorIndexOfEventId = 2;
      final int _cursorIndexOfOrgSublocationId = 3;
      final int _cursorIndexOfLocationGlobalId = 4;
      final int _cursorIndexOfRoleId = 5;
      final int _cursorIndexOfRoleName = 6;
      final int _cursorIndexOfCode = 7;
      final int _cursorIndexOfDateFrom = 8;
      final int _cursorIndexOfTimeFrom = 9;
      final int _cursorIndexOfTimeTo = 10;
      final int _cursorIndexOfPlacementCount = 11;
      final int _cursorIndexOfNotes = 12;
      final int _cursorIndexOfKeywords = 13;
      final int _cursorIndexOfGroupHeaderId = 14;
      final int _cursorIndexOfGroupDriverId = 15;
      final int _cursorIndexOfOrganizationId = 16;
      final int _cursorIndexOfAvailabilitySubstatusHandle = 17;
      final int _cursorIndexOfAvailabilityTypeId = 18;
      final int _cursorIndexOfPayRate = 19;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // The row's shift_eventId selects its list. A row whose key is not in the map is skipped.
        final ArrayList<Shift> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Shift _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpCompanyId;
          _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
          final long _tmpEventId;
          _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
          final long _tmpOrgSublocationId;
          _tmpOrgSublocationId = _cursor.getLong(_cursorIndexOfOrgSublocationId);
          final long _tmpLocationGlobalId;
          _tmpLocationGlobalId = _cursor.getLong(_cursorIndexOfLocationGlobalId);
          final long _tmpRoleId;
          _tmpRoleId = _cursor.getLong(_cursorIndexOfRoleId);
          final String _tmpRoleName;
          if (_cursor.isNull(_cursorIndexOfRoleName)) {
            _tmpRoleName = null;
          } else {
            _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
          }
          final String _tmpCode;
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
          }
          final long _tmpDateFrom;
          _tmpDateFrom = _cursor.getLong(_cursorIndexOfDateFrom);
          final long _tmpTimeFrom;
          _tmpTimeFrom = _cursor.getLong(_cursorIndexOfTimeFrom);
          final long _tmpTimeTo;
          _tmpTimeTo = _cursor.getLong(_cursorIndexOfTimeTo);
          final int _tmpPlacementCount;
          _tmpPlacementCount = _cursor.getInt(_cursorIndexOfPlacementCount);
          final String _tmpNotes;
          if (_cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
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
          _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
          final String _tmpAvailabilitySubstatusHandle;
          if (_cursor.isNull(_cursorIndexOfAvailabilitySubstatusHandle)) {
            _tmpAvailabilitySubstatusHandle = null;
          } else {
            _tmpAvailabilitySubstatusHandle = _cursor.getString(_cursorIndexOfAvailabilitySubstatusHandle);
          }
          // availabilityTypeId is boxed, so a NULL column stays null instead of reading as 0.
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
          _item_1 = new Shift(_tmpId,_tmpCompanyId,_tmpEventId,_tmpOrgSublocationId,_tmpLocationGlobalId,_tmpRoleId,_tmpRoleName,_tmpCode,_tmpDateFrom,_tmpTimeFrom,_tmpTimeTo,_tmpPlacementCount,_tmpNotes,_tmpKeywords,_tmpGroupHeaderId,_tmpGroupDriverId,_tmpOrganizationId,_tmpAvailabilitySubstatusHandle,_tmpAvailabilityTypeId,_tmpPayRate);
          // Rows are appended in cursor order to the list shared with the caller, which is how the
          // shifts reach each EventAllData.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each list with the Timesheet rows whose eventId matches its key, using the same empty
  // check and chunking by bind limit as the Shift fetch.
  private void __fetchRelationshipTimesheetAscomSelleriaWorktrackerIoDbDataTimesheet(
      final LongSparseArray<ArrayList<Timesheet>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<Timesheet>> _tmpInnerMap = new LongSparseArray<ArrayList<Timesheet>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A chunk that reaches exactly the limit is queried at once, and a new inner map is
        // started for the next keys.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipTimesheetAscomSelleriaWorktrackerIoDbDataTimesheet(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Timesheet>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipTimesheetAscomSelleriaWorktrackerIoDbDataTimesheet(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Timesheet links to events through its eventId column, so the IN clause filters on that
    // column rather than on a prefixed one.
    _stringBuilder.append("SELECT `timesheet_id`,`timesheet_companyId`,`timesheet_organizationId`,`eventId`,`shiftId`,`orgSublocationId`,`roleId`,`hours`,`timesheetStatus`,`orgApproval`,`totalTime`,`companyApproval` FROM `Timesheet` WHERE `eventId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key is located by name, while the other fields use the fixed positions 0 to 11 that
      // follow the SELECT list.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "eventId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCompanyId = 1;
      final int _cursorIndexOfOrganizationId = 2;
      final int _cursorIndexOfEventId = 3;
      final int _cursorIndexOfShiftId = 4;
      final int _cursorIndexOfOrgSublocationId = 5;
      final int _cursorIndexOfRoleId = 6;
      final int _cursorIndexOfHours = 7;
      final int _cursorIndexOfTimesheetStatus = 8;
      final int _cursorIndexOfOrgApproval = 9;
      final int _cursorIndexOfTotalTime = 10;
      final int _cursorIndexOfCompanyApproval = 11;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<Timesheet> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Timesheet _item_1;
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
          // orgApproval and companyApproval are integer flags: nonzero maps to true, and 0 or NULL
          // maps to false.
          _tmpOrgApproval = _tmp != 0;
          // totalTime is boxed so a NULL column stays null, unlike hours, which reads a NULL as 0.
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
          _item_1 = new Timesheet(_tmpId,_tmpCompanyId,_tmpOrganizationId,_tmpEventId,_tmpShiftId,_tmpOrgSublocationId,_tmpRoleId,_tmpHours,_tmpTimesheetStatus,_tmpOrgApproval,_tmpTotalTime,_tmpCompanyApproval);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each list with the FilledTimesheet rows whose filled_timesheet_eventId matches its key,
  // with the same empty-map return and chunking as the other two fetchers.
  private void __fetchRelationshipFilledTimesheetAscomSelleriaWorktrackerIoDbDataFilledTimesheet(
      final LongSparseArray<ArrayList<FilledTimesheet>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<FilledTimesheet>> _tmpInnerMap = new LongSparseArray<ArrayList<FilledTimesheet>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipFilledTimesheetAscomSelleriaWorktrackerIoDbDataFilledTimesheet(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<FilledTimesheet>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipFilledTimesheetAscomSelleriaWorktrackerIoDbDataFilledTimesheet(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit list of eighteen columns fixes the positions 0 to 17 used below. The IN clause
    // receives one placeholder per key in the current chunk.
    _stringBuilder.append("SELECT `filled_timesheet_id`,`filled_timesheet_eventId`,`employeeId`,`timesheetId`,`clientName`,`position`,`quality`,`signatureUrl`,`signatureTimestamp`,`breakTime`,`filled_timesheet_time_to`,`filled_timesheet_time_from`,`filled_timesheet_total_time`,`error`,`uploaded`,`note`,`isMinBreakReductionAllowed`,`date` FROM `FilledTimesheet` WHERE `filled_timesheet_eventId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key is found by name. If it is absent, the method leaves every list untouched and
      // returns.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "filled_timesheet_eventId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfEventId = 1;
      final int _cursorIndexOfEmployeeId = 2;
      final int _cursorIndexOfTimesheetId = 3;
      final int _cursorIndexOfClientName = 4;
      final int _cursorIndexOfPosition = 5;
      final int _cursorIndexOfQuality = 6;
      final int _cursorIndexOfSignatureUrl = 7;
      final int _cursorIndexOfSignatureTimestamp = 8;
      final int _cursorIndexOfBreakTime = 9;
      final int _cursorIndexOfTimeTo = 10;
      final int _cursorIndexOfTimeFrom = 11;
      final int _cursorIndexOfTotalTime = 12;
      final int _cursorIndexOfError = 13;
      final int _cursorIndexOfUploaded = 14;
      final int _cursorIndexOfNote = 15;
      final int _cursorIndexOfIsMinBreakReductionAllowed = 16;
      final int _cursorIndexOfDate = 17;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<FilledTimesheet> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final FilledTimesheet _item_1;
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
          // signatureTimestamp, timeTo, timeFrom, totalTime and date are read as longs without
          // null checks, so a NULL in any of them becomes 0.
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
          // uploaded and isMinBreakReductionAllowed are integer flags, where nonzero means true.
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
          _item_1 = new FilledTimesheet(_tmpId,_tmpEventId,_tmpEmployeeId,_tmpTimesheetId,_tmpClientName,_tmpPosition,_tmpQuality,_tmpSignatureUrl,_tmpSignatureTimestamp,_tmpBreakTime,_tmpTimeTo,_tmpTimeFrom,_tmpTotalTime,_tmpError,_tmpUploaded,_tmpNote,_tmpIsMinBreakReductionAllowed,_tmpDate);
          // The new FilledTimesheet is appended to the caller's list for its event, which
          // EventAllData later exposes as filledTimesheets.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
