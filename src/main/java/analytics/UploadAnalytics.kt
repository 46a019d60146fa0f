package analytics

/** How an upload of tracked locations ended. */
enum class UploadAnalytics(override val action: String) : AnalyticsEvent {
    Failed("Failed"),
    Successful("Successful");

    override val category = "Track Upload"
}
