package app.events

/** Analytics actions of the location metadata checks. */
enum class EventAction(val action: String) {
    MetadataInconsistency("metadata_inconsistency"),
}

/** What is wrong with a location metadata field of a layer. */
enum class MetadataIssueType {
    Missing,
    Duplicate,
    Inconsistent,
}
