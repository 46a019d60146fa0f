package app.search2;

import androidx.lifecycle.ViewModel;

import java.util.List;

import od.q_2;

import pd.t_2;

import yd.a_2;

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

    public List<? extends ActionSheetItem> items = t_2.a;

    public a_2<q_2> onDismiss = null;
}
