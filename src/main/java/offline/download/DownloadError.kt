package offline.download

import com.esri.arcgisruntime.ArcGISRuntimeException

/**
 * Why a download or the removal of a download failed. The code goes into the download work's
 * output data ("ErrorCode").
 */
sealed class DownloadError(val code: Int) : Exception() {
    /** Nobody is signed in to a portal. */
    class NotLoggedIn : DownloadError(1)

    /** The item cannot be downloaded (not a map package, map area or portal item). */
    object UnsupportedItem : DownloadError(2)

    /** The download was cancelled, or could not start for lack of a connection. */
    class Cancelled : DownloadError(3)

    /** The item (portal item or map) did not load. */
    class NotLoaded : DownloadError(4)

    /** The downloaded files could not be put in place or removed. */
    class Invalid : DownloadError(5)

    /** The item has no download folder. */
    object MissingFolder : DownloadError(6)

    /** A downloaded package could not be moved into the cache. */
    class CacheError : DownloadError(7)

    /** The offline map job failed. */
    class RuntimeFailure(val error: ArcGISRuntimeException?) : DownloadError(8)

    /** The portal's licence does not allow the download. */
    class LicenseFailure(val error: ArcGISRuntimeException?) : DownloadError(9)

    /** The job finished, but layers (errors) or tables (additionalErrors) failed to download. */
    class CompositeFailure(
        val errors: List<ArcGISRuntimeException>?,
        val additionalErrors: List<Exception>?,
    ) : DownloadError(10)

    /** The item no longer exists on the portal. */
    class DoesNotExist : DownloadError(11)

    /** The item is not shared with the user. */
    class NotShared : DownloadError(12)

    /** There is no internet connection. */
    class NoInternet : DownloadError(13)

    /** Any other failure, with the exception behind it when there is one. */
    class UnknownDownloadError(val error: ArcGISRuntimeException?) : DownloadError(0)
}
