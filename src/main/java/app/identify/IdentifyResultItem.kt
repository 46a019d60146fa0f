package app.identify

/** One section of the identify results: the source's name, what it found and its kind. */
class IdentifyResultItem(
    @JvmField val title: String,
    @JvmField val result: IdentifyResult,
    @JvmField val kind: ContentType?
)
