/*
 * Each constant holds the action text sent to analytics, and all share one category, so track()
 * from AnalyticsEvent logs, for example, ("Collect", "Add using manual location") with no label or
 * value.
 */
package analytics

/** How a feature's location was collected or updated; track() records it. */
enum class CollectAnalytics(override val action: String) : AnalyticsEvent {
    AddUsingGPSLocation("Add using GPS location"),
    AddUsingGPSLocationPoorAccuracy("Add using GPS location with poor accuracy"),
    AddUsingGPSStaleLocation("Add using stale GPS location"),
    AddUsingLocationInadequateFixType("Add using location with inadequate fix type"),
    AddUsingManualLocation("Add using manual location"),
    ManualLocationBlocked("Manual location blocked"),
    ManualLocationWarned("Manual location warned"),
    ManualLocationWhenAveraging("Manual location when averaging"),
    UpdateSelectedPointManualLocation("Update selected point with manual location"),
    UpdateSelectedPointUsingGPS("Update selected point using GPS");

    /**
     * A getter, so every constant returns the same fixed category.
     */
    override val category: String
        get() = "Collect"
}
