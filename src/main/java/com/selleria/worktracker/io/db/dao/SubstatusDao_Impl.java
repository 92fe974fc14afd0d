/*
 * Stores Substatus rows in a Room SQLite database and streams them back as RxJava Flowables.
 * Writes go through one reusable insert adapter that replaces a row on conflict, and each write
 * runs in its own transaction. The clear method deletes every row through a shared prepared
 * statement. Reads bind their arguments up front and hand a Callable to RxRoom, which runs it
 * again whenever the Substatus table changes. Insert binding and row reading both pass
 * includeHandles through the same ListConverter, so the stored text must round-trip between
 * fromList and fromString.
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
import com.selleria.worktracker.io.db.data.Substatus;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SubstatusDao_Impl implements SubstatusDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Substatus> __insertionAdapterOfSubstatus;
    private final SharedSQLiteStatement __preparedStmtOfClear;
    /**
     * One converter instance serves the insert adapter and both read callables, so its encoding
     * stays the same for writes and reads.
     */
    private final ListConverter __listConverter = new ListConverter();

    public SubstatusDao_Impl(RoomDatabase database) {
        this.__db = database;
        // The bind indexes must follow the placeholder order in createQuery: handle is 1, name is
        // 2, includeHandles is 3, color is 4 and isActive is 5.
        this.__insertionAdapterOfSubstatus = new EntityInsertionAdapter<Substatus>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Substatus value) {
                if (value.getHandle() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getHandle());
                }
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                // A null result from fromList is stored as SQL NULL, and on read fromString then
                // receives null.
                String _tmp = __listConverter.fromList(value.getIncludeHandles());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                statement.bindLong(4, value.getColor());
                // The boolean is stored as 1 or 0, and the readers treat any nonzero integer as
                // true.
                statement.bindLong(5, value.isActive() ? 1L : 0L);
            }

            @Override
            public String createQuery() {
                // OR REPLACE means an insert that conflicts with a stored row overwrites that row
                // instead of throwing.
                return "INSERT OR REPLACE INTO `Substatus` (`handle`,`name`,`includeHandles`,`color`,`isActive`) VALUES (?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Substatus";
            }
        };
    }

    @Override
    public void insertSubstatus(final Substatus substatus) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfSubstatus.insert(substatus);
            // The success mark is set only after the insert returns. If the insert throws,
            // endTransaction runs without the mark and the write is rolled back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertSubstatusList(final List<Substatus> substatusList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list shares one transaction, so a failure on any element rolls back every
            // element before it.
            this.__insertionAdapterOfSubstatus.insert(substatusList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is taken from the shared pool before the transaction begins. It is
        // released in the finally block after endTransaction, so it goes back to the pool even
        // when the delete throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfClear.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClear.release(statement);
        }
    }

    @Override
    public Flowable<List<Substatus>> getAllSubstatuses() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Substatus", 0);
        // The false flag runs the query outside a transaction. The table array tells RxRoom to run
        // call again after any change to Substatus, so subscribers receive a fresh full list each
        // time.
        return RxRoom.createFlowable(this.__db, false, new String[]{"Substatus"}, new Callable<List<Substatus>>() {
            @Override
            public List<Substatus> call() throws Exception {
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name rather than by position, so SELECT * keeps
                    // working if the column order changes. A missing column throws instead of
                    // reading the wrong data.
                    int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfIncludeHandles = CursorUtil.getColumnIndexOrThrow(_cursor, "includeHandles");
                    int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    // The list is presized to the row count, so a table with 3 rows allocates
                    // exactly 3 slots. An empty table yields an empty list, not null.
                    List<Substatus> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpHandle = _cursor.isNull(_cursorIndexOfHandle) ? null : _cursor.getString(_cursorIndexOfHandle);
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        String _tmp = _cursor.isNull(_cursorIndexOfIncludeHandles) ? null : _cursor.getString(_cursorIndexOfIncludeHandles);
                        List<String> _tmpIncludeHandles = __listConverter.fromString(_tmp);
                        int _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        // An integer read from a NULL cell is 0 on Android, so a NULL isActive
                        // reads as false.
                        boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
                        _result.add(new Substatus(_tmpHandle, _tmpName, _tmpIncludeHandles, _tmpColor, _tmpIsActive));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query object has to outlive every run of call over the Flowable's lifetime. It
            // is returned to the pool only when this callable is finalized.
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<Substatus> getSubstatusByHandle(String handle) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Substatus WHERE handle = ?", 1);
        // Binding null produces the condition handle = NULL, which matches no row in SQL, so call
        // then returns null.
        if (handle == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, handle);
        }
        return RxRoom.createFlowable(this.__db, false, new String[]{"Substatus"}, new Callable<Substatus>() {
            @Override
            public Substatus call() throws Exception {
                Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfIncludeHandles = CursorUtil.getColumnIndexOrThrow(_cursor, "includeHandles");
                    int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    Substatus _result = null;
                    // Only the first matching row is mapped, and any further rows are ignored. If
                    // no row matches, _result stays null.
                    if (_cursor.moveToFirst()) {
                        String _tmpHandle = _cursor.isNull(_cursorIndexOfHandle) ? null : _cursor.getString(_cursorIndexOfHandle);
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        String _tmp = _cursor.isNull(_cursorIndexOfIncludeHandles) ? null : _cursor.getString(_cursorIndexOfIncludeHandles);
                        List<String> _tmpIncludeHandles = __listConverter.fromString(_tmp);
                        int _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
                        _result = new Substatus(_tmpHandle, _tmpName, _tmpIncludeHandles, _tmpColor, _tmpIsActive);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * No converter classes are declared here, because ListConverter is constructed directly in the
     * field above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
