/*
 * Implements the Room database for a single table, team_form, whose access object is a lazily
 * created CacheDao. Room calls createOpenHelper to build the SQLite helper around SchemaDelegate,
 * and createInvalidationTracker to watch team_form for changes. onOpened stores the open database
 * and starts that tracker, so the DAO's change notifications depend on it having run.
 * clearAllTables empties the table and then reclaims file space.
 */
package com.welvavio.empire.surebetsapp;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.features.SchemaDelegate;
import app.features.CacheDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile CacheDao teamFormDao;

    @Override
    public final CacheDao cacheDao() {
        // Fast path without locking; the volatile field makes a DAO built by another thread
        // visible here fully constructed.
        if (this.teamFormDao != null) {
            return this.teamFormDao;
        }
        CacheDao cacheDao;
        synchronized (this) {
            // Re-checked under the lock so two threads racing past the first check still share one
            // DAO.
            if (this.teamFormDao == null) {
                this.teamFormDao = new CacheDao(this);
            }
            cacheDao = this.teamFormDao;
        }
        return cacheDao;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap viewTables = new HashMap(0);
        // The first map is for shadow tables and the second for views; both are empty, so only
        // team_form is tracked.
        return new InvalidationTracker(this, new HashMap(0), viewTables, "team_form");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two hash strings are the schema identity hashes that RoomOpenHelper compares with
        // the one stored in the file when it opens.
        return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(config.context,config.name,new RoomOpenHelper(config,new SchemaDelegate(this),"b32d940a3a0b99fa82a57acdeca70382","f2d61859e1f02685d7d87e41288a229f"),false,false));
    }

    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `team_form`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends so the write-ahead log is flushed into the main file
            // before VACUUM shrinks it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped if an outer transaction
            // is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    // Called by SchemaDelegate once the file is open, so the invalidation tracker can start.
    public final void onOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap converters = new HashMap();
        // CacheDao needs no type converters, so it maps to an empty list.
        converters.put(CacheDao.class, Collections.emptyList());
        return converters;
    }
}
