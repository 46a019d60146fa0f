package restrictions;

import android.content.Context;
import android.content.RestrictionsManager;

/**
 * The device's restrictions manager, through which an administrator's managed configuration of
 * the app is read.
 */
public final class RestrictionsAccess {
    private RestrictionsAccess() {
    }

    public static RestrictionsManager getRestrictionsManager(Context context) {
        return (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
    }
}
