/*
 * Implements FavouriteDao over a RoomDatabase, keeping FavouriteItemEntity rows in the
 * FavouriteItemEntity table. The constructor builds three reusable statements: an
 * insert-or-replace, a delete by favourite_item_id, and a delete of every row. Each write method
 * runs one of them inside its own transaction on the shared __db. Reads turn each row back into a
 * FavouriteItemEntity from seven columns, in constructor order. getAllFavourites and
 * observeFavourites return a Flowable that re-queries when the table changes, while
 * getAllFavouritesRaw queries once on the calling thread.
 */
package com.selleria.worktracker.io.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selleria.worktracker.io.db.data.FavouriteItemEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavouriteDao_Impl implements FavouriteDao {
  // Database every statement, transaction and query in this class runs against; it is set once in
  // the constructor and shared by all methods.
  private final RoomDatabase __db;

  // Binds and runs the insert-or-replace statement for one entity or for each entity in a list.
  private final EntityInsertionAdapter<FavouriteItemEntity> __insertionAdapterOfFavouriteItemEntity;

  // Deletes rows by favourite_item_id; only that field of the passed entity matters.
  private final EntityDeletionOrUpdateAdapter<FavouriteItemEntity> __deletionAdapterOfFavouriteItemEntity;

  // Compiled once and handed out by acquire/release so that repeated clear() calls reuse the same
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // The three statement holders are built here, so every write method can use them right away;
  // nothing is touched in the database until a method runs.
  public FavouriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavouriteItemEntity = new EntityInsertionAdapter<FavouriteItemEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes on a unique or primary key column be replaced
        // rather than raise a constraint error, so inserting the same favourite twice leaves one
        // row holding the newer values.
        return "INSERT OR REPLACE INTO `FavouriteItemEntity` (`favourite_item_id`,`companyId`,`tmEmployeeId`,`organizationId`,`orgLocationId`,`orgSublocationId`,`orgSublocationName`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouriteItemEntity value) {
        // Placeholder positions follow the column list in the query exactly: 1 is
        // favourite_item_id, fed from getTmEmployeeFavouriteId, and 7 is orgSublocationName.
        // Reordering either side without the other would store values in the wrong columns.
        stmt.bindLong(1, value.getTmEmployeeFavouriteId());
        stmt.bindLong(2, value.getCompanyId());
        stmt.bindLong(3, value.getTmEmployeeId());
        stmt.bindLong(4, value.getOrganizationId());
        stmt.bindLong(5, value.getOrgLocationId());
        stmt.bindLong(6, value.getOrgSublocationId());
        // orgSublocationName is the only reference-typed field here, so it alone needs a bindNull
        // path; a null name is stored as SQL NULL.
        if (value.getOrgSublocationName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrgSublocationName());
        }
      }
    };
    this.__deletionAdapterOfFavouriteItemEntity = new EntityDeletionOrUpdateAdapter<FavouriteItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FavouriteItemEntity` WHERE `favourite_item_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouriteItemEntity value) {
        // Only the key is bound, so an entity whose other fields differ from the stored row still
        // deletes it if the favourite_item_id matches.
        stmt.bindLong(1, value.getTmEmployeeFavouriteId());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FavouriteItemEntity";
        return _query;
      }
    };
  }

  @Override
  public void insertFavourite(final FavouriteItemEntity favouriteItem) {
    // Throws if called from within a suspending transaction, before any locking starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The transaction is committed only if setTransactionSuccessful is reached. An exception
      // from insert skips it, and endTransaction in finally rolls back.
      __insertionAdapterOfFavouriteItemEntity.insert(favouriteItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFavouriteList(final List<FavouriteItemEntity> favouriteList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction, so a failure partway, for example on the third
      // of five items, rolls back the two already written.
      __insertionAdapterOfFavouriteItemEntity.insert(favouriteList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFavourite(final FavouriteItemEntity favouriteItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has the entity's favourite_item_id, the delete changes nothing and no error is
      // raised.
      __deletionAdapterOfFavouriteItemEntity.handle(favouriteItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in finally after it
    // ends, so it goes back for reuse even when executeUpdateDelete throws.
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
  public Flowable<List<FavouriteItemEntity>> getAllFavourites() {
    // The query has no arguments, hence the 0 passed to acquire.
    final String _sql = "SELECT * FROM FavouriteItemEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the listed table and runs the callable again after any committed write to
    // FavouriteItemEntity. Every insert, delete or clear therefore pushes a fresh full list to
    // subscribers. The false argument means the query itself is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"FavouriteItemEntity"}, new Callable<List<FavouriteItemEntity>>() {
      @Override
      public List<FavouriteItemEntity> call() throws Exception {
        // The same _statement object is queried again on every re-emission, which is why it is
        // released only in finalize rather than after each call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query; a missing column makes this
          // throw before any row is read.
          final int _cursorIndexOfTmEmployeeFavouriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_item_id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfTmEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tmEmployeeId");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final int _cursorIndexOfOrgLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgLocationId");
          final int _cursorIndexOfOrgSublocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgSublocationId");
          final int _cursorIndexOfOrgSublocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "orgSublocationName");
          // Capacity is set to the row count, so a table of 5 favourites fills a list of capacity
          // 5 without regrowth; an empty table yields an empty list, not null.
          final List<FavouriteItemEntity> _result = new ArrayList<FavouriteItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavouriteItemEntity _item;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfTmEmployeeFavouriteId);
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCompanyId);
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfTmEmployeeId);
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfOrganizationId);
            final long _tmp_4;
            _tmp_4 = _cursor.getLong(_cursorIndexOfOrgLocationId);
            final long _tmp_5;
            _tmp_5 = _cursor.getLong(_cursorIndexOfOrgSublocationId);
            final String _tmp_6;
            // The explicit isNull test keeps a stored NULL as a Java null instead of whatever
            // getString would give for it.
            if (_cursor.isNull(_cursorIndexOfOrgSublocationName)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfOrgSublocationName);
            }
            // Arguments must stay in the entity constructor's parameter order, which matches the
            // insert's column order: id, companyId, tmEmployeeId, organizationId, orgLocationId,
            // orgSublocationId, orgSublocationName.
            _item = new FavouriteItemEntity(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_6);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even when mapping throws, while the pooled
          // statement stays alive for the next emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool only once the callable itself is collected, that is,
        // after the Flowable can no longer re-run it.
        _statement.release();
      }
    });
  }

  @Override
  public List<FavouriteItemEntity> getAllFavouritesRaw() {
    final String _sql = "SELECT * FROM FavouriteItemEntity";
    // Blocking variant: the query runs once, right away, on the caller's thread and returns a
    // plain list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTmEmployeeFavouriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_item_id");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfTmEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tmEmployeeId");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfOrgLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgLocationId");
      final int _cursorIndexOfOrgSublocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgSublocationId");
      final int _cursorIndexOfOrgSublocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "orgSublocationName");
      final List<FavouriteItemEntity> _result = new ArrayList<FavouriteItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavouriteItemEntity _item;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfTmEmployeeFavouriteId);
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfCompanyId);
        final long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfTmEmployeeId);
        final long _tmp_3;
        _tmp_3 = _cursor.getLong(_cursorIndexOfOrganizationId);
        final long _tmp_4;
        _tmp_4 = _cursor.getLong(_cursorIndexOfOrgLocationId);
        final long _tmp_5;
        _tmp_5 = _cursor.getLong(_cursorIndexOfOrgSublocationId);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfOrgSublocationName)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfOrgSublocationName);
        }
        _item = new FavouriteItemEntity(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_6);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Being one-shot, this method releases the statement immediately after the cursor is closed,
      // unlike the Flowable variants.
      _statement.release();
    }
  }

  @Override
  public Flowable<List<FavouriteItemEntity>> observeFavourites() {
    final String _sql = "SELECT * FROM FavouriteItemEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the same query and mapping as getAllFavourites, so both Flowables emit equal lists for
    // the same table contents.
    return RxRoom.createFlowable(__db, false, new String[]{"FavouriteItemEntity"}, new Callable<List<FavouriteItemEntity>>() {
      @Override
      public List<FavouriteItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTmEmployeeFavouriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite_item_id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfTmEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "tmEmployeeId");
          final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
          final int _cursorIndexOfOrgLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgLocationId");
          final int _cursorIndexOfOrgSublocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgSublocationId");
          final int _cursorIndexOfOrgSublocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "orgSublocationName");
          final List<FavouriteItemEntity> _result = new ArrayList<FavouriteItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavouriteItemEntity _item;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfTmEmployeeFavouriteId);
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCompanyId);
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfTmEmployeeId);
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfOrganizationId);
            final long _tmp_4;
            _tmp_4 = _cursor.getLong(_cursorIndexOfOrgLocationId);
            final long _tmp_5;
            _tmp_5 = _cursor.getLong(_cursorIndexOfOrgSublocationId);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfOrgSublocationName)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfOrgSublocationName);
            }
            _item = new FavouriteItemEntity(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_6);
            _result.add(_item);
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

  public static List<Class<?>> getRequiredConverters() {
    // Every column maps directly to long or String, so no type converters are needed and the list
    // is empty.
    return Collections.emptyList();
  }
}
