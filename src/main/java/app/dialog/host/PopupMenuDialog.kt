package app.dialog.host

import android.view.View

/**
 * A popup menu a view model asks its screen to show at the anchor view: the items in order (an
 * item's menu id is its index) and what to do when the menu closes.
 */
class PopupMenuDialog @JvmOverloads constructor(
    @JvmField val items: List<Item>,
    @JvmField val anchor: View?,
    @JvmField val onDismiss: (() -> Unit)? = null,
) {
    /** One menu entry: its title, whether it can be tapped, whether it starts a new group, and its action. */
    open class Item(
        @JvmField val title: String,
        @JvmField val enabled: Boolean,
        @JvmField val startsGroup: Boolean,
        @JvmField val action: () -> Unit,
    )

    /** The same entry under the name other screens give it. */
    class Option(title: String, enabled: Boolean, startsGroup: Boolean, action: () -> Unit) :
        Item(title, enabled, startsGroup, action)
}
