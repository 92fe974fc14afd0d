/*
 * Stores and reads OrgLocation rows in a SQLite table named OrgLocation through Room, mapping
 * twelve columns to the twelve constructor arguments of OrgLocation and back. Writes go through a
 * reusable insert adapter and a shared delete statement, each wrapped in a transaction. Reads
 * either run at once on the caller's thread and return a list, or return RxJava Flowables that
 * re-run their query whenever the OrgLocation table changes. All paths share one RoomDatabase, so
 * an insert or clear committed here makes every live Flowable from this class re-query and emit
 * the table's new contents. Column names and their order must stay in step across the insert SQL,
 * the binder and every reader.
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

import com.selleria.worktracker.io.db.data.OrgLocation;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrgLocationDao_Impl implements OrgLocationDao {
  // Every statement, transaction and Flowable in this class runs against this database, and its
  // table invalidation is what wakes the Flowables.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert, rebinding the twelve values on each
  // call.
  private final EntityInsertionAdapter<OrgLocation> __insertionAdapterOfOrgLocation;

  // Pooled DELETE statement that callers must pair acquire with release, as clear does, so the
  // compiled statement can be lent out again.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Only prepares SQL text and binding logic, so nothing touches the database until a DAO method
  // runs.
  public OrgLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrgLocation = new EntityInsertionAdapter<OrgLocation>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row whose key or unique column clashes with an existing row
        // replaces that row instead of failing, so inserting the same id twice leaves one row
        // holding the second set of values. The placeholders are numbered in this column order,
        // and bind below must follow it.
        return "INSERT OR REPLACE INTO `OrgLocation` (`orglocation_id`,`orglocation_organizationId`,`orglocation_name`,`streetName`,`town`,`postCode`,`country`,`county`,`locationType`,`mapLat`,`mapLng`,`orgLocation_min_break_mins_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrgLocation value) {
        // Placeholders 1 to 12 match the column list in createQuery one for one. Id and
        // organization id are bound as plain longs with no null branch, while every other field
        // may be absent.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOrganizationId());
        // A null string is stored as SQL NULL rather than an empty string, and the readers turn
        // NULL back into null, so absent text round-trips unchanged.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getStreetName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStreetName());
        }
        if (value.getTown() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTown());
        }
        if (value.getPostCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPostCode());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountry());
        }
        if (value.getCounty() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCounty());
        }
        if (value.getLocationType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocationType());
        }
        // Coordinates are boxed Doubles. A location without coordinates stores NULL and reads back
        // as null, not as 0.0, which would be a real point on the map.
        if (value.getMapLat() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getMapLat());
        }
        if (value.getMapLng() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getMapLng());
        }
        // The minimum-break data is kept as a single text column, and nothing in this class parses
        // it.
        if (value.getMinBreakMinsJson() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMinBreakMinsJson());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed, whatever its organization.
        final String _query = "DELETE FROM OrgLocation";
        return _query;
      }
    };
  }

  @Override
  public void insertOrgLocation(final OrgLocation orgLocation) {
    // This is a blocking call, and Room throws here if it is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The write and the change notification to observers take effect together on commit. If insert
    // throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrgLocation.insert(orgLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrgLocationList(final List<OrgLocation> orgLocationList) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so the write is all-or-nothing: with three
    // items where the second fails, none is stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrgLocation.insert(orgLocationList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the pool before the transaction begins. It is given back in the
    // finally block only after the transaction ends, so it is returned even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // After commit, each live list Flowable from this class re-queries and emits an empty list,
      // and getOrgLocationById emits nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flowable<List<OrgLocation>> getAllOrgLocations() {
    // The query object is acquired once and reused by every re-run of the callable below. For that
    // reason it is released only when the callable is finalized, not after each read.
    final String _sql = "SELECT * FROM OrgLocation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the read is not wrapped in a transaction. Room watches the table
    // names in the array, so any commit touching OrgLocation, including insertOrgLocation and
    // clear here, re-runs call and emits a fresh list.
    return RxRoom.createFlowable(__db, false, new String[]{"OrgLocation"}, new Callable<List<OrgLocation>>() {
      @Override
      public List<OrgLocation> call() throws Exception {
        // No cursor copy and no cancellation signal are requested, and the cursor is closed in
        // finally after each run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run instead of relying on the column order of
          // SELECT *. A missing column throws rather than silently reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "orglocation_id");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orglocation_organizationId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "orglocation_name");
          final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
          final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
          final int _cursorIndexOfPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postCode");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
          final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "locationType");
          final int _cursorIndexOfMapLat = CursorUtil.getColumnIndexOrThrow(_cursor, "mapLat");
          final int _cursorIndexOfMapLng = CursorUtil.getColumnIndexOrThrow(_cursor, "mapLng");
          final int _cursorIndexOfMinBreakMinsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "orgLocation_min_break_mins_json");
          // Sized from the row count, so a table with no rows yields an empty list, never null.
          final List<OrgLocation> _result = new ArrayList<OrgLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrgLocation _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpOrganizationId;
            _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
            final String _tmpName;
            // The isNull check keeps SQL NULL as Java null for each optional field. Only id and
            // organization id are read without it.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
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
            // getDouble on a NULL column gives 0.0, so this check is what keeps a missing latitude
            // null.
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
            final String _tmpMinBreakMinsJson;
            if (_cursor.isNull(_cursorIndexOfMinBreakMinsJson)) {
              _tmpMinBreakMinsJson = null;
            } else {
              _tmpMinBreakMinsJson = _cursor.getString(_cursorIndexOfMinBreakMinsJson);
            }
            // Arguments must follow OrgLocation's constructor order. Swapping two String columns
            // here would still compile but would mix up the fields.
            _item = new OrgLocation(_tmpId,_tmpOrganizationId,_tmpName,_tmpStreetName,_tmpTown,_tmpPostCode,_tmpCountry,_tmpCounty,_tmpLocationType,_tmpMapLat,_tmpMapLng,_tmpMinBreakMinsJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query to Room's pool once this callable is collected. The Flowable
        // may run the callable many times, so no single run can release it.
        _statement.release();
      }
    });
  }

  @Override
  public List<OrgLocation> getAllOrgLocationsRaw() {
    // Runs the same query as getAllOrgLocations, but only once, on the caller's thread, with no
    // change tracking, so the result is a snapshot. Room rejects this on the main thread unless
    // the database allows main-thread queries.
    final String _sql = "SELECT * FROM OrgLocation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "orglocation_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orglocation_organizationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "orglocation_name");
      final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
      final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
      final int _cursorIndexOfPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postCode");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
      final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "locationType");
      final int _cursorIndexOfMapLat = CursorUtil.getColumnIndexOrThrow(_cursor, "mapLat");
      final int _cursorIndexOfMapLng = CursorUtil.getColumnIndexOrThrow(_cursor, "mapLng");
      final int _cursorIndexOfMinBreakMinsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "orgLocation_min_break_mins_json");
      // An empty table yields an empty list.
      final List<OrgLocation> _result = new ArrayList<OrgLocation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrgLocation _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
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
        final String _tmpMinBreakMinsJson;
        if (_cursor.isNull(_cursorIndexOfMinBreakMinsJson)) {
          _tmpMinBreakMinsJson = null;
        } else {
          _tmpMinBreakMinsJson = _cursor.getString(_cursorIndexOfMinBreakMinsJson);
        }
        _item = new OrgLocation(_tmpId,_tmpOrganizationId,_tmpName,_tmpStreetName,_tmpTown,_tmpPostCode,_tmpCountry,_tmpCounty,_tmpLocationType,_tmpMapLat,_tmpMapLng,_tmpMinBreakMinsJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the single read, unlike the Flowable variants, which keep their query
      // for later re-runs.
      _statement.release();
    }
  }

  @Override
  public Flowable<OrgLocation> getOrgLocationById(final long id) {
    // The id is bound once, up front, and every re-run of the Flowable uses that same bound value.
    final String _sql = "SELECT * FROM OrgLocation WHERE orglocation_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Re-runs on any change to OrgLocation, not just to the row with this id, so an unrelated
    // insert still makes it emit the same row again.
    return RxRoom.createFlowable(__db, false, new String[]{"OrgLocation"}, new Callable<OrgLocation>() {
      @Override
      public OrgLocation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "orglocation_id");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orglocation_organizationId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "orglocation_name");
          final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
          final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
          final int _cursorIndexOfPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postCode");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
          final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "locationType");
          final int _cursorIndexOfMapLat = CursorUtil.getColumnIndexOrThrow(_cursor, "mapLat");
          final int _cursorIndexOfMapLng = CursorUtil.getColumnIndexOrThrow(_cursor, "mapLng");
          final int _cursorIndexOfMinBreakMinsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "orgLocation_min_break_mins_json");
          final OrgLocation _result;
          // Only the first matching row is read, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpOrganizationId;
            _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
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
            final String _tmpMinBreakMinsJson;
            if (_cursor.isNull(_cursorIndexOfMinBreakMinsJson)) {
              _tmpMinBreakMinsJson = null;
            } else {
              _tmpMinBreakMinsJson = _cursor.getString(_cursorIndexOfMinBreakMinsJson);
            }
            _result = new OrgLocation(_tmpId,_tmpOrganizationId,_tmpName,_tmpStreetName,_tmpTown,_tmpPostCode,_tmpCountry,_tmpCounty,_tmpLocationType,_tmpMapLat,_tmpMapLng,_tmpMinBreakMinsJson);
          } else {
            // With no matching row the callable returns null. RxRoom treats that as no item, so
            // the Flowable emits nothing for that run instead of failing, and it emits again once
            // a matching row appears.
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
  public List<OrgLocation> getOrgLocationsByOrgId(final long id) {
    // Filters on organization id, so one call can return several locations. Like
    // getAllOrgLocationsRaw, it runs synchronously and has no change tracking.
    final String _sql = "SELECT * FROM OrgLocation WHERE orglocation_organizationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The same blocking-call guard as the insert methods applies before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "orglocation_id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orglocation_organizationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "orglocation_name");
      final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
      final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
      final int _cursorIndexOfPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postCode");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
      final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "locationType");
      final int _cursorIndexOfMapLat = CursorUtil.getColumnIndexOrThrow(_cursor, "mapLat");
      final int _cursorIndexOfMapLng = CursorUtil.getColumnIndexOrThrow(_cursor, "mapLng");
      final int _cursorIndexOfMinBreakMinsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "orgLocation_min_break_mins_json");
      // An organization with no locations yields an empty list.
      final List<OrgLocation> _result = new ArrayList<OrgLocation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrgLocation _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpOrganizationId;
        _tmpOrganizationId = _cursor.getLong(_cursorIndexOfOrganizationId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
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
        final String _tmpMinBreakMinsJson;
        if (_cursor.isNull(_cursorIndexOfMinBreakMinsJson)) {
          _tmpMinBreakMinsJson = null;
        } else {
          _tmpMinBreakMinsJson = _cursor.getString(_cursorIndexOfMinBreakMinsJson);
        }
        _item = new OrgLocation(_tmpId,_tmpOrganizationId,_tmpName,_tmpStreetName,_tmpTown,_tmpPostCode,_tmpCountry,_tmpCounty,_tmpLocationType,_tmpMapLat,_tmpMapLng,_tmpMinBreakMinsJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released in finally after the cursor is closed, so it is returned to the pool
      // even if reading a row throws.
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to a long, text or real value, so no
  // type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
