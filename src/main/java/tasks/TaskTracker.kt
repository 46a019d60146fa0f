package tasks

/** Counts running tasks; busy while any runs. */
class TaskTracker {
    var running = 0
        private set

    val isBusy: Boolean get() = running > 0

    fun started() {
        running++
    }

    fun finished() {
        if (running > 0) running--
    }
}
