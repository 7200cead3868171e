package com.welvavio.empire.surebetsapp;

import androidx.room.RoomDatabase;

import app.features.CacheDao;

/**
 * AppDatabase_Impl is the concrete subclass that creates the DAO.
 */
public abstract class AppDatabase extends RoomDatabase {

    // Static instance of the database
    public static AppDatabase instance;

    // DAO for interacting with the team_form table
    public abstract CacheDao cacheDao();

}
