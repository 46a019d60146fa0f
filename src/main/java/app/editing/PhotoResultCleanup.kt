package app.editing

import com.esri.fieldmaps.editing.EditFeatureFragment
import java.io.File

internal suspend fun photoResultCleanup(fragment: EditFeatureFragment, photoFile: File) {
    fragment.viewModel.attachmentsItem?.attachPhoto(photoFile)
    // The file is deleted even when there are no attachments to add it to.
    photoFile.delete()
}
