/*
 * Saves and reads UserSettings rows in the Room database, with each row's bean stored as a
 * serialized string. The constructor builds one insertion adapter, and save reuses its SQL and
 * parameter binding on every call. One BeanConverter instance turns the bean into a string on
 * write and back into a bean on read. findByUsername runs the lookup once on the calling thread.
 * observeByUsername wraps the same lookup in a LiveData that reruns it whenever Room reports that
 * the usersettings table changed, and both reads return null when no row matches.
 */
package fit.moling.privatealbum.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fit.moling.privatealbum.data.converter.BeanConverter;
import fit.moling.privatealbum.data.entity.UserSettings;

import java.util.concurrent.Callable;

/**
 * Room DAO implementation; every method works on the database handed to the constructor.
 */
@SuppressWarnings("unchecked")
public final class UserSettingsDaoImpl implements UserSettingsDao {
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and shared by every save call.
     */
    private final EntityInsertionAdapter<UserSettings> __insertionAdapterOfUserSettings;

    /**
     * One converter instance handles the bean on both the write path and the two read paths.
     */
    private final BeanConverter __beanConverter = new BeanConverter();

    public UserSettingsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserSettings = new EntityInsertionAdapter<UserSettings>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row whose key conflicts with an existing row get replaced, so
                // saving the same key twice leaves one row holding the newer bean.
                return "INSERT OR REPLACE INTO `UserSettings` (`username`,`bean`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserSettings value) {
                // Parameter 1 is the username and parameter 2 is the serialized bean; a null value
                // of either is written as SQL NULL.
                if (value.getUsername() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUsername());
                }
                // The converter can return null, and that case is bound as NULL below.
                final String _tmp = __beanConverter.serialize(value.getBean());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
            }
        };
    }

    @Override
    public void save(final UserSettings setting) {
        // Room guard that rejects this blocking write while a suspending transaction is running.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfUserSettings.insert(setting);
            // Without this mark, endTransaction rolls the insert back; an exception from insert
            // skips it, so a failed save leaves the table unchanged.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public UserSettings findByUsername(final String username) {
        // SQLite matches table names without regard to case, so usersettings finds the
        // UserSettings table. A null username binds NULL, and "= NULL" never matches, so that
        // lookup returns null.
        final String _sql = "select * from usersettings where username = ?";
        // The statement comes from Room's pool and must be released, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (username == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, username);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Throws if the result lacks either column, before any row is read.
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfBean = CursorUtil.getColumnIndexOrThrow(_cursor, "bean");
            final UserSettings _result;
            // Only the first matching row is mapped; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                _result = new UserSettings();
                _result.setUsername(_cursor.getString(_cursorIndexOfUsername));
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfBean);
                _result.setBean(__beanConverter.deserialize(_tmp));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor before the pooled statement goes back to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<UserSettings> observeByUsername(final String username) {
        final String _sql = "select * from usersettings where username = ?";
        // The statement is bound once here, and every rerun of the query below reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (username == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, username);
        }
        // Room reruns the callable when the usersettings table is invalidated while the LiveData
        // has active observers. The false flag means the query does not run inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"usersettings"}, false, new Callable<UserSettings>() {
            @Override
            public UserSettings call() throws Exception {
                // Each run opens a fresh cursor over the same bound statement.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfBean = CursorUtil.getColumnIndexOrThrow(_cursor, "bean");
                    final UserSettings _result;
                    if (_cursor.moveToFirst()) {
                        _result = new UserSettings();
                        _result.setUsername(_cursor.getString(_cursorIndexOfUsername));
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfBean);
                        _result.setBean(__beanConverter.deserialize(_tmp));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the statement must outlive every rerun.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the shared statement only once the callable itself is garbage
                // collected.
                _statement.release();
            }
        });
    }
}
