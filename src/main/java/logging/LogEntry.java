package logging;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the logs database: when, the category text (e.g. "SYNC (error)") and the message.
 */
@Entity(tableName = "logs")
public final class LogEntry {
    @PrimaryKey(autoGenerate = true)
    public long id;

    public long timestamp;

    public String category;

    public String message;

    public LogEntry(long timestamp, String category, String message) {
        this.timestamp = timestamp;
        this.category = category;
        this.message = message;
    }
}
