package logging;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LogDao {
    @Insert
    void insert(LogEntry entry);

    /** Deletes the entries logged before the given time (milliseconds since the epoch). */
    @Query("DELETE FROM logs WHERE timestamp < :before")
    void prune(long before);

    /** The entries whose category or message matches the LIKE pattern, oldest first. */
    @Query("SELECT * FROM logs WHERE category LIKE :pattern OR message LIKE :pattern ORDER BY timestamp")
    List<LogEntry> findMatching(String pattern);
}
