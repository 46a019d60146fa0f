package app.dialog.host;

import android.content.Context;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A popup list of selectable items.
 */
public final class SelectableListDialog extends ListPopupWindow {

    public final List<ListItem> items;
    public final boolean multiSelect;

    /**
     * Creates a new dialog.
     *
     * @param items       the items to be shown in the list
     * @param multiSelect `true` to mark a clicked item as the only selected one, else `false`
     */
    public SelectableListDialog(List<? extends ListItem> items, boolean multiSelect,
                                Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = (List<ListItem>) items;
        this.multiSelect = multiSelect;
        // Adapter and click listener share this one list, so a clicked position always maps to the
        // row shown there.
        setAdapter(new ItemAdapter(this.items));
        setOnItemClickListener(new ItemClickListener(this));
        // Modal: the popup takes focus and touches outside it close it.
        setModal(true);
    }
}
