package solvadex

import android.graphics.Bitmap
import app.dialog.host.Result
import com.esri.arcgisruntime.mapping.popup.PopupAttachment
import kotlinx.coroutines.CancellationException

/**
 * Create a thumbnail for the attachment with the requested size.
 *
 * @param[width] width of the thumbnail
 * @param[height] height of the thumbnail
 *
 * @return the thumbnail image of the attachment
 */
suspend fun PopupAttachment.createThumbnail(width: Int, height: Int): Result<Bitmap, java.lang.Exception> = try {
    // Suspends until the thumbnail is created; any exception thrown is returned as a Failure.
    Result.Success(createThumbnailAsync(width, height).await())
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.Failure(e)
}
