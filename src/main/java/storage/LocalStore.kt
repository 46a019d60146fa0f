package storage

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import java.io.File

/** The folder of local map data; changes reports each file added or removed there. */
class LocalStore(val context: Context, val directory: File) {
    val changes = MutableSharedFlow<File>(extraBufferCapacity = 16)

    fun files(): List<File> = directory.listFiles()?.toList() ?: emptyList()
}

/** Opens the local store in the directory, creating the directory when missing. */
suspend fun openLocalStore(context: Context, directory: File): LocalStore {
    directory.mkdirs()
    return LocalStore(context, directory)
}
