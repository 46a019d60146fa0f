package app.markup2

import android.content.Context

/** Turns a markup color into the ARGB value drawn on the map. */
object MarkupColorResolver {
    @JvmStatic
    fun resolve(color: MarkupColor, context: Context?): Int = color.argb
}
