/*
 * Implements NotificationDao over a RoomDatabase, storing Notification rows in the Notification
 * table. The constructor prepares an insert-or-replace over all seventeen columns, a status update
 * by id and a delete of every row. Each write method runs inside its own transaction on the shared
 * __db. getAllNotifications returns a Flowable that re-reads the whole table, newest id first,
 * whenever a write to Notification commits. Nullable text and id columns round-trip through SQL
 * NULL, while id, companyId, userFromId, created and modified are always bound as plain longs.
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

import com.selleria.worktracker.io.db.data.Notification;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  // Shared database used by every statement, transaction and query below.
  private final RoomDatabase __db;

  // Writes whole Notification rows; a row that clashes on a unique or primary key column is
  // replaced in full, not merged.
  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  // Reusable UPDATE statement; its two placeholders are rebound on every call, so values never
  // carry over between calls.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNotificationStatus;

  // Reusable statement that empties the table, handed out by acquire and returned by release.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // Seventeen columns and seventeen placeholders; adding a column means extending the query,
        // the bind method and the read mapping together.
        return "INSERT OR REPLACE INTO `Notification` (`id`,`companyId`,`userFromId`,`notificationStatus`,`notificationType`,`handle`,`name`,`descShort`,`descLong`,`eventId`,`shiftId`,`requirementId`,`action`,`apiPageId`,`url`,`created`,`modified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        // Positions 1–3 and 16–17 take primitive values and are bound without a null check; every
        // other field may be null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCompanyId());
        stmt.bindLong(3, value.getUserFromId());
        // String fields with no value are stored as SQL NULL rather than an empty string, and the
        // reader maps NULL back to null.
        if (value.getNotificationStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNotificationStatus());
        }
        if (value.getNotificationType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNotificationType());
        }
        if (value.getHandle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHandle());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getDescShort() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescShort());
        }
        if (value.getDescLong() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescLong());
        }
        // eventId, shiftId, requirementId and apiPageId are nullable Long values. The null check
        // must come before bindLong, because passing a null Long there would fail when it is
        // unboxed.
        if (value.getEventId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getEventId());
        }
        if (value.getShiftId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getShiftId());
        }
        if (value.getRequirementId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getRequirementId());
        }
        if (value.getAction() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAction());
        }
        if (value.getApiPageId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getApiPageId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUrl());
        }
        // created and modified are stored as raw longs, with no conversion or type converter.
        stmt.bindLong(16, value.getCreated());
        stmt.bindLong(17, value.getModified());
      }
    };
    this.__preparedStmtOfUpdateNotificationStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Notification SET notificationStatus = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notification";
        return _query;
      }
    };
  }

  @Override
  public void insertNotification(final Notification notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Committed only if insert returns normally; an exception skips setTransactionSuccessful and
      // the finally block rolls back.
      __insertionAdapterOfNotification.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertNotificationList(final List<Notification> notificationList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All notifications are written in one transaction, so a failure on any item leaves none of
      // the list stored.
      __insertionAdapterOfNotification.insert(notificationList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNotificationStatus(final String notificationStatus, final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released only after the transaction ends, in
    // finally, so it is returned even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotificationStatus.acquire();
    int _argIndex = 1;
    // A null status is bound as SQL NULL, which clears the column for that row.
    if (notificationStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notificationStatus);
    }
    _argIndex = 2;
    // For example ("READ", 42) sets notificationStatus to READ on the row with id 42. If no such
    // row exists, zero rows change and no error is raised.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNotificationStatus.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release order as the update; all rows are removed in one
    // statement.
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
  public Flowable<List<Notification>> getAllNotifications() {
    // ORDER BY id DESC makes the highest id come first, so rows with ids 3, 7 and 5 are emitted as
    // 7, 5, 3.
    final String _sql = "SELECT * FROM Notification ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The listed table is what Room watches: any committed insert, status update or clear on
    // Notification re-runs call() and emits a new full list.
    return RxRoom.createFlowable(__db, false, new String[]{"Notification"}, new Callable<List<Notification>>() {
      @Override
      public List<Notification> call() throws Exception {
        // The pooled _statement is reused across every re-emission and released only in finalize
        // below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All seventeen column positions are resolved by name before the loop; a missing column
          // throws at once instead of producing a partial list.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfUserFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "userFromId");
          final int _cursorIndexOfNotificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationStatus");
          final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
          final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescShort = CursorUtil.getColumnIndexOrThrow(_cursor, "descShort");
          final int _cursorIndexOfDescLong = CursorUtil.getColumnIndexOrThrow(_cursor, "descLong");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftId");
          final int _cursorIndexOfRequirementId = CursorUtil.getColumnIndexOrThrow(_cursor, "requirementId");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfApiPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "apiPageId");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          // Sized from the row count, so no regrowth happens while rows are added; an empty table
          // gives an empty list.
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Notification _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCompanyId;
            _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
            final long _tmpUserFromId;
            _tmpUserFromId = _cursor.getLong(_cursorIndexOfUserFromId);
            final String _tmpNotificationStatus;
            // Every nullable column is tested with isNull first, so NULL becomes Java null rather
            // than the cursor's default for that type.
            if (_cursor.isNull(_cursorIndexOfNotificationStatus)) {
              _tmpNotificationStatus = null;
            } else {
              _tmpNotificationStatus = _cursor.getString(_cursorIndexOfNotificationStatus);
            }
            final String _tmpNotificationType;
            if (_cursor.isNull(_cursorIndexOfNotificationType)) {
              _tmpNotificationType = null;
            } else {
              _tmpNotificationType = _cursor.getString(_cursorIndexOfNotificationType);
            }
            final String _tmpHandle;
            if (_cursor.isNull(_cursorIndexOfHandle)) {
              _tmpHandle = null;
            } else {
              _tmpHandle = _cursor.getString(_cursorIndexOfHandle);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescShort;
            if (_cursor.isNull(_cursorIndexOfDescShort)) {
              _tmpDescShort = null;
            } else {
              _tmpDescShort = _cursor.getString(_cursorIndexOfDescShort);
            }
            final String _tmpDescLong;
            if (_cursor.isNull(_cursorIndexOfDescLong)) {
              _tmpDescLong = null;
            } else {
              _tmpDescLong = _cursor.getString(_cursorIndexOfDescLong);
            }
            // Optional numeric ids are read into boxed Long so they can be null, unlike the
            // primitive id columns above.
            final Long _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            }
            final Long _tmpShiftId;
            if (_cursor.isNull(_cursorIndexOfShiftId)) {
              _tmpShiftId = null;
            } else {
              _tmpShiftId = _cursor.getLong(_cursorIndexOfShiftId);
            }
            final Long _tmpRequirementId;
            if (_cursor.isNull(_cursorIndexOfRequirementId)) {
              _tmpRequirementId = null;
            } else {
              _tmpRequirementId = _cursor.getLong(_cursorIndexOfRequirementId);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final Long _tmpApiPageId;
            if (_cursor.isNull(_cursorIndexOfApiPageId)) {
              _tmpApiPageId = null;
            } else {
              _tmpApiPageId = _cursor.getLong(_cursorIndexOfApiPageId);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final long _tmpModified;
            _tmpModified = _cursor.getLong(_cursorIndexOfModified);
            // Constructor arguments must follow the same column order used by the insert binding;
            // a swap between same-typed fields would compile yet mix up the data.
            _item = new Notification(_tmpId,_tmpCompanyId,_tmpUserFromId,_tmpNotificationStatus,_tmpNotificationType,_tmpHandle,_tmpName,_tmpDescShort,_tmpDescLong,_tmpEventId,_tmpShiftId,_tmpRequirementId,_tmpAction,_tmpApiPageId,_tmpUrl,_tmpCreated,_tmpModified);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, including when mapping throws partway through.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query only when the callable is collected, after the Flowable can no
        // longer re-run it.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Columns map straight to long, Long or String, so no type converters are required.
    return Collections.emptyList();
  }
}
