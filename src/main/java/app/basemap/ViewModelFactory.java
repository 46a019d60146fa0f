/*
 * Builds one of three view models from a holder object that carries the arguments the view model's
 * constructor needs. The constructor used fixes kind. create switches on kind, casts segue back to
 * that holder type, checks its required fields, and calls the target constructor with them plus
 * application. It then sets every field it read on the holder to null, or to false. Because of
 * that clearing, a holder's values can be handed out only once: a second create through the same
 * holder throws IllegalStateException at its first required null check.
 */
package app.basemap;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.location.LocationSample;
import app.map.MapViewModel;
import app.items.PortalItemAdapter;
import app.popup.related.RelatedRecordsViewModel;
import app.popup.related.RelatedTable;
import app.popup.related.RelatedViewModelState;
import app.soldania.EditorState;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.mapping.popup.Popup;

import kotlin.Unit;
import popupui.PopupHistory;
import soldania.PopupDetailsViewModel;
import soldania.SoldaNiaResultsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Set only by the constructors, to 0, 1 or 2. It must match the runtime type of segue, because
     * create casts segue by this value alone.
     */
    public final int kind;
    public final Application application;
    /**
     * Holder whose fields create consumes and then clears. It is typed as ViewModel so that one
     * field can hold any of the three holder types.
     */
    public final ViewModel segue;

    public ViewModelFactory(Application application, RelatedViewModelState segue) {
        // A ViewModelFactory for creating a RelatedRecordsViewModel.
        this.kind = 1;
        // Only segue is checked here; a null application is stored and passed through to the view
        // model that gets built.
        Intrinsics.checkNotNullParameter(segue, "segue");
        this.application = application;
        this.segue = segue;
    }

    public ViewModelFactory(Application application, PopupDetailsViewModel segue) {
        // A ViewModelFactory for creating a SoldaNiaResultsViewModel.
        this.kind = 2;
        Intrinsics.checkNotNullParameter(segue, "segue");
        this.application = application;
        this.segue = segue;
    }

    public ViewModelFactory(Application application, DownloadBasemapViewModel segue) {
        // A ViewModelFactory for creating a DownloadBasemapViewModel.
        this.kind = 0;
        Intrinsics.checkNotNullParameter(segue, "segue");
        this.application = application;
        this.segue = segue;
    }

    /**
     * modelClass is not read. The returned type depends on kind alone, so the caller must ask for
     * the class that matches the constructor it used.
     */
    @Override
    public final ViewModel create(Class modelClass) {
        // Kind 0 builds a DownloadBasemapViewModel and 1 a RelatedRecordsViewModel. Any other
        // value, which is 2 from the constructors, builds a SoldaNiaResultsViewModel.
        switch (this.kind) {
            case 0: {
                // The required fields are checked in order, and the first null throws before
                // anything is cleared, so a failed call leaves the holder unchanged.
                DownloadBasemapViewModel basemapSegue = (DownloadBasemapViewModel) segue;
                PortalItemAdapter repository = basemapSegue.repository;
                if (repository == null)
                    throw new IllegalStateException("Required value was null.");
                Function0<Boolean> isConnected = basemapSegue.isConnected;
                if (isConnected == null)
                    throw new IllegalStateException("Required value was null.");
                Function1<? super Boolean, Unit> onConfirm = basemapSegue.onConfirm;
                if (onConfirm == null)
                    throw new IllegalStateException("Required value was null.");
                // onCancel has no null check, so it may reach the new view model as null.
                Function0<Unit> onCancel = basemapSegue.onCancel;

                DownloadBasemapViewModel2 downloadBasemapViewModel = new DownloadBasemapViewModel2(application, repository, isConnected, onConfirm, onCancel);
                // Clearing runs only after the constructor returns, so if the constructor throws,
                // the holder keeps its values. Once cleared, the holder no longer refers to the
                // repository or the callbacks.
                basemapSegue.repository = null;
                basemapSegue.isConnected = null;
                basemapSegue.onConfirm = null;
                basemapSegue.onCancel = null;
                return downloadBasemapViewModel;
            }

            case 1: {
                RelatedViewModelState relatedState = (RelatedViewModelState) segue;
                // isLoading is a primitive with no null state, so it is read without a check and
                // reset to false afterwards.
                boolean isLoading = relatedState.isLoading;
                RelatedTable table = relatedState.relatedTable;
                if (table == null)
                    throw new IllegalStateException("Required value was null.");
                LiveData<LocationSample> liveDetails = relatedState.liveDetails;
                if (liveDetails == null)
                    throw new IllegalStateException("Required value was null.");
                LiveData<UnitSystem> liveUnits = relatedState.liveUnits;
                if (liveUnits == null)
                    throw new IllegalStateException("Required value was null.");
                RelatedRecordsViewModel.RelatedActions callbacks = relatedState.callbacks;
                if (callbacks == null)
                    throw new IllegalStateException("Required value was null.");
                PopupHistory popupDelegate = relatedState.popupDelegate;
                if (popupDelegate == null)
                    throw new IllegalStateException("Required value was null.");

                RelatedRecordsViewModel relatedRecordsViewModel = new RelatedRecordsViewModel(application, isLoading, table, liveDetails, liveUnits, callbacks, popupDelegate);
                relatedState.isLoading = false;
                relatedState.relatedTable = null;
                relatedState.liveDetails = null;
                relatedState.liveUnits = null;
                relatedState.callbacks = null;
                relatedState.popupDelegate = null;
                return relatedRecordsViewModel;
            }

            default: {
                // Reached for kind 2, the only other value the constructors set. A holder of any
                // other type here would fail the cast with ClassCastException.
                PopupDetailsViewModel detailsSegue = (PopupDetailsViewModel) segue;
                Popup popup = detailsSegue.popup;
                if (popup == null)
                    throw new IllegalStateException("Required value was null.");
                EditorState operationInfo = detailsSegue.operationInfo;
                if (operationInfo == null)
                    throw new IllegalStateException("Required value was null.");
                MapViewModel detailsState = detailsSegue.detailsState;
                if (detailsState == null)
                    throw new IllegalStateException("Required value was null.");
                LiveData<LocationSample> summary = detailsSegue.summary;
                if (summary == null)
                    throw new IllegalStateException("Required value was null.");
                LiveData<UnitSystem> unitSystem = detailsSegue.unitSystem;
                if (unitSystem == null)
                    throw new IllegalStateException("Required value was null.");
                SoldaNiaResultsViewModel.PopupBinder resultsSource = detailsSegue.resultsSource;
                if (resultsSource == null)
                    throw new IllegalStateException("Required value was null.");
                // mapDetails is optional and is passed on even when null, unlike the six fields
                // checked above it.
                PopupHistory mapDetails = detailsSegue.mapDetails;

                SoldaNiaResultsViewModel soldaNiaResultsViewModel = new SoldaNiaResultsViewModel(popup, operationInfo, detailsState, summary, unitSystem, resultsSource, mapDetails, application);
                detailsSegue.popup = null;
                detailsSegue.operationInfo = null;
                detailsSegue.detailsState = null;
                detailsSegue.summary = null;
                detailsSegue.unitSystem = null;
                detailsSegue.resultsSource = null;
                detailsSegue.mapDetails = null;
                return soldaNiaResultsViewModel;
            }
        }
    }
}
