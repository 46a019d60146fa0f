/*
 * Gives NotificationHelper the settings of one notification: a constant channel id and
 * notification id, with one location-provider string as both channel name and default title.
 */
package com.esri.fieldmaps

import android.content.Context
import android.content.res.Resources
import app.notification.NotificationHelper
import com.esri.fieldmaps.beta.R

/** The notification about the GPS device connection (MainViewModel posts and cancels it). */
class NotificationHolder : NotificationHelper() {
    override fun getChannelName(resources: Resources): String = resources.getString(R.string.location_provider_unknown)

    override fun getChannelId(context: Context): String = "gps_device_connection"

    override fun getNotificationId(): Int = 7

    override fun getDefaultTitle(resources: Resources): String = resources.getString(R.string.location_provider_unknown)

    /**
     * One shared instance, exposed to Java callers as a static getter.
     */
    companion object {
        @JvmStatic
        val instance = NotificationHolder()
    }
}
