/*
 * Exposes one static Companion instance; the companion declares no members.
 */
package app.editing;

public final class EditorCompanionHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
