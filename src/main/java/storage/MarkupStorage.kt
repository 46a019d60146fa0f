package storage

import android.content.Context
import java.io.File

/** Where a map's markup file lives on the device. */
object MarkupStorage {
    /** Makes sure [directory], the folder markup.json is kept in, exists. */
    @JvmStatic
    fun prepare(context: Context, directory: File) {
        directory.mkdirs()
    }
}
