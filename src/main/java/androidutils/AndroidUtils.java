/*
 * Static helpers over a Context and arrays: the connectivity system service, the app's manifest
 * meta-data and a list view of an array.
 */
package androidutils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

public final class AndroidUtils {
    private AndroidUtils() {
    }

    public static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * The application's manifest meta-data, or null when the package cannot be read or has none.
     */
    public static Bundle getMetaData(Context context) {
        try {
            // GET_META_DATA is needed, because without it the returned ApplicationInfo leaves
            // metaData unfilled.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static <T> List<T> asList(T[] array) {
        // Arrays.asList returns a fixed-size list backed by the array: set writes through to the
        // array, while add or remove throw UnsupportedOperationException.
        return Arrays.asList(array);
    }
}
