/*
 * Maps team_form rows to and from StampedPair with one lookup and one upsert. Each call first
 * asserts that no suspending transaction is active.
 */
package app.features;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Reads and writes team_form rows; a row saved under an existing key replaces it. Called off the
 * main thread.
 */
public final class CacheDao {
    public final RoomDatabase database;

    public CacheDao(RoomDatabase database) {
        this.database = database;
    }

    public final StampedPair getByKey(String key) {
        database.assertNotSuspendingTransaction();
        // The key is a bound parameter, not text pasted into the SQL, and LIMIT 1 matches the
        // primary key, which allows one row per key.
        Cursor cursor = database.query("SELECT * FROM `team_form` WHERE `key` = ? LIMIT 1", new Object[]{key});
        try {
            // An empty cursor means no row for this key, and the null returned here is what the
            // loaders treat as a cache miss.
            if (!cursor.moveToFirst()) {
                return null;
            }
            StampedPair pair = new StampedPair();
            pair.key = cursor.getString(cursor.getColumnIndexOrThrow("key"));
            int valueIndex = cursor.getColumnIndexOrThrow("value");
            // value is the nullable column, so a SQL NULL becomes a Java null here.
            pair.value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
            pair.time = cursor.getLong(cursor.getColumnIndexOrThrow("time"));
            return pair;
        } finally {
            // Runs on every path, including the early null return and a failed
            // getColumnIndexOrThrow.
            cursor.close();
        }
    }

    public final StampedPair findByKey(String key) {
        return getByKey(key);
    }

    public final void insert(StampedPair pair) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = database.compileStatement("INSERT OR REPLACE INTO `team_form` (`key`,`value`,`time`) VALUES (?,?,?)");
        // Fields are bound by position, and a null string needs bindNull; time is a primitive and
        // is always bound as a long.
        if (pair.key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, pair.key);
        }
        if (pair.value == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, pair.value);
        }
        statement.bindLong(3, pair.time);
        // The transaction is marked successful only after executeInsert returns, so an insert that
        // throws is rolled back by endTransaction.
        database.beginTransaction();
        try {
            statement.executeInsert();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
