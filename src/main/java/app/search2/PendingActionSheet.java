package app.search2;

import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function0;

/**
 * Data for the next {@link ActionSheetViewModel}. {@link ActionSheetViewModelFactory} consumes
 * it and resets it afterwards.
 * @property title Title of the action sheet
 * @property items List of actions shown in the action sheet
 * @property onDismiss Function to call when the action sheet is dismissed
 */
public final class PendingActionSheet extends ViewModel {

    /**
     * These defaults are the same values the factory writes back after create, so an unfilled
     * instance gives an empty, untitled sheet.
     */
    public String title = "";

    public List<? extends ActionSheetItem> items = EmptyList.INSTANCE;

    public Function0<Unit> onDismiss = null;
}
