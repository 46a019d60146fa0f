package app.build;

/**
 * Build checks the settings screens read: the developer settings show only in a debug build,
 * and this build (like BuildConfig's release candidate check) is not one.
 */
public final class BuildUtils {
    private BuildUtils() {
    }

    public static boolean isDebugBuild() {
        return false;
    }
}
