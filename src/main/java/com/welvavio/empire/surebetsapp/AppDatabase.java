package com.welvavio.empire.surebetsapp;

import app.tasks.BaseDatabase;

import app.features.CacheDao;

/**
 * AppDatabase_Impl is the concrete subclass that creates the DAO.
 */
public abstract class AppDatabase extends BaseDatabase {

    // Static instance of the database
    public static AppDatabase instance;

    // DAO for interacting with the team_form table
    public abstract CacheDao getTeamFormDao();

}
