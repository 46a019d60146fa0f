// Stand-in for the telemetry service client: it sends nothing anywhere. Events are kept in memory
// (the newest 500) and written to the app's log, so the app's analytics calls run as they would.
package analytics

import android.content.Context
import android.util.Log

class TelemetryHandler(context: Context) : TelemetryClient {
    class TrackedEvent(val name: String, val userId: String?, val properties: Map<String, String>, val metrics: Map<String, Double>)

    private val packageName = context.packageName

    var userId: String? = null
        private set

    val events = ArrayDeque<TrackedEvent>()

    override fun setUserId(userId: String) {
        this.userId = userId
    }

    @Synchronized
    override fun trackEvent(name: String, properties: Map<String, String>, metrics: Map<String, Double>) {
        if (events.size == 500) events.removeFirst()
        events.addLast(TrackedEvent(name, userId, properties, metrics))
        Log.d("Telemetry", "$packageName $name $properties $metrics")
    }
}
