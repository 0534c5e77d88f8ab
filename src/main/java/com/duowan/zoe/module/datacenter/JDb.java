package com.duowan.zoe.module.datacenter;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.fw.Module;
import com.duowan.fw.util.JLog;

/**
 * One SQLite database of the app. Work that may wait (saves) goes to the database thread through
 * post and postSafe.
 */
public class JDb {
    private static Handler sHandler;

    private final SQLiteDatabase mDb;

    public JDb(String name) {
        mDb = Module.gMainContext.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
    }

    public SQLiteDatabase db() {
        return mDb;
    }

    public void close() {
        mDb.close();
    }

    /** Deletes the rows of every table. */
    public void clear() {
        Cursor cursor = mDb.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null);
        try {
            while (cursor.moveToNext()) {
                mDb.delete(cursor.getString(0), null, null);
            }
        } finally {
            cursor.close();
        }
    }

    private static synchronized Handler handler() {
        if (sHandler == null) {
            HandlerThread thread = new HandlerThread("JDb");
            thread.start();
            sHandler = new Handler(thread.getLooper());
        }
        return sHandler;
    }

    /** Runs r on the database thread after delayMs. */
    public static void post(Runnable r, long delayMs) {
        handler().postDelayed(r, delayMs);
    }

    /** Runs r on the database thread; an SQL error is logged instead of ending the thread. */
    public static void postSafe(final Runnable r) {
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    r.run();
                } catch (SQLException e) {
                    JLog.error("JDb", "db task failed: %s", e);
                }
            }
        }, 0);
    }
}
