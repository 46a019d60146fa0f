package com.esri.utilities.logs;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import logging.LogDao;
import logging.LogEntry;

/**
 * The logs database over android.database.sqlite: the table "logs" of {@link LogEntry} rows and the
 * {@link LogDao} queries on it. DatabaseFactory.Builder creates it for {@link LogsDatabase}.
 */
public final class LogsDatabase_Impl extends LogsDatabase {
    private volatile LogDao logDao;

    @Override
    protected void createTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS logs (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + "timestamp INTEGER NOT NULL, category TEXT, message TEXT)");
    }

    @Override
    public LogDao logDao() {
        if (logDao == null) {
            synchronized (this) {
                if (logDao == null) {
                    logDao = new Dao();
                }
            }
        }
        return logDao;
    }

    private final class Dao implements LogDao {
        @Override
        public void insert(LogEntry entry) {
            ContentValues values = new ContentValues();
            values.put("timestamp", entry.timestamp);
            values.put("category", entry.category);
            values.put("message", entry.message);
            entry.id = getDatabase().insertOrThrow("logs", null, values);
        }

        @Override
        public void prune(long before) {
            getDatabase().delete("logs", "timestamp < ?", new String[]{String.valueOf(before)});
        }

        @Override
        public List<LogEntry> findMatching(String pattern) {
            List<LogEntry> entries = new ArrayList<>();
            try (Cursor cursor = getDatabase().rawQuery(
                    "SELECT id, timestamp, category, message FROM logs WHERE category LIKE ? OR message LIKE ? ORDER BY timestamp",
                    new String[]{pattern, pattern})) {
                while (cursor.moveToNext()) {
                    LogEntry entry = new LogEntry(cursor.getLong(1), cursor.getString(2), cursor.getString(3));
                    entry.id = cursor.getLong(0);
                    entries.add(entry);
                }
            }
            return entries;
        }
    }
}
