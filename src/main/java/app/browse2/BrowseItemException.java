/*
 * Checked exception base for browse item failures, with Cancelled marking cancellation.
 */
package app.browse2;

public abstract class BrowseItemException extends Exception {

    public static final class Cancelled extends BrowseItemException {
    }
}
