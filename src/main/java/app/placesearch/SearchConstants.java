/*
 * Declares an empty companion object; neither it nor the class has any members.
 */
package app.placesearch;

public final class SearchConstants {

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
