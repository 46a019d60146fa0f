/*
 * Creates one of four view models, chosen by kind, which the constructor fixes from the type of
 * holder it receives. create casts segue back to that holder, reads the values it carries, builds
 * the target with application, and then clears the holder, either through clearState or by nulling
 * its field. modelClass is not read, so the result depends on kind alone.
 */
package app.legend;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.fieldmaps.MainViewModel;

import java.util.List;

import details.state.BaseDetailsViewModel;
import app.identify.IdentifyCollector;
import app.identify.results.IdentifyResultListViewModel;
import app.identify.results.IdentifyTapState;
import app.layers.LayersSegue;
import app.layers.LayersViewModel;
import app.map.AudioStorage;
import app.map.MapViewModel;
import app.profile.ProfileSharedViewModel;
import app.profile.SettingsUpdater;
import kotlin.jvm.internal.Intrinsics;

public final class LegendViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Must agree with the runtime type of segue, because create casts by this value alone. The
     * switch's default branch covers 3.
     */
    public final int kind;
    public final Application application;
    public final ViewModel segue;

    /**
     * Like the ProfileSharedViewModel constructor, this one takes segue before application, the
     * reverse of the other two.
     */
    public LegendViewModelFactory(LayersSegue segue, Application application) {
        // A ViewModelFactory for creating a LayersViewModel.
        this.kind = 3;
        Intrinsics.checkNotNullParameter(segue, "segue");
        this.segue = segue;
        this.application = application;
    }

    public LegendViewModelFactory(Application application, BaseDetailsViewModel segue) {
        // A ViewModelFactory for creating a LegendViewModel.
        this.kind = 0;
        // The null check reports this parameter under the name mapToolSegue. application itself is
        // not checked.
        Intrinsics.checkNotNullParameter(segue, "mapToolSegue");
        this.application = application;
        this.segue = segue;
    }

    public LegendViewModelFactory(Application application, IdentifyTapState segue) {
        // A ViewModelFactory for creating an IdentifyResultListViewModel.
        this.kind = 2;
        Intrinsics.checkNotNullParameter(segue, "segue");
        this.application = application;
        this.segue = segue;
    }

    public LegendViewModelFactory(ProfileSharedViewModel segue, Application application) {
        // A ViewModelFactory for creating a SettingsUpdater.
        this.kind = 1;
        Intrinsics.checkNotNullParameter(segue, "segue");
        this.segue = segue;
        this.application = application;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        switch (kind) {
            case 0: {
                BaseDetailsViewModel legendSegue = (BaseDetailsViewModel) segue;
                // The map view model is read before clearState, and clearState runs only after the
                // LegendViewModel constructor returns.
                MapViewModel mapViewModel = legendSegue.getState();
                LegendViewModel legendViewModel = new LegendViewModel(application, mapViewModel);
                legendSegue.clearState();
                return legendViewModel;
            }

            case 1: {
                ProfileSharedViewModel profileSegue = (ProfileSharedViewModel) segue;
                AudioStorage settings = profileSegue.settings;
                // settings is the only required value. Once it is nulled below, a second create
                // through the same holder throws IllegalStateException here.
                if (settings == null)
                    throw new IllegalStateException("Required value was null.");
                SettingsUpdater settingsUpdater = new SettingsUpdater(settings, application);
                profileSegue.settings = null;
                return settingsUpdater;
            }

            case 2: {
                IdentifyTapState tapState = (IdentifyTapState) segue;
                Point tapLocation = tapState.tapLocation;
                // tapLocation and selection are passed on without null checks.
                boolean isTracking = tapState.isTracking;
                MutableLiveData<IdentifyCollector> selection = tapState.selection;
                // getState is cast to MainViewModel, so a holder carrying a different state type
                // fails here with ClassCastException.
                MainViewModel mainViewModel = (MainViewModel) tapState.getState();
                IdentifyResultListViewModel identifyResultListViewModel = new IdentifyResultListViewModel(application, tapLocation, isTracking, selection, mainViewModel);
                tapState.clearState();
                return identifyResultListViewModel;
            }

            default: {
                LayersSegue layersSegue = (LayersSegue) segue;
                MapViewModel mapViewModel = layersSegue.getState();
                // The three layer lists are passed on without null checks, together with the two
                // visibility flags.
                List operationalLayers = layersSegue.operationalLayers;
                List basemapLayers = layersSegue.basemapLayers;
                List referenceLayers = layersSegue.referenceLayers;
                boolean showBasemap = layersSegue.showBasemap;
                boolean showReference = layersSegue.showReference;
                LayersViewModel layersViewModel = new LayersViewModel(mapViewModel, operationalLayers, basemapLayers, referenceLayers, showBasemap, showReference, application);
                layersSegue.clearState();
                return layersViewModel;
            }
        }
    }
}
