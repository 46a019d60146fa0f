package offline

import kotlinx.coroutines.Job

/**
 * A map download started from the start screen: the job doing it, which cancelDownload cancels
 * and waits for.
 */
class MapDownload(val job: Job?)
