package app.build;

/**
 * Facts of this build of the app.
 */
public final class BuildConfig {
    private BuildConfig() {
    }

    /** Whether this is a release candidate build; this build is not. */
    public static boolean isRc() {
        return false;
    }
}
