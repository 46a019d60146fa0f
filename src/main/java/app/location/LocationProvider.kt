/*
 * Contract for a location source: a caller starts it with the suspending start, which reports a
 * StartResult, and reads its fix, satellite count and connection state as state flows until stop.
 */
package app.location

import kotlinx.coroutines.flow.StateFlow

interface LocationProvider {

    suspend fun start(): StartResult

    fun stop()

    val fix: StateFlow<LocationFix2?>

    val satelliteCount: StateFlow<SatelliteCount?>

    val state: StateFlow<ConnectionState>

    /** Battery of an external receiver that reports it; null for every other provider. */
    val powerStateFlow: StateFlow<PowerInfo?>?
        get() = null

    data class SatelliteCount(@JvmField val inUse: Short, @JvmField val inView: Short) {
        /**
         * Mixes both counts as inUse * 31 + inView, the same fields equals compares; inUse 5 and
         * inView 9 give 164.
         */
        override fun hashCode(): Int = inUse.hashCode() * 31 + inView.hashCode()

        override fun toString(): String = "Satellites(inUse=$inUse, inView=$inView)"
    }

    enum class ConnectionState {
        Enabled,
        Disabled,
        Connected,
        Connecting,
        ConnectionLost,
        Disconnecting,
        Disconnected,
        Reconnecting,
        NotConnected
    }

    sealed class StartResult {
        data class FailedCheckSettings(@JvmField val exception: Exception) : StartResult()

        object Started : StartResult()

        object Stopped : StartResult()

        object NotStarted : StartResult()

        object Unavailable : StartResult()
    }
}
