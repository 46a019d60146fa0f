/*
 * Resolves the default activity for an intent, limited to MATCH_DEFAULT_ONLY. It uses the
 * ResolveInfoFlags overload on Android 13 and later, and the int-flag overload before that.
 */
package app.ui.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

public final class ResolveKt {
    public static final ResolveInfo resolveIntentActivity(PackageManager packageManager, Intent intent) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? packageManager.resolveActivity(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY)) : packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }
}
