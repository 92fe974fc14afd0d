/*
 * Implements RoleDao over a RoomDatabase, in the form Room generates: one insert-or-replace
 * adapter, one shared DELETE statement, Flowable reads that re-query whenever the Role table
 * changes and a one-shot read. positions and minBreaks are stored as JSON text by their converters.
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
import com.selleria.worktracker.io.db.converter.MinBreakListConverter;
import com.selleria.worktracker.io.db.data.Role;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoleDao_Impl implements RoleDao {
  // Database that every statement here is compiled against; the class's transactions and change
  // tracking go through it.
  private final RoomDatabase __db;

  // Compiles the insert once; with OR REPLACE, a row clashing with a stored key replaces the
  // stored row.
  private final EntityInsertionAdapter<Role> __insertionAdapterOfRole;

  // One compiled DELETE that clear borrows and hands back, so repeated clears do not recompile it.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Created in place and used only for positions, which are stored as a JSON array of strings.
  private final ListConverter __listConverter = new ListConverter();

  // Created in place and used only for minBreaks; both converters being in place keeps
  // getRequiredConverters empty.
  private final MinBreakListConverter __minBreakListConverter = new MinBreakListConverter();

  public RoleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRole = new EntityInsertionAdapter<Role>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Role` (`id`,`companyId`,`name`,`active`,`positions`,`minBreaks`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Role value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCompanyId());
        // The name has no null branch, so the entity has to supply it.
        stmt.bindString(3, value.getName());
        // Active becomes 1 or 0; the reader treats any non-zero value as true.
        stmt.bindLong(4, value.getActive() ? 1 : 0);
        // An empty positions list is stored as a JSON empty array; on reading, both it and a NULL
        // column come back as an empty list.
        final String _tmp = __listConverter.fromList(value.getPositions());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // The min breaks follow the same rule: an empty list or a NULL column reads back as an
        // empty list, never null.
        final String _tmp_1 = __minBreakListConverter.fromList(value.getMinBreaks());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Role";
      }
    };
  }

  @Override
  public void insertRoleList(final List<Role> roleList) {
    // Fails fast inside a suspending Room transaction, because this blocking method opens its own
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Every role commits together or none do; a throw on any row rolls back the rows already
    // written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRole.insert(roleList);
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
  public Flowable<List<Role>> getAllRoles() {
    // Built once per getAllRoles call and reused by each re-query until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Role", 0);
    // Emits the current rows first, then re-runs call each time the Role table is reported
    // changed, such as after insertRoleList or clear.
    return RxRoom.createFlowable(__db, false, new String[]{"Role"}, new Callable<List<Role>>() {
      @Override
      public List<Role> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All three reads map rows through __readRoles, so a column change needs editing in one
          // place only.
          return __readRoles(_cursor);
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
  public List<Role> getAllRolesRaw() {
    // A one-shot read: it blocks the caller, returns the current rows once and does not follow
    // later changes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Role", 0);
    // Fails fast inside a suspending Room transaction, since this read blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readRoles(_cursor);
    } finally {
      _cursor.close();
      // No observer keeps this query, so it is released as soon as the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public Flowable<Role> getRoleById(final long roleId) {
    // The id is bound once here, and every re-query reuses this statement, so the Flowable follows
    // that one id for as long as it lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Role WHERE id = ?", 1);
    _statement.bindLong(1, roleId);
    // With no matching row call returns null, which RxRoom turns into no emission.
    return RxRoom.createFlowable(__db, false, new String[]{"Role"}, new Callable<Role>() {
      @Override
      public Role call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Role> _rows = __readRoles(_cursor);
          // If several rows matched, only the first would be emitted.
          return _rows.isEmpty() ? null : _rows.get(0);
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

  // Maps every remaining cursor row to a Role and leaves closing the cursor to the caller; an
  // empty cursor gives an empty list.
  private List<Role> __readRoles(final Cursor _cursor) {
    // Columns are found by name, so their order in SELECT * does not matter; a missing column
    // throws here.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
    final int _cursorIndexOfPositions = CursorUtil.getColumnIndexOrThrow(_cursor, "positions");
    final int _cursorIndexOfMinBreaks = CursorUtil.getColumnIndexOrThrow(_cursor, "minBreaks");
    final List<Role> _result = new ArrayList<Role>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // Arguments must follow Role's constructor order; the two leading Long values would still
      // compile if swapped.
      _result.add(new Role(_cursor.getLong(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfCompanyId),
          _cursor.getString(_cursorIndexOfName), _cursor.getInt(_cursorIndexOfActive) != 0,
          __listConverter.fromString(_cursor.isNull(_cursorIndexOfPositions) ? null : _cursor.getString(_cursorIndexOfPositions)),
          __minBreakListConverter.fromString(_cursor.isNull(_cursorIndexOfMinBreaks) ? null : _cursor.getString(_cursorIndexOfMinBreaks))));
    }
    return _result;
  }

  public static List<Class<?>> getRequiredConverters() {
    // Lists converters that must be supplied from outside; both converters here are created in
    // place, so it is empty.
    return Collections.emptyList();
  }
}
