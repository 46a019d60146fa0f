/*
 * Handles a click in a SelectableListDialog's popup. It looks up the item at the clicked position
 * in the dialog's list and ignores anything but a SelectableItem. In single-selection mode it
 * makes that item the only selected one, then closes the popup and finally runs the item's onClick
 * with the clicked row view.
 */
package app.dialog.host;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final SelectableListDialog dialog;

    public ItemClickListener(SelectableListDialog selectableListDialog) {
        dialog = selectableListDialog;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i,
                            @SuppressWarnings("unused") long j) {
        SelectableListDialog listDialog = dialog;
        Intrinsics.checkNotNullParameter(listDialog, "this$0");
        List<ListItem> items = listDialog.items;
        ListItem item = items.get(i);
        if (item instanceof SelectableItem) {
            SelectableItem selectableItem = (SelectableItem) item;
            // Others are cleared before the clicked item is set, so even if the same object
            // appears twice in the list it ends up true.
            if (listDialog.multiSelect) {
                // Disable all other selectable items.
                List combined = kotlin.collections.CollectionsKt.minus((Iterable) items, selectableItem);
                ArrayList selectables = new ArrayList<>();
                for (Object element : combined) {
                    if (element instanceof SelectableItem) {
                        selectables.add(element);
                    }
                }
                for (SelectableItem selectable : (ArrayList<SelectableItem>) selectables) {
                    selectable.selected.setValue(Boolean.FALSE);
                }
                // Enable the current and single selection.
                selectableItem.selected.setValue(Boolean.TRUE);
            }

            // Closing comes before the callback, so onClick runs with the popup already dismissed;
            // a click on a TitleItem row neither closes the popup nor runs anything.
            listDialog.dismiss();
            // Invoke the action callback.
            Function1<View, Unit> action = selectableItem.onClick;
            Intrinsics.checkNotNullExpressionValue(view, "view");
            action.invoke(view);
        }
    }
}
