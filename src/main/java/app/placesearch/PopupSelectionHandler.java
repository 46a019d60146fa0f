/*
 * Opens a tapped map popup from place search. It first checks that a bottom-sheet controller
 * exists and that the map view model is a MainViewModel, and returns early with nothing changed if
 * either check fails. It then fills a PopupViewModel obtained through the store, extras and
 * factory lambdas, and navigates the sheet to the popup container.
 */
package app.placesearch;

import androidx.lifecycle.ViewModelLazy;

import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import app.location.AppGlobals;
import app.map.MapViewModel;
import app.map.NavigationMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import popupui.PopupHistory;
import popupui.PopupViewModel;

public final class PopupSelectionHandler extends Lambda<Unit> implements Function1<Popup, Unit> {
    public final PlaceSearchFragment fragment;

    public PopupSelectionHandler(PlaceSearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Popup popup) {
        Intrinsics.checkNotNullParameter(popup, "popup");
        BottomSheetHelper bottomSheetHelper = fragment.bottomSheetHelper;
        // Without a helper or a controller there is no sheet to navigate, so the popup is ignored.
        if (bottomSheetHelper == null || bottomSheetHelper.controller == null) {
            return Unit.INSTANCE;
        }
        PlaceSearchFragment searchFragment = fragment;
        BottomSheetFragment.BottomSheetController navController = bottomSheetHelper.controller;
        MapViewModel services = fragment.getSearchViewModel().getMapViewModel();

        MainViewModel mainViewModel = null;
        if (services instanceof MainViewModel)
            mainViewModel = (MainViewModel) services;

        // Only a MainViewModel provides the callbackHandler that is used as the popup provider
        // below.
        if (mainViewModel == null)
            return Unit.INSTANCE;

        // asLiveData collects the unit-system flow only while the resulting LiveData has active
        // observers.
        androidx.lifecycle.LiveData unitSystem = androidx.lifecycle.FlowLiveDataConversions.asLiveData(fragment.getSearchViewModel().getMapViewModel().getSettingsRepository().unitSystemValueFlow);
        // The three lambdas supply the store, the creation extras and the factory, in the order
        // createViewModelLazy takes them. Every getValue call on this Lazy below returns the same
        // PopupViewModel instance.
        kotlin.Lazy popupMainFragmentViewModel$delegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(searchFragment,
                Reflection.getOrCreateKotlinClass(PopupViewModel.class),
                new SearchStoreLambda(fragment),
                new SearchFactoryLambda(fragment),
                new SearchProviderLambda(fragment)
        );

        ((PopupViewModel) popupMainFragmentViewModel$delegate.getValue()).settings = fragment.getSearchViewModel().getMapViewModel();
        ((PopupViewModel) popupMainFragmentViewModel$delegate.getValue()).history = new PopupHistory(popup, null);
        ((PopupViewModel) popupMainFragmentViewModel$delegate.getValue()).sourceModel = NavigationMode.SmartZoom;
        ((PopupViewModel) popupMainFragmentViewModel$delegate.getValue()).popupStateLiveData = AppGlobals.state;
        ((PopupViewModel) popupMainFragmentViewModel$delegate.getValue()).unitSystemLiveData = unitSystem;
        ((PopupViewModel) popupMainFragmentViewModel$delegate.getValue()).popupProvider = mainViewModel.callbackHandler;

        SearchConstants.Companion.getClass();

        // Navigation comes after all six PopupViewModel fields are assigned, so they are already
        // set on the instance when the popup container is reached.
        navController.navigateTo(new androidx.navigation.ActionOnlyNavDirections(R.id.action_placeSearchFragment_to_popupContainerFragment), false);
        return Unit.INSTANCE;
    }
}
