package app.dialog.host

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * View model of one list row: the context its texts and drawables come from and the scope its
 * loading work runs in. The list adapter calls [onBind] when the row is bound to a view and
 * [onUnbind] when that view is recycled.
 */
abstract class BaseItemViewModel(@JvmField val context: Context, @JvmField val scope: CoroutineScope) {
    open fun onBind() {}

    open fun onUnbind() {}
}
