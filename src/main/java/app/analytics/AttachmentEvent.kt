package app.analytics

/** Ways a new attachment is added to a feature's form; track() records one. */
enum class AttachmentEvent(override val category: String, override val action: String) : analytics.AnalyticsEvent {
    AttachFromPhotoLibrary("Attachments", "Attach from photo library"),
}
