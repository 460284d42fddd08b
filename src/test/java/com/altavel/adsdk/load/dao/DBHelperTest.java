/*
 * Checks that DBHelper opens a database at version 2 with a usable thread_info table, both on a
 * first open and when it opens a version-1 file, which is expected to come back with the table
 * emptied.
 */
package com.altavel.adsdk.load.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * One thread row whose range 0 to 1023 is half done, with 512 bytes finished; its keys match
     * the columns ThreadInfoDao creates.
     */
    private static ContentValues row() {
        ContentValues values = new ContentValues();
        values.put("url", "http://localhost/file.apk");
        values.put("start", 0);
        values.put("end", 1023);
        values.put("finished", 512);
        return values;
    }

    @Test
    public void firstOpen_createsTheTableThatHoldsARow() {
        SQLiteDatabase db = new DBHelper(context, "threads.db").getWritableDatabase();
        assertEquals(2, db.getVersion());
        // insert returns -1 when it fails, so any other id shows that the table exists with these
        // columns.
        assertNotEquals(-1, db.insert("thread_info", null, row()));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "thread_info"));
        db.close();
    }

    @Test
    public void versionOne_isUpgradedWithTheTableEmpty() {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old.db"), null);
        ThreadInfoDao.createTable(old);
        old.insert("thread_info", null, row());
        // The version-1 file is built by hand and holds one row, so opening it through the helper
        // has to run the upgrade.
        old.setVersion(1);
        old.close();

        SQLiteDatabase db = new DBHelper(context, "old.db").getWritableDatabase();
        assertEquals(2, db.getVersion());
        // queryNumEntries fails on a missing table, so a count of 0 means the table is there after
        // the upgrade but kept no rows.
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "thread_info"));
        db.close();
    }
}
