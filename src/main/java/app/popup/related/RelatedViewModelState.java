package app.popup.related;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.location.LocationSample;

import com.esri.arcgisruntime.UnitSystem;

import popupui.PopupHistory;

/**
 * A ViewModel holder with plain mutable fields whose types match most constructor arguments of
 * RelatedRecordsViewModel, plus a loading flag; all fields start unset.
 */
public final class RelatedViewModelState extends ViewModel {
    public boolean isLoading;
    public RelatedTable relatedTable;
    public LiveData<LocationSample> liveDetails;
    public LiveData<UnitSystem> liveUnits;
    public RelatedRecordsViewModel.RelatedActions callbacks;
    public PopupHistory popupDelegate;
}
