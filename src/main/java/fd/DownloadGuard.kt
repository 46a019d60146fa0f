package fd

import androidx.lifecycle.MutableLiveData

/**
 * The progress of one item's download or sync in percent, followed by the item's row and by the
 * worker that does the transfer.
 */
class DownloadGuard {
    val progress = MutableLiveData<Int>()
}
