/*
 * Holds one empty companion instance with no members or state.
 */
package app.browse;

public final class BrowseCompanion {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
