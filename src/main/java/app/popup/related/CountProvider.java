package app.popup.related;

public interface CountProvider {
    /**
     * Returns a plain int count with no way to report failure.
     */
    int count();
}
