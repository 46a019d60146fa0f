package urls;

/** URL checks under the names the sign-in screens call. */
public final class MapUtils {
    private MapUtils() {
    }

    /** Whether the URL names ArcGIS Online (app.utils.MapUtils.isArcGisOnline). */
    public static boolean isArcgisUrl(String url) {
        return url != null && app.utils.MapUtils.INSTANCE.isArcGisOnline(url);
    }
}
