/*
 * Holds one log row's two texts with value equality, so rows with the same title and summary
 * compare and hash alike.
 */
package app.profile;

/** One row of the logs screen: "[LEVEL] - message" and the time it was logged. */
public final class LogItem {
    public final String title;
    public final String summary;

    public LogItem(String title, String summary) {
        this.title = title;
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LogItem)) {
            return false;
        }
        LogItem item = (LogItem) other;
        return title.equals(item.title) && summary.equals(item.summary);
    }

    @Override
    public int hashCode() {
        // For example, title "a" (97) and summary "b" (98) hash to 97 * 31 + 98 = 3105.
        return title.hashCode() * 31 + summary.hashCode();
    }
}
