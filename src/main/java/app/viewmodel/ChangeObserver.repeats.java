/*
 * Takes a changed value and applies it to the object held in captured, with classId picking one of
 * two cases. With id 3 the value is a feature menu provider, and it sets a floor view model's
 * updating flag; when that flag ends up false, the view model's selected facility is refreshed.
 * With id 13 the value is a unit system, and it is pushed into a popup container's view model
 * together with that model's current state. Both fields are final, so one instance always takes
 * the same branch.
 */
package app.viewmodel;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.browse.ondemand.levelofdetail.LevelOfDetailPickerFragment;
import com.esri.fieldmaps.FeatureMenuProvider;
import com.esri.fieldmaps.droppedpin.DroppedPinFragment;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.gpsdetails.GpsDetailsFragment;
import com.esri.fieldmaps.legend.LegendFragment;
import com.esri.fieldmaps.profile.GpsDevicesFragment;
import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;
import com.esri.fieldmaps.profile.locationprofile.MapSpatialReferencePickerFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;
import com.esri.mapping.tools.layers.filterEditing.LayerFilterEditorFragment;
import com.esri.mapping.tools.layers.filterEditing.LayerFilterValuePickerFragment;
import com.esri.popupui.PopupContainerFragment;
import com.esri.popupui.details.soldania.SoldaNiaResultsFragment;
import app.dispatch.DeferredRunnable;
import app.editing.EditFeatureMenuProvider;
import app.editing.VelmeZaAdapter;
import app.floors.MelriRiaViewModel;
import app.legend.RefreshLegendCoroutine;
import app.locationprofile.PromptProfileNameTask;
import app.map.MapUtils;
import app.placesearch.PlaceSearchViewModel;
import app.popup.coroutines.PopupDetailsFragment;
import app.popup.coroutines.GraphicSelection;
import app.util.AppUtils;
import soldania.SoldaNiaResultsViewModel;
import soldania.ZoomToEnvelopeCoroutine;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * Cases moved unchanged from ChangeObserver.onChanged (ids moved: 3, 13). No file in the tree constructs an app.viewmodel.ChangeObserver with these ids (ids built: 0 LevelOfDetailPickerFragment, 1 DroppedPinFragment, 4 GpsDetailsFragment, 5 LegendFragment, 6 GpsDevicesFragment, 7 LocationProfilesFragment, 8 MapSpatialReferencePickerFragment, 9 IdentifyResultListFragment, 11 LayerFilterEditorFragment, 12 LayerFilterValuePickerFragment, 14 PopupDetailsFragment, 15 SoldaNiaResultsFragment, 16 PopupContainerFragment).
 */
final class ChangeObserverRepeats {
    final int classId = 0;
    final Object captured = null;

    void onChanged(Object obj) {
        // There is no default branch, so an id other than 3 or 13 returns without touching the
        // value or captured.
        switch (this.classId) {
            case 3:
                // The cast of captured depends on the case: if captured holds an object of another
                // type than this case expects, the cast throws ClassCastException before any state
                // changes.
                MelriRiaViewModel this$0 = (MelriRiaViewModel) this.captured;
                FeatureMenuProvider featureMenuProvider = (FeatureMenuProvider) obj;
                // The null check on captured runs before the flag is written, so a null owner
                // throws and leaves the view model unchanged.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                boolean z = false;
                // The flag is true only for a provider that exists and is not an
                // EditFeatureMenuProvider. A null provider gives false, an edit provider gives
                // false, and any other provider gives true.
                if (featureMenuProvider != null && !(featureMenuProvider instanceof EditFeatureMenuProvider)) {
                    z = true;
                }
                this$0.isUpdating = z;
                // The facility is refreshed only when updating is off. For example, when the
                // provider becomes null, or when an EditFeatureMenuProvider is shown, the
                // selection is updated; while any other provider is shown, it is left as is.
                if (!z) {
                    this$0.updateSelectedFacility();
                    return;
                }
                return;
            case 13:
                PopupContainerFragment this$05 = (PopupContainerFragment) this.captured;
                UnitSystem unitSystem = (UnitSystem) obj;
                int i11 = PopupContainerFragment.initialSheetState;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // The current state is read and passed back unchanged, so only the unit system
                // differs in the new state. If the state LiveData has no value yet, getValue()
                // gives null and null is passed.
                this$05.getPopupViewModel().setState(this$05.getPopupViewModel().state.getValue(), unitSystem);
                return;
        }
    }
}
