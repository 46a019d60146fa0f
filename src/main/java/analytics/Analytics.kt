package analytics

import com.esri.analytics.UserAnalyticInfo

/**
 * Sends usage events to the telemetry client set by FieldMapsApplication. Events are dropped while
 * no client is set.
 */
object Analytics {
    @JvmField
    var telemetryClient: TelemetryClient? = null

    @JvmField
    var userInfo: UserAnalyticInfo? = null

    @JvmField
    var hasUserInfo = false

    /** The organization of the signed-in user; sent with every event while set. */
    var organization: String? = null

    /**
     * Records one event: the category names the event, the action and the optional label go in
     * its properties and the optional value in its metrics.
     */
    @JvmStatic
    @JvmOverloads
    fun logEvent(category: String, action: String?, label: String? = null, value: Float? = null) {
        val client = telemetryClient ?: return
        val properties = LinkedHashMap<String, String>()
        action?.let { properties["action"] = it }
        label?.let { properties["label"] = it }
        organization?.let { properties["organization"] = it }
        userInfo?.analyticsId?.let { properties["analyticsId"] = it }
        val metrics = if (value != null) mapOf("value" to value.toDouble()) else emptyMap()
        client.trackEvent(category, properties, metrics)
    }

    /** Records how long something took: the value is the time (milliseconds). */
    @JvmStatic
    @JvmOverloads
    fun timing(category: String, action: String?, label: String? = null, value: Float? = null) {
        logEvent(category, action, label, value)
    }

    /** Records an error event; the message is its action. */
    @JvmStatic
    fun logError(category: String, message: String?) {
        logEvent(category, message, "error")
    }
}
