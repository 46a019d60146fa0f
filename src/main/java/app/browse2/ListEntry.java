/*
 * Two kinds of list entry: one shared placeholder instance, and an entry that holds a timestamp
 * and a pinned flag.
 */
package app.browse2;

public abstract class ListEntry {

    public static final class Placeholder extends ListEntry {
        public static final ListEntry.Placeholder INSTANCE = new ListEntry.Placeholder();
    }

    public static final class TimedEntry extends ListEntry {
        public final long timestamp;
        public final boolean pinned;

        public TimedEntry(long timestamp, boolean pinned) {
            this.timestamp = timestamp;
            this.pinned = pinned;
        }
    }
}
