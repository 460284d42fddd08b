package com.altavel.adsdk.load.dao;

import android.database.sqlite.SQLiteDatabase;

/**
 * The table that holds one row per download thread: its url, the byte range it loads and the
 * bytes it has finished.
 */
public class ThreadInfoDao {
    private static final String TABLE_NAME = "thread_info";

    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "url TEXT, "
                + "start INTEGER, "
                + "end INTEGER, "
                + "finished INTEGER)");
    }

    public static void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
    }
}
