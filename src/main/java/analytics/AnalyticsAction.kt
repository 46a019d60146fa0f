package analytics

/**
 * An analytics event whose category and action the implementing class may work out itself
 * (e.g. from a basemap); one that names neither reports empty ones.
 */
interface AnalyticsAction : AnalyticsEvent {
    override val action: String
        get() = ""

    override val category: String
        get() = ""
}
