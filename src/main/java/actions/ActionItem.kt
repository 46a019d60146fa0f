package actions

import android.content.Context
import android.graphics.drawable.Drawable
import app.search2.ActionSheetItem
import app.search2.OverflowPolicy

/**
 * An action a sheet or menu offers on something the user picked (a favorite, a dropped pin, a
 * feature): its title, icon and overflow policy, and what it does. create() makes the sheet row.
 */
abstract class ActionItem(
    @JvmField val title: String,
    @JvmField val icon: Drawable?,
    @JvmField val overflowPolicy: OverflowPolicy,
) {
    abstract fun perform(context: Context)

    /** The action sheet row for this action; a tap on it performs the action. */
    open fun create(context: Context): ActionSheetItem =
        ActionSheetItem(title, icon, overflowPolicy, null, title, null) { perform(context) }

    /** create() under the name the popup's actions use. */
    fun build(context: Context): ActionSheetItem = create(context)
}
