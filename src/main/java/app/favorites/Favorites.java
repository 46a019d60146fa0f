/*
 * Holder of an empty Companion singleton; it carries no fields or behaviour of its own.
 */
package app.favorites;

public final class Favorites {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
