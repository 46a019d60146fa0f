package solvadex

import app.dialog.host.Result
import com.esri.arcgisruntime.concurrent.ListenableFuture
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.loadable.Loadable
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads the loadable and suspends until it has loaded or failed; a failure throws the load error.
 * Cancelling the caller cancels the load.
 */
suspend fun Loadable.load() {
    if (loadStatus != LoadStatus.LOADED) {
        suspendCancellableCoroutine { continuation ->
            addDoneLoadingListener { if (continuation.isActive) continuation.resume(Unit) }
            continuation.invokeOnCancellation { cancelLoad() }
            loadAsync()
        }
    }
    if (loadStatus == LoadStatus.FAILED_TO_LOAD) {
        throw loadError ?: IllegalStateException("failed to load")
    }
}

/** The same as [load]. */
suspend fun Loadable.awaitLoad() = load()

/** The future's value, or its failure, as a [Result] (see [AsyncHelper.awaitFuture]). */
suspend fun <T> ListenableFuture<T>.awaitResult(): Result<T, Exception> = AsyncHelper.awaitFuture(this)

/** The same outcome without its value: Success(Unit), or the same failure. */
fun Result<*, Exception>.copy(): Result<Unit, Exception> = when (this) {
    is Result.Success -> Result.Success(Unit)
    is Result.Failure -> this
}

/** Waits for SDK futures and loadables, with the outcome thrown or returned as a [Result]. */
object AsyncHelper {
    /** The future's value; a failed future throws its cause. */
    @JvmStatic
    suspend fun <T> await(future: ListenableFuture<T>): T = future.await()

    /** The future's value, or its failure as Result.Failure instead of a throw. */
    @JvmStatic
    suspend fun <T> awaitFuture(future: ListenableFuture<T>): Result<T, Exception> = try {
        Result.Success(future.await())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e)
    }

    /** Loads the loadable; its load error comes back as Result.Failure. */
    @JvmStatic
    suspend fun load(loadable: Loadable): Result<Unit, Exception> = try {
        loadable.load()
        Result.Success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e)
    }

    @JvmStatic
    suspend fun loadAsResult(loadable: Loadable): Result<Unit, Exception> = load(loadable)

    @JvmStatic
    suspend fun awaitLoad(loadable: Loadable): Result<Unit, Exception> = load(loadable)

    @JvmStatic
    suspend fun preload(loadable: Loadable): Result<Unit, Exception> = load(loadable)

    @JvmStatic
    suspend fun loadMap(map: Loadable): Result<Unit, Exception> = load(map)

    @JvmStatic
    suspend fun loadPortalUser(user: Loadable): Result<Unit, Exception> = load(user)

    @JvmStatic
    suspend fun loadTask(task: Loadable): Result<Unit, Exception> = load(task)

    /** Loads the item; a failure throws the load error. */
    @JvmStatic
    suspend fun loadItem(item: Loadable) = item.load()

    /** Loads the map package; a failure throws the load error. */
    @JvmStatic
    suspend fun loadMapPackage(mapPackage: Loadable) = mapPackage.load()
}
