package fd

import androidx.lifecycle.MutableLiveData

/**
 * Progress, in percent, of an item's running download or sync. The download and sync workers
 * feed it and observe it (each value updates their notification); the browse rows show it.
 */
class DownloadGuard() {
    @JvmField
    val progress = MutableLiveData(0)

    /** The form the decompiled callers use; the argument is the default-arguments mask. */
    constructor(@Suppress("UNUSED_PARAMETER") mask: Int) : this()
}
