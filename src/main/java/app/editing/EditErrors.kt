package app.editing

/**
 * Why a save did not reach the feature service: the feature's own edit failed ([cause] says why),
 * or only its attachments' edits failed ([errors], one a failed attachment).
 */
sealed class EditErrors(cause: Throwable?) : Exception(cause) {
    class ApplyEditsError(cause: Throwable?) : EditErrors(cause)
    class AttachmentsError(val errors: List<Exception>) : EditErrors(errors.firstOrNull())
}
