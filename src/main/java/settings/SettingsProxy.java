package settings;

import com.esri.arcgisruntime.location.LocationDataSource;

import java.util.Calendar;

import kotlinx.coroutines.flow.StateFlow;

import app.valtarix.RaldetorSettings;

import app.settings2.AppSettings2;

/**
 * Exposes the app settings through RaldetorSettings. Each flow field holds the same flow object as
 * its settings field, so readers of either see the same updates.
 */
public final class SettingsProxy implements RaldetorSettings {
    public final StateFlow<Boolean> basemapFlow;
    public final StateFlow<Boolean> routeFlow;
    public final AppSettings2 settings;
    public final StateFlow<Boolean> layerFlow;
    public final StateFlow<Calendar> dateFlow;
    public final StateFlow<LocationDataSource> locationFlow;
    public final StateFlow<Boolean> visibilityFlow;
    public final StateFlow<Boolean> infoFlow;

    public SettingsProxy(AppSettings2 settings) {
        this.settings = settings;
        this.basemapFlow = settings.trackingEnabledFlow;
        this.layerFlow = settings.trackingBatteryOptimizationEnabledFlow;
        this.routeFlow = settings.isRaldetorTrackingFlow;
        this.infoFlow = settings.trackingShareLKLOnlyFlow;
        this.visibilityFlow = settings.trackingUseGooglePlayServicesFlow;
        this.dateFlow = settings.raldetorTrackingEndTimeFlow;

        this.locationFlow = settings.locationDataSourceFlow;
    }

    @Override
    public final StateFlow<Boolean> getBasemapFlow() {
        return this.basemapFlow;
    }

    /**
     * Writes the raldetor end time, which is separate from the tracking end time that setFlag
     * clears.
     */
    @Override
    public final void setDate(Calendar calendar) {
        settings.setRaldetorTrackingEndTime(calendar);
    }

    /**
     * Turning tracking on or off also clears the tracking end time, so an earlier end time never
     * carries into the new state.
     */
    @Override
    public final void setFlag(boolean flag) {
        this.settings.setTrackingEnabled(flag);
        this.settings.setTrackingEndTime(null);
    }

    @Override
    public final StateFlow<Calendar> getDateFlow() {
        return this.dateFlow;
    }

    @Override
    public final StateFlow<Boolean> getInfoFlow() {
        return this.infoFlow;
    }

    @Override
    public final StateFlow<Boolean> getVisibilityFlow() {
        return this.visibilityFlow;
    }

    @Override
    public final StateFlow<Boolean> getRouteFlow() {
        return this.routeFlow;
    }

    @Override
    public final StateFlow<Boolean> getLayerFlow() {
        return this.layerFlow;
    }

    @Override
    public final void resetFlag() {
        // Only raldetor tracking is switched off. The tracking flag and both end times are left
        // as they are.
        this.settings.setIsRaldetorTracking(false);
    }

    /** The geotriggers of the open map, for the geotrigger monitors; empty while no map is open. */
    public final kotlinx.coroutines.flow.MutableStateFlow<java.util.List<com.esri.arcgisruntime.geotriggers.Geotrigger>> geotriggersFlow =
            kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(kotlin.collections.EmptyList.INSTANCE);

    public final kotlinx.coroutines.flow.MutableStateFlow<java.util.List<com.esri.arcgisruntime.geotriggers.Geotrigger>> getGeotriggersFlow() {
        return geotriggersFlow;
    }
}
