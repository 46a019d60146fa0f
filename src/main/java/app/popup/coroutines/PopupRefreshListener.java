/*
 * Hands each popup and its history, as received from the SoldaNia results view model, to the
 * actions of the owning fragment's details view model for display.
 */
package app.popup.coroutines;

import com.esri.arcgisruntime.mapping.popup.Popup;

import popupui.PopupHistory;
import soldania.SoldaNiaResultsViewModel;

/**
 * Passes popups from the utility network results to the details view model.
 *
 */
public final class PopupRefreshListener implements SoldaNiaResultsViewModel.PopupBinder {

    public final PopupDetailsFragment owner;

    public PopupRefreshListener(PopupDetailsFragment popupDetailsFragment) {
        this.owner = popupDetailsFragment;
    }

    @Override
    public final void bind(Popup popup, PopupHistory popupHistory) {
        this.owner.getDetailsViewModel().actions.showPopup(popup, popupHistory);
    }
}
