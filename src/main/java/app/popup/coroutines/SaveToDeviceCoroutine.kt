/*
 * Copies a popup image into the shared MediaStore images collection. A JPEG record named from the
 * element title and a save timestamp is inserted first. The image is then written to a cache file,
 * and its bytes are copied into the new record. Returns true when the copy finishes and false when
 * the insert fails, the cache file is missing or an exception occurs.
 */
package app.popup.coroutines

import android.content.ContentValues
import android.content.Context
import android.icu.text.SimpleDateFormat
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.detail.ImagePopupElementItem
import com.esri.popupui.details.PopupMediaFragment
import java.io.File
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SaveToDeviceCoroutine(context: Context, fragment: PopupMediaFragment, clickedElement: ImagePopupElementItem):Boolean{
    // values for image file
    val contentValues = ContentValues()
    val imageFileName = clickedElement.title.value
    val saveDateTime = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Date())
    // A title of Photo gives Photo_, then the underscore-separated timestamp, then .jpg.
    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "${imageFileName}_${saveDateTime}.jpg")
    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")

    // images collection on external storage
    val imageCollection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
        MediaStore.Images.Media.getContentUri("external")
    }

    val insertedImageUri = context.contentResolver.insert(imageCollection, contentValues)

    return if (insertedImageUri != null) {
        try {
            val imageFile = withContext(Dispatchers.IO, SaveToCacheContinuation(
                fragment,
                clickedElement, null
                )  as suspend CoroutineScope.() -> File?)
            // A null cache file means the image could not be prepared, so the inserted record is
            // deleted.
            if (imageFile == null) {
                context.contentResolver.delete(insertedImageUri, null, null)
                return false
            }
            val imageFileUri = Uri.fromFile(imageFile)
            context.contentResolver.openInputStream(imageFileUri)?.use { input ->
                context.contentResolver.openOutputStream(insertedImageUri)?.use { output ->
                    output.write(input.readBytes())
                }
            }
            true
        } catch (e: Exception) {
            context.contentResolver.delete(insertedImageUri, null, null)
            false
        }
    } else {
        //failed to insert record on mediastore
        false
    }

}
