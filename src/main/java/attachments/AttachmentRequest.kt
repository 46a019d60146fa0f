package attachments

/** Asks for an attachment of a kind (photo, video, audio, file) for a field, null for the feature. */
data class AttachmentRequest(val kind: String, val fieldName: String? = null)
