/*
 * Turns a log entry into a list item. The title has the form "[category] - message", and the
 * summary is the timestamp as given by Date.toString.
 */
package app.profile;

import java.util.Date;

import logging.LogEntry;

public final class LogEntryMapper implements androidx.arch.core.util.Function {
    public static final LogEntryMapper instance = new LogEntryMapper();

    @Override
    public final Object apply(Object value) {
        LogEntry it = (LogEntry) value;
        // For category "sync" and message "done", the title is "[sync] - done".
        String title = "[" + it.category + "] - " + it.message;
        long timestamp = it.timestamp;
        // Date.toString uses the device's default time zone, so the summary depends on that
        // setting.
        String summary = new Date(timestamp).toString();
        return new LogItem(title, summary);
    }
}
