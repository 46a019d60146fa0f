/*
 * Mutable holder for a popup and the state shown alongside it, such as editor state, location
 * summary, unit system and history. Nothing here sets the fields; each starts null until assigned.
 */
package soldania;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.mapping.popup.Popup;

import app.location.LocationSample;

import app.map.MapViewModel;

import popupui.PopupHistory;

import app.soldania.EditorState;

public final class PopupDetailsViewModel extends ViewModel {
    public Popup popup;
    public EditorState operationInfo;
    public MapViewModel detailsState;
    public LiveData<LocationSample> summary;
    public LiveData<UnitSystem> unitSystem;
    public SoldaNiaResultsViewModel.PopupBinder resultsSource;
    public PopupHistory mapDetails;
}
