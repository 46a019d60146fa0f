/*
 * Handles a LiveData change according to kind. In most cases do1 is the derived LiveData being fed
 * and do2 its owner, and both are null-checked. The case then either sets a value recomputed from
 * the owner or lets the owner update the LiveData itself. The emitted value arrives as it, but the
 * cases recompute from the owner rather than from it. So whichever source fired, the result
 * reflects the owner's whole current state.
 */
package app.basemap;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.Lazy;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.browse.ondemand.DownloadMapAreaFragment;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.StartViewModel;
import com.esri.fieldmaps.droppedpin.DroppedPinFragment;
import com.esri.mapping.tools.layers.LayersFragment;
import com.google.android.material.tabs.TabLayout;
import velmeza.PopupValuePickerViewModel;
import app.favorites.FavoritesViewModel;
import app.browse2.TracksBrowseItem;
import app.errors.ArcGISErrors;
import app.identify.results.IdentifyTapState;
import app.databinding4.FieldInputKind;
import app.identify3.DroppedPinDefaultFactorySupplier;
import app.identify3.DroppedPinOwnerStoreSupplier;
import app.identify3.DroppedPinRequireStoreSupplier;
import app.identify3.DroppedPinSecondFactorySupplier;
import app.identify3.DroppedPinSecondOwnerSupplier;
import app.identify3.DroppedPinSecondStoreSupplier;
import app.identify3.DroppedPinSegue;
import app.identify3.IdentifyViewModel;
import app.identify3.ResultPage;
import app.identify3.TapLocationSuspend;
import app.layers.LayerInfo;
import app.layers.LayerInfoItem;
import app.layers.LayerItem;
import app.locationprofile.DatumTransformationItem;
import popupui.PopupContainerViewModel;
import popup.media.PopupMediaViewModel;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

/**
 * Cases 0, 1, 2, 3, 5, 6, 9 and default (kind 10 and up) of LiveDataObserver.onChanged, moved unchanged: no file in the tree constructs app.basemap.LiveDataObserver with these kinds (callers pass only 4: DroppedPinFragment, 7: DatumTransformationItem, 8: LiveDataDispatcher; the (PopupMediaViewModel, MediatorLiveData) constructor for kind 10 has no caller).
 */
final class LiveDataObserverRepeats {
    /**
     * Selects which case of onChanged runs, and so how do1, do2 and it are cast.
     */
    final int kind = 0;
    /**
     * The derived LiveData being updated, checked as "$this_apply", or a saved-state Bundle for
     * kind 2.
     */
    final Object do1 = null;
    /**
     * The owner whose state yields the new value, checked as "this$0": a view model, browse item
     * or fragment depending on kind.
     */
    final Object do2 = null;

    /**
     * LiveData delivers observer calls on the main thread, so each case can call setValue
     * directly.
     */
    void onChanged(Object it) {
        switch (this.kind) {
            // Republishes the XYZ offset stored in the GPS device settings.
            case 0: {
                MutableLiveData xyzOffsetLiveData = (MediatorLiveData) this.do1;
                AddGpsDeviceViewModel addGpsDeviceViewModel = (AddGpsDeviceViewModel) this.do2;
                // Each checkNotNullParameter throws if its value is null, naming the captured
                // variable in the message.
                Intrinsics.checkNotNullParameter(xyzOffsetLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(addGpsDeviceViewModel, "this$0");
                // A missing offset is published as 0.
                Integer integer = (Integer) ((MutableLiveData) addGpsDeviceViewModel.settings.xyzOffset.liveData).getValue();
                xyzOffsetLiveData.setValue(integer != null ? integer : 0);
                return;
            }
            // Republishes whether the tracks item needs an alert, as needsAlert works it out from
            // the item.
            case 1: {
                MutableLiveData alertLiveData = (MediatorLiveData) this.do1;
                TracksBrowseItem tracksBrowseItem = (TracksBrowseItem) this.do2;
                Intrinsics.checkNotNullParameter(alertLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(tracksBrowseItem, "this$0");
                alertLiveData.setValue(TracksBrowseItem.needsAlert(tracksBrowseItem));
                return;
            }
            // Once a map arrives, restores the saved viewpoint from the bundle onto the download
            // fragment; this case makes no null checks.
            case 2: {
                Bundle bundle = (Bundle) this.do1;
                DownloadMapAreaFragment downloadMapAreaFragment = (DownloadMapAreaFragment) this.do2;
                ArcGISMap map = (ArcGISMap) it;
                DownloadMapAreaFragment.restoreViewpoint(bundle, downloadMapAreaFragment);
                return;
            }
            // Readiness is recomputed from the whole start view model, so a change in any one of
            // its sources gives the combined answer.
            case 3: {
                MutableLiveData savingLiveData = (MediatorLiveData) this.do1;
                StartViewModel startViewModel = (StartViewModel) this.do2;
                Boolean bool = (Boolean) it;
                Intrinsics.checkNotNullParameter(savingLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(startViewModel, "this$0");
                savingLiveData.setValue(StartViewModel.access$isReadyToStart(startViewModel));
                return;
            }
            // updateTitle receives the mediator and sets the picker's title itself; this case sets
            // nothing directly.
            case 5: {
                MediatorLiveData mediatorLiveData = (MediatorLiveData) this.do1;
                PopupValuePickerViewModel popupValuePickerViewModel = (PopupValuePickerViewModel) this.do2;
                String str = (String) it;
                Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(popupValuePickerViewModel, "this$0");
                PopupValuePickerViewModel.access$updateTitle(mediatorLiveData, popupValuePickerViewModel);
                return;
            }
            // Publishes whether the favorites list is empty, as the view model reports it,
            // whenever the list changes.
            case 6: {
                MutableLiveData isEmptyListLiveData = (MediatorLiveData) this.do1;
                FavoritesViewModel favoritesViewModel = (FavoritesViewModel) this.do2;
                List list = (List) it;
                Intrinsics.checkNotNullParameter(isEmptyListLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(favoritesViewModel, "this$0");
                isEmptyListLiveData.setValue(FavoritesViewModel.isListEmpty(favoritesViewModel));
                return;
            }
            // When the selected feature changes, updateSubtitle writes into the popups LiveData
            // itself.
            case 9: {
                MutableLiveData popupsLiveData = (MediatorLiveData) this.do1;
                PopupContainerViewModel popupContainerViewModel = (PopupContainerViewModel) this.do2;
                ArcGISFeature arcGISFeature = (ArcGISFeature) it;
                Intrinsics.checkNotNullParameter(popupsLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(popupContainerViewModel, "this$0");
                PopupContainerViewModel.access$updateSubtitle(popupsLiveData, popupContainerViewModel);
                return;
            }
            // Also handles any kind above 9, not only 10.
            default: {
                // Kinds 4, 7, 8 and negative kinds also reach this branch. updateTitle takes the
                // view model first and sets the mediator's title itself.
                PopupMediaViewModel popupMediaViewModel = (PopupMediaViewModel) this.do2;
                MediatorLiveData mediatorLiveData = (MediatorLiveData) this.do1;
                PopupMedia popupMedia = (PopupMedia) it;
                Intrinsics.checkNotNullParameter(popupMediaViewModel, "this$0");
                Intrinsics.checkNotNullParameter(mediatorLiveData, "$this_apply");
                PopupMediaViewModel.access$updateTitle(popupMediaViewModel, mediatorLiveData);
            }
        }
    }
}
