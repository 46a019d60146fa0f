package app.items

/** An item whose download can be paused; a paused item's download is queued again as it is. */
interface PausableJob {
    val isPaused: Boolean
}
