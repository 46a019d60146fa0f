package com.esri.utilities.logs;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import logging.LogDao;
import logging.LogEntry;

/**
 * The app's logs, one table; FieldMapsApplication creates the single instance at start.
 */
@Database(entities = {LogEntry.class}, version = 1, exportSchema = false)
public abstract class LogsDatabase extends RoomDatabase {
    public static final Companion Companion = new Companion();

    public static volatile LogsDatabase instance;

    public abstract LogDao logDao();

    /** Lock object for creating the instance. */
    public static final class Companion {
        private Companion() {
        }
    }
}
