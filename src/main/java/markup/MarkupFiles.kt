package markup

import app.markup2.OfflineMap
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Writes [markup] as markup.json into [directory] (see SaveMarkupCoroutine). */
suspend fun writeMarkup(markup: OfflineMap, directory: File) = coroutineScope {
    @Suppress("UNCHECKED_CAST")
    (SaveMarkupCoroutine(markup, directory, null) as suspend CoroutineScope.() -> Unit)(this)
}
