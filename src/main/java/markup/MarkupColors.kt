package markup

import android.content.Context
import app.markup2.MarkupColor
import app.markup2.MarkupColorResolver

/** The ARGB color a markup marker is drawn in. */
fun resolveMarkerColor(color: MarkupColor, context: Context): Int = MarkupColorResolver.resolve(color, context)

/** The ARGB color a markup line (or arrow) is drawn in. */
fun resolveLineColor(color: MarkupColor, context: Context): Int = MarkupColorResolver.resolve(color, context)
