package app.identify

/** How an identify ended: nothing, one result, or a list to choose from (all found, or timed out). */
sealed class IdentifyState {
    object Empty : IdentifyState()
    class Found(val result: IdentifyResultItem) : IdentifyState()
    class Cancelled(val result: IdentifyCollector) : IdentifyState()
    class Timeout(val result: IdentifyCollector) : IdentifyState()
}
