/*
 * Builds the sheet's view model from the title, items and dismiss handler held in a shared
 * PendingActionSheet, then clears that object so it no longer holds the items and handler. It
 * returns an ActionSheetViewModel whatever class is requested. A null title or null items makes
 * creation fail with IllegalStateException.
 */
package app.search2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function0;

/**
 * Creates an {@link ActionSheetViewModel} from the data in {@link PendingActionSheet}.
 * @property state Data that is consumed by {@link #create} and reset afterwards
 */
public final class ActionSheetViewModelFactory implements ViewModelProvider.Factory {

    public final PendingActionSheet state;

    public ActionSheetViewModelFactory(PendingActionSheet pendingActionSheet) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pendingActionSheet, "segue");
        this.state = pendingActionSheet;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> clazz) {
        String title = this.state.title;
        if (title != null) {
            List<? extends ActionSheetItem> items = this.state.items;
            if (items != null) {
                Function0<Unit> onDismiss = this.state.onDismiss;
                // The handler reference passes into the view model before the field below is
                // cleared, so the sheet keeps it.
                ActionSheetViewModel viewModel = new ActionSheetViewModel(title, items, onDismiss);

                // Reset state afterwards to relinquish references
                PendingActionSheet pendingActionSheet = this.state;
                // After this reset, title is an empty string rather than null. A second create
                // without new data therefore succeeds and gives an empty title and no items.
                pendingActionSheet.title = "";
                pendingActionSheet.items = EmptyList.INSTANCE;
                pendingActionSheet.onDismiss = null;
                return (T) viewModel;
            }
            else {
                // Reached when items is null.
                throw new IllegalStateException("Required value was null.".toString());
            }
        }
        else {
            // Reached when title is null.
            throw new IllegalStateException("Required value was null.".toString());
        }
    }
}
