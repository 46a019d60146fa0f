/*
 * Builds a text of the log entries that match the logs screen's filter, writes it to a temporary
 * file in the cache directory and offers it to other apps through a share chooser. The text is
 * built on the default dispatcher and written on the IO dispatcher, and both can be cancelled. The
 * chooser opens on the main path afterwards. ShareLogsCoroutine wraps the suspend call in a
 * two-argument function object.
 */
package app.profile

import android.content.Intent
import androidx.core.content.FileProvider
import com.esri.fieldmaps.beta.R
import com.esri.fieldmaps.profile.LogsFragment
import java.io.File
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import logging.Logger

suspend fun LogsFragment.shareLogs() {
    val logString = withContext(Dispatchers.Default) {
        val filter = getViewModel().filterText.value ?: ""
        // A null filter counts as empty, and the text is wrapped in percent signs before the
        // query.
        Logger.logsDao.findMatching("%$filter%")
            .joinToString(separator = "\n") { logEntry ->
                ensureActive()
                val entry = "[${logEntry.category}] - ${logEntry.message}"
                val date = Date(logEntry.timestamp)
                "$date : $entry"
            }
    }
    // The write blocks, so runInterruptible interrupts the thread if the coroutine is cancelled.
    val file = runInterruptible(Dispatchers.IO) {
        val file = File.createTempFile("logs", ".txt", requireContext().cacheDir)
        file.writeText(logString)
        // The file is removed only when the process exits normally.
        file.deleteOnExit()
        file
    }
    // The authority comes from a string resource and must match a declared provider that covers
    // the cache directory.
    val uri = FileProvider.getUriForFile(requireContext(), requireContext().getString(R.string.file_provider), file)
    val intent = Intent()
    intent.type = "text/plain"
    intent.action = Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_STREAM, uri)
    requireActivity().startActivity(Intent.createChooser(intent, getString(R.string.logs_share)))
}

/**
 * The logs menu's share item as the Java menu dispatcher launches it (a coroutine body taking the
 * scope): runs [shareLogs] on the fragment.
 */
class ShareLogsCoroutine(private val fragment: LogsFragment, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The scope is ignored, and the result may be the suspension marker rather than a value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { fragment.shareLogs() } as Function1<Continuation<Unit>, Any?>).invoke(continuation)
}
