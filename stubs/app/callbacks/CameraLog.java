// Stand-in for a CameraX-internal class under the name the decompiled code gives it: the app's
// merged dispatchers name it in their camera branches. The stand-in camera (stubs/androidx/camera)
// never creates one, so it only holds the members those branches use, with plain behaviour.
// (CameraX's logger: log(tag, message, error) writes an error line.)
package app.callbacks;

import android.util.Log;

public final class CameraLog {
    public static void log(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
