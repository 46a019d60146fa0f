package drawables

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.drawable.toDrawable

/** The drawable drawn into a bitmap of its own size, wrapped for the given resources. */
fun Drawable.toBitmapDrawable(resources: Resources): BitmapDrawable = toBitmap().toDrawable(resources)
