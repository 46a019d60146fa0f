package formatting;

/**
 * Defaults of the developer settings.
 */
public final class FormatUtils {
    private FormatUtils() {
    }

    /** TCP/IP receivers stay hidden until a developer turns them on. */
    public static boolean defaultTcpIpGpsEnabled() {
        return false;
    }

    /** The map's magnifier stays on (app.util.FormatUtils). */
    public static boolean shouldDisableMagnifier() {
        return app.util.FormatUtils.shouldDisableMagnifier();
    }
}
