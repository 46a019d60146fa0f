/*
 * Attaches a photo file to the edited feature, then deletes the file, with a launcher for Java
 * callers.
 */
package app.editing

import kotlinx.coroutines.launch

import com.esri.fieldmaps.editing.EditFeatureFragment
import java.io.File

internal suspend fun photoResultCleanup(fragment: EditFeatureFragment, photoFile: File) {
    // With no attachments item the attach is skipped, yet the file is still deleted.
    fragment.viewModel.attachmentsItem?.attachPhoto(photoFile)
    photoFile.delete()
}

/** Runs [photoResultCleanup] in [scope] (for the Java result handlers). */
fun launchPhotoResultCleanup(scope: kotlinx.coroutines.CoroutineScope, fragment: EditFeatureFragment, photoFile: File) =
    scope.launch { photoResultCleanup(fragment, photoFile) }
