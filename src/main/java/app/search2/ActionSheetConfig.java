package app.search2;

import com.esri.fieldmaps.MainFragmentDismissAction;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Configuration parameters for {@link ActionSheetFragment}.
 *
 * @property items Ordered list of actions shown in the sheet
 * @property title Title of the sheet, empty by default
 * @property onDismiss Handler for dismissing the sheet
 */
public final class ActionSheetConfig {

    public final List<ActionSheetItem> items;

    public final String title;

    public final Function0<Unit> onDismiss;

    /**
     * Bit 2 of i clears title and bit 4 drops the dismiss action; other bits are ignored. Example:
     * i = 6 gives an untitled sheet with no dismiss handler.
     */
    public ActionSheetConfig(List items, String title, MainFragmentDismissAction mainFragmentDismissAction, int i) {
        if ((i & 2) != 0) {
            title = "";
        }
        if ((i & 4) != 0) {
            mainFragmentDismissAction = null;
        }
        // The checks run after the defaults, so a null title passes only when bit 2 is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.items = items;
        this.title = title;
        this.onDismiss = mainFragmentDismissAction;
    }
}
