/*
 * Declares nothing but an empty companion object and carries no state.
 */
package app.mapdownload;

public final class ReferenceBasemapHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
