package analytics

/**
 * Where analytics events are sent.
 */
interface TelemetryClient {
    fun setUserId(userId: String)

    fun trackEvent(name: String, properties: Map<String, String>, metrics: Map<String, Double>)
}
