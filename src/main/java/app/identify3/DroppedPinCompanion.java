/*
 * Exposes one shared instance of the empty nested Companion class.
 */
package app.identify3;

public final class DroppedPinCompanion {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
