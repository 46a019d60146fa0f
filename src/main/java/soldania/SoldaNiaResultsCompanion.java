/*
 * Holds one shared Companion instance; Companion declares no members.
 */
package soldania;

public final class SoldaNiaResultsCompanion {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
