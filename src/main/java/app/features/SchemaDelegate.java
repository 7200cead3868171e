/*
 * Tells Room's open helper how to build and check the one-table schema at version 1. Create and
 * drop run the DDL, and onOpen hands the opened database to AppDatabase_Impl. onValidateSchema
 * compares the table found on disk with the expected column layout.
 */
package app.features;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.welvavio.empire.surebetsapp.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and checks the team_form table that caches raw JSON replies by key.
 */
public final class SchemaDelegate extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;

    public SchemaDelegate(AppDatabase_Impl database) {
        // The schema version Room compares with the one stored in the database.
        super(1);
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // key is the primary key, which is what lets CacheDao's INSERT OR REPLACE overwrite a row.
        // value may be null, and time must be present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `team_form` (`key` TEXT NOT NULL, `value` TEXT, `time` INTEGER NOT NULL, PRIMARY KEY(`key`))");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `team_form`");
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        database.onOpened(db);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each column gives its name, type, not-null flag, primary-key position (1 for key, 0 for
        // the others) and no default. A mismatch in any of these against the table read from disk
        // fails validation.
        HashMap<String, TableInfo.Column> columns = new HashMap<>(3);
        columns.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        TableInfo expected = new TableInfo("team_form", columns, new HashSet<>(0), new HashSet<>(0));
        TableInfo existing = TableInfo.read(db, "team_form");
        if (!expected.equals(existing)) {
            // The message holds both the expected and the found layout, so a failed check shows
            // which column differs.
            return new RoomOpenHelper.ValidationResult(false, "team_form(app.features.StampedPair).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
