/*
 * Holds only a static Companion instance whose class declares no members.
 */
package app.identify.results;

public final class ResultsHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
