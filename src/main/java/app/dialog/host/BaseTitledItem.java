package app.dialog.host;

/**
 * An item that shows a title (section headers and labelled rows); two items are equal when their
 * titles are.
 */
public class BaseTitledItem {

    public final String title;

    public BaseTitledItem(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseTitledItem)) {
            return false;
        }
        String otherTitle = ((BaseTitledItem) obj).title;
        return title == null ? otherTitle == null : title.equals(otherTitle);
    }

    @Override
    public int hashCode() {
        return title == null ? 0 : title.hashCode();
    }
}
