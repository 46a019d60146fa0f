/*
 * Creates view models whose constructor arguments a plain provider cannot supply, choosing one of
 * seven recipes by the type code set by the constructor used. Each recipe reads its inputs from a
 * holder view model passed in as the segue and builds the target view model from them. All recipes
 * except the map view model one then clear those inputs on the holder, so each filled holder feeds
 * one creation. Several recipes throw if a required input is unset, so callers must fill the
 * holder before the provider calls create.
 */
package app.browse;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.Point;

import app.basemaps.BasemapItemModel;
import app.browse2.BrowseItem;
import app.editmultiple.EditMultipleViewModel;
import app.filter.FilterValueHolderViewModel;
import app.filter.LayerFilterValuePickerViewModel;
import app.layers.LayerFilter;
import app.location.LocationSample;
import app.map.MapViewModel;
import app.map.NavigationMode;
import app.markup2.OfflineMap;
import app.placesearch.PlaceSearchViewModel;
import app.placesearch.SearchStateViewModel;
import details.state.BaseDetailsViewModel;
import kotlin.jvm.internal.Intrinsics;
import markup.MarkupLayersViewModel;
import markup.MarkupViewModel;
import popupui.PopupContainerViewModel;
import popupui.PopupHistory;
import popupui.PopupViewModel;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * 0 to 6, one per constructor; create switches on it and sends any value other than 0 to 5 to
     * the popup recipe.
     */
    public final int type;
    public final Application application;
    /**
     * Holder view model with the inputs for the chosen recipe; its real type depends on type and
     * is cast back in create.
     */
    public final ViewModel segue;

    /**
     * Type 0: the basemap holder's pending task becomes a details content provider.
     */
    public ViewModelFactory(Application application, BasemapViewModel segue) {
        this.type = 0;
        Intrinsics.checkNotNullParameter(segue, "segue");
        this.application = application;
        this.segue = segue;
    }

    /**
     * Type 1 has no null check, and create passes the map view model on without clearing anything.
     */
    public ViewModelFactory(Application application, MapViewModel segue) {
        this.type = 1;
        this.application = application;
        this.segue = segue;
    }

    /**
     * Type 2: the details holder's map state is handed to the multi-edit view model.
     */
    public ViewModelFactory(Application application, BaseDetailsViewModel mapToolSegue) {
        this.type = 2;
        Intrinsics.checkNotNullParameter(mapToolSegue, "mapToolSegue");
        this.application = application;
        this.segue = mapToolSegue;
    }

    /**
     * Type 3: the markup holder's collection becomes a markup layers view model.
     */
    public ViewModelFactory(Application application, MarkupViewModel segue) {
        this.type = 3;
        Intrinsics.checkNotNullParameter(segue, "segue");
        this.application = application;
        this.segue = segue;
    }

    /**
     * Type 4: the search holder's state moves into a place search view model.
     */
    public ViewModelFactory(Application application, SearchStateViewModel searchSegue) {
        this.type = 4;
        Intrinsics.checkNotNullParameter(searchSegue, "searchSegue");
        this.application = application;
        this.segue = searchSegue;
    }

    /**
     * Type 5: the filter holder's field name and filter feed a value picker view model.
     */
    public ViewModelFactory(FilterValueHolderViewModel segue, Application application) {
        this.type = 5;
        Intrinsics.checkNotNullParameter(segue, "segue");
        this.segue = segue;
        this.application = application;
    }

    /**
     * Type 6: the popup holder's fields build a popup container view model.
     */
    public ViewModelFactory(Application application, PopupViewModel segue) {
        this.type = 6;
        Intrinsics.checkNotNullParameter(segue, "segue");
        this.application = application;
        this.segue = segue;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass) {
        switch (this.type) {
            case 0:
                BasemapViewModel basemapViewModel = (BasemapViewModel) this.segue;
                BrowseItem browseItem = basemapViewModel.task;
                // A task that is unset or already used makes this throw before anything is built.
                if (browseItem == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                DetailsContentProvider detailsContentProvider = new DetailsContentProvider(this.application, browseItem);
                // Clearing the task after use means a second create on the same holder throws, so
                // each stored task feeds one view model.
                basemapViewModel.task = null;
                return detailsContentProvider;
            case 1:
                return new BasemapItemModel(this.application, (MapViewModel) this.segue);
            case 2:
                // Type 2 reads the holder's state and passes it in, then asks the holder to clear
                // it only after the new view model exists.
                MapViewModel state = ((BaseDetailsViewModel) this.segue).getState();
                EditMultipleViewModel editMultipleViewModel = new EditMultipleViewModel(this.application, state);
                ((BaseDetailsViewModel) this.segue).clearState();
                return editMultipleViewModel;
            case 3:
                MarkupViewModel markupViewModel = (MarkupViewModel) this.segue;
                OfflineMap offlineMap = markupViewModel.markupCollection;
                // Type 3 requires the markup collection; null throws before anything is built.
                if (offlineMap == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                MarkupLayersViewModel markupLayersViewModel = new MarkupLayersViewModel(this.application, offlineMap);
                // Cleared only after construction, so a failure leaves the collection on the
                // holder.
                markupViewModel.markupCollection = null;
                return markupLayersViewModel;
            case 4:
                SearchStateViewModel searchStateViewModel = (SearchStateViewModel) this.segue;
                // getState supplies the search state without a null check here; the field is
                // nulled afterwards.
                PlaceSearchViewModel placeSearchViewModel = new PlaceSearchViewModel(this.application, searchStateViewModel.getState());
                searchStateViewModel.state = null;
                return placeSearchViewModel;
            case 5:
                FilterValueHolderViewModel filterValueHolderViewModel = (FilterValueHolderViewModel) this.segue;
                String str = filterValueHolderViewModel.selectedFieldName;
                // Type 5 needs both the field name and the filter; unlike the other recipes, a
                // missing one throws IllegalArgumentException.
                if (str == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                LayerFilter layerFilter = filterValueHolderViewModel.filterModel;
                if (layerFilter == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                LayerFilterValuePickerViewModel layerFilterValuePickerViewModel = new LayerFilterValuePickerViewModel(str, layerFilter, this.application);
                // Both are cleared only after construction, so a failed check leaves the holder
                // unchanged.
                filterValueHolderViewModel.selectedFieldName = null;
                filterValueHolderViewModel.filterModel = null;
                return layerFilterValuePickerViewModel;
            default:
                Application application = this.application;
                PopupViewModel popupViewModel = (PopupViewModel) this.segue;
                // Settings, history, popup provider, state LiveData and unit system LiveData are
                // required; location and source model may be null and are passed on as they are.
                MapViewModel mapViewModel = popupViewModel.settings;
                if (mapViewModel == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                PopupHistory popupHistory = popupViewModel.history;
                if (popupHistory == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                Point point = popupViewModel.location;
                NavigationMode navigationMode = popupViewModel.sourceModel;
                PopupContainerViewModel.PopupActions popupActions = popupViewModel.popupProvider;
                if (popupActions == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                LiveData<LocationSample> liveData = popupViewModel.popupStateLiveData;
                if (liveData == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                LiveData<UnitSystem> unitSystemLiveData = popupViewModel.unitSystemLiveData;
                if (unitSystemLiveData == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                PopupContainerViewModel popupContainerViewModel = new PopupContainerViewModel(application, mapViewModel, popupHistory, point, navigationMode, popupActions, liveData, unitSystemLiveData);
                // All seven inputs are cleared after the container is built, so the holder must be
                // filled again before the next popup.
                popupViewModel.settings = null;
                popupViewModel.history = null;
                popupViewModel.location = null;
                popupViewModel.sourceModel = null;
                popupViewModel.popupStateLiveData = null;
                popupViewModel.unitSystemLiveData = null;
                popupViewModel.popupProvider = null;
                return popupContainerViewModel;
        }
    }
}
