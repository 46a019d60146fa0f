/*
 * Holds only an empty companion object; Defaults declares no members.
 */
package app.profile;

public final class SettingsConstants {
    public static final Defaults Companion = new Defaults();

    public static final class Defaults {
    }
}
