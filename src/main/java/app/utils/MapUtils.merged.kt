// R8 merged these library members (CameraX CameraOrientationUtil, Play services task listeners,
// Guava/Dagger suppliers) into MapUtils. Kept out of the build (build/leftout/main.txt).
package app.utils

import kotlin.coroutines.cancellation.CancellationException

/**
 * The object serves three unrelated interfaces at once. The overrides at the end share no state
 * with each other or with the rotation helpers.
 */
object MapUtilsMerged : Mapper, ComponentFactory, UploadWindow {
    private const val TAG = "CameraOrientationUtil"

    /**
     * Both listeners resume the same continuation. Cancelling the caller rethrows
     * CancellationException instead of returning Result.Failure.
     */
    suspend fun LoadMapState<*>.awaitResult(): Result<Unit> {
        return try {
            val value = suspendCancellableCoroutine<Unit> { continuation ->
                listenerQueue.add(SuccessListenerEntry(ListenerExecutors.DEFAULT) { continuation.resume(Unit) })
                notifyListeners()

                // A failure resumes the continuation with its exception. That exception is thrown
                // out of suspendCancellableCoroutine, and the general catch turns it into
                // Result.Failure.
                listenerQueue.add(FailureListenerEntry(ListenerExecutors.DEFAULT) { ex ->
                    continuation.resumeWithException(ex)
                })
                notifyListeners()
            }
            Result.Success(value)
        } catch (e: CancellationException) {
            // The clause order matters here. Kotlin's CancellationException is itself an
            // Exception, so if the general clause came first it would turn a cancellation into
            // Result.Failure.
            throw e
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    fun getRelativeImageRotation(
        destRotationDegrees: Int,
        sourceRotationDegrees: Int,
        isOppositeFacing: Boolean
    ): Int {
        val result: Int
        if (isOppositeFacing) {
            // Adding 360 keeps the difference non-negative, because Kotlin's % keeps the sign of
            // the dividend. For example, source 90 and dest 270 give (90 − 270 + 360) % 360 = 180
            // rather than −180.
            result = (sourceRotationDegrees - destRotationDegrees + 360) % 360
        } else {
            // Same-facing rotations simply add: source 90 and dest 270 give 360 % 360 = 0. For
            // inputs in 0..359, both branches give a result in 0..359.
            result = (sourceRotationDegrees + destRotationDegrees) % 360
        }

        // The message is formatted only when debug logging is on for this tag, so the usual path
        // builds no string.
        if (Logger.isDebugEnabled(TAG)) {
            Logger.d(
                TAG,
                String.format(
                    "getRelativeImageRotation: destRotationDegrees=%s, sourceRotationDegrees=%s, isOppositeFacing=%s, result=%s",
                    destRotationDegrees, sourceRotationDegrees, isOppositeFacing, result
                )
            )
        }

        return result
    }

    /**
     * Maps the quarter-turn constants 0 to 3 (Surface.ROTATION_0 to ROTATION_270) to degrees, and
     * any other value throws.
     */
    fun surfaceRotationToDegrees(rotation: Int): Int =
        when (rotation) {
            0 -> 0
            1 -> 90
            2 -> 180
            3 -> 270
            else -> throw IllegalArgumentException("Unsupported surface rotation: $rotation")
        }

    /**
     * Returns true only for Status.Done. A null input passes the nullable cast and gives false.
     */
    override fun apply(input: Any?): Any? = (input as Status?) is Status.Done

    override fun create(registry: ComponentRegistry): Any? = ContextHolder(registry.get(Context::class.java))

    /**
     * Each call returns a new, empty, sorted concurrent map.
     */
    override fun construct(): Any? = ConcurrentSkipListMap<Any, Any>()
}
