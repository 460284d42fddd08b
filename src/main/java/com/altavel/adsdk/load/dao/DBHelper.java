/*
 * Opens the SQLite database under the name the caller passes, at schema version 2. ThreadInfoDao
 * creates and drops the table. An upgrade from an older version drops and recreates it, so stored
 * rows are discarded rather than migrated.
 */
package com.altavel.adsdk.load.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    /**
     * Raising this value makes onUpgrade run on the next open, which wipes the table.
     */
    private static final int DB_VERSION = 2;

    /**
     * DBHelper
     *
     * @param context Context
     * @param dbName  数据库名字
     */
    DBHelper(Context context, String dbName) {
        super(context, dbName, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        dropTable(db);
        createTable(db);
    }

    private void createTable(SQLiteDatabase db) {
        ThreadInfoDao.createTable(db);
    }
    private void dropTable(SQLiteDatabase db) {
        ThreadInfoDao.dropTable(db);
    }
}
