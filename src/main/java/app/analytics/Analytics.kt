package app.analytics

/**
 * The analytics calls of the screens that name it app.analytics.Analytics: each goes to
 * analytics.Analytics, which sends it to the telemetry client.
 */
object Analytics {
    @JvmField
    val instance: Analytics = this

    /** An event with its category, action, and an optional label and count. */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(category: String, action: String?, label: String? = null, count: Float? = null) {
        analytics.Analytics.logEvent(category, action, label, count)
    }

    /** A key and its value, e.g. the type or service version of a layer in an opened map. */
    @JvmStatic
    fun log(key: String, value: String?) {
        analytics.Analytics.logEvent(key, value)
    }

    /** A measured value under its category and action. */
    @JvmStatic
    @JvmOverloads
    fun record(category: String, action: String?, label: String? = null, value: Float? = null) {
        analytics.Analytics.logEvent(category, action, label, value)
    }

    @JvmStatic
    @JvmOverloads
    fun logEvent(category: String, action: String?, label: String? = null, value: Float? = null) {
        analytics.Analytics.logEvent(category, action, label, value)
    }

    /** The decompiled Java callers' form: the analytics object first, the default-argument mask last. */
    @JvmStatic
    fun logEvent(analytics: Analytics, category: String, action: String?, label: String?, value: Float?, @Suppress("UNUSED_PARAMETER") mask: Int) {
        analytics.logEvent(category, action, label, value)
    }
}
