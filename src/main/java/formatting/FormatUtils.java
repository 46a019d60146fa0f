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
}
