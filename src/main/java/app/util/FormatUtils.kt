package app.util

import android.content.Context
import java.util.Locale

/** Small formatting and app-default helpers. */
object FormatUtils {
    /** Elapsed or total time of a recording: "m:ss", or "h:mm:ss" from an hour on. */
    @JvmStatic
    fun formatTime(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val secs = seconds % 60
        return if (hours > 0) String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, secs)
        else String.format(Locale.getDefault(), "%d:%02d", minutes, secs)
    }

    /** The same as formatTime. */
    @JvmStatic
    fun formatSeconds(seconds: Int): String = formatTime(seconds)

    /** Where the app keeps files it records (audio ...). */
    @JvmStatic
    fun getFilesDirectory(context: Context): String = context.filesDir.absolutePath

    /** TCP/IP receivers are off until the user turns them on. */
    @JvmStatic
    fun defaultTcpIpGpsEnabled(): Boolean = false

    /** The map's magnifier stays on. */
    @JvmStatic
    fun shouldDisableMagnifier(): Boolean = false
}
