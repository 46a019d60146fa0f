package app.search2;

import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * ViewModel that backs {@link ActionSheetFragment}.
 * @property title Title of the action sheet
 * @property items Ordered list of actions shown in the action sheet
 * @property onDismiss Function to call when the action sheet is dismissed
 */
public final class ActionSheetViewModel extends ViewModel {

    public final String title;

    public final List<ActionSheetItem> items;

    public final Function0<Unit> onDismiss;

    public ActionSheetViewModel(String title, List<? extends ActionSheetItem> items, Function0<Unit> onDismiss) {
        this.title = title;
        // The list is kept as given, not copied, so later changes to it show in the sheet.
        this.items = (List<ActionSheetItem>) items;
        this.onDismiss = onDismiss;
    }
}
