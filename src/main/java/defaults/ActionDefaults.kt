package defaults

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** What the action rows and buttons share. */
object ActionDefaults {
    /** The icons of action rows. */
    object ActionIcons {
        /** The drawable [iconId], themed by [context]; null when it cannot be loaded. */
        @JvmStatic
        fun getIcon(context: Context, iconId: Int): Drawable? = ContextCompat.getDrawable(context, iconId)
    }
}
