/*
 * A popup list entry that can be selected. It adds a live selected flag, a fixed highlighted flag
 * and a click callback taking the clicked View, which ItemClickListener calls after the popup
 * closes.
 */
package app.dialog.host;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectableItem extends ListItem {
    public final MutableLiveData<Boolean> selected;
    public final boolean highlighted;
    public final Function1<View, Unit> onClick;

    public SelectableItem(String itemText,
                          Drawable itemIcon,
                          boolean selected,
                          boolean highlighted,
                          Function1<? super View, Unit> onClick) {
        super(itemText, itemIcon);
        Intrinsics.checkNotNullParameter(itemText, "text");
        this.highlighted = highlighted;
        this.onClick = (Function1<View, Unit>) onClick;
        // selected starts at the given value; ItemClickListener rewrites it in single-selection
        // mode.
        this.selected = new MutableLiveData<>(selected);
    }

    /**
     * Bit 2 of {@code defaultsMask} drops the icon and bit 4 resets the selection state.
     */
    public SelectableItem(String itemText,
                          Drawable itemIcon,
                          boolean selected,
                          Function1 onClick,
                          int defaultsMask) {
        // Example: defaultsMask 6 (2|4) gives a null icon and selected false whatever was passed,
        // while mask 0 keeps both; highlighted is false on this path.
        this(itemText,
                (defaultsMask & 2) != 0 ? null : itemIcon,
                (defaultsMask & 4) != 0 ? false : selected,
                false,
                onClick);
    }
}
