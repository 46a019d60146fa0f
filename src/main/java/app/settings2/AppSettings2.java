/*
 * Holds the app's settings on top of one SharedPreferences store. Each setting is wrapped in a
 * delegate object built from preferences, a SettingKey and a default; flow-based settings are also
 * published as read-only StateFlows. Every delegate call passes the propertyRefs entry for its
 * setting, so those indexes tie fields to entries. The GPS device and location profile lists are
 * changed by building a new list and setting it on the store's flow, so at most the chosen entry
 * stays active. A measurement unit change also updates the distance and area units, the unit
 * system flow, the required accuracy unit and the streaming distance. Several setters first check
 * managed restrictions and return without writing when one is set.
 */
package app.settings2;

import solvadex.LinearUnits;

import android.content.Context;
import android.content.RestrictionsManager;
import android.content.SharedPreferences;
import android.content.res.Resources;

import app.geo.serialization.TransformationSourceType;
import app.valtarix.RaldetorTrackingMode;
import app.map.support.LocationFilter;
import app.settings.units.AreaUnit2;
import app.settings.units.CoordinatePrecision;
import app.settings.units.CoordinatesUnit;
import app.settings.units.DistanceUnit;
import app.settings.units.MeasurementUnit;
import app.settings.units.StreamingIntervalOption;
import app.tracking2.TracksToDisplay;
import app.ui.util.CalendarUtilsKt;
import app.utils.SharedPreferencesExtensionsKt;

import com.esri.account.settings.Favorite;
import com.esri.account.settings.MapState;
import com.esri.agsutilities.RecentSearch;
import com.esri.agsutilities.locationsettings.BluetoothGpsDevice;
import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice;
import com.esri.agsutilities.locationsettings.InternalGpsDevice;
import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.agsutilities.locationsettings.SimulatedIpsDevice;
import com.esri.agsutilities.locationsettings.TcpIpGpsDevice;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.fieldmaps.beta.R;
import com.esri.offline.SyncGeodatabaseInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.serialization.SerializersKt;

import formatting.FormatUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.KSerializer;

import restrictions.RestrictionsAccess;
import restrictions.RestrictionsHolder;

/**
 * All application settings.
 */
public final class AppSettings2 implements LocationFilter {

    /**
     * Property references that every delegate getValue or setValue call receives. The index a call
     * uses must point at the entry named for that setting: 13 is the simulated GPS flag, 17
     * tracking, 31 to 35 the unit settings, 37 and 38 the device and profile lists. Adding or
     * reordering entries shifts every later index, so each call site would need updating.
     */
    public static final kotlin.reflect.KProperty<Object>[] propertyRefs = new kotlin.reflect.KProperty[]{new kotlin.jvm.internal.PropertyReference1Impl(AppSettings2.class,
            "hasMigratedV1Settings", "getHasMigratedV1Settings()Z", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(AppSettings2.class,
                    "hasMigratedV1OfflineAreas","getHasMigratedV1OfflineAreas()Z", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(AppSettings2.class, "currentMap",
                    "getCurrentMap()Ljava/lang/String;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(AppSettings2.class,
                    "mapSettingsOverrideMap","getMapSettingsOverrideMap()Ljava/lang/String;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(AppSettings2.class, "layerFilters",
                    "getLayerFilters()Ljava/lang/String;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(AppSettings2.class,
                    "directionsProviderOption","getDirectionsProviderOption()Lcom/esri/account/settings/DirectionsProviderOption;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(AppSettings2.class,
                    "offsetProviderOption","getOffsetProviderOption()Lcom/esri/account/settings/OffsetProviderOption;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(AppSettings2.class,
                    "recentSearches", "getRecentSearches()Ljava/util/List;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(AppSettings2.class,
                    "syncGeodatabaseInfos", "getSyncGeodatabaseInfos()Ljava/util/List;", 0),
            new kotlin.jvm.internal.MutablePropertyReference1Impl(AppSettings2.class,
                    "onDemandMapAreaCounts", "getOnDemandMapAreaCounts()Lkotlinx/coroutines/flow/MutableStateFlow;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(AppSettings2.class,
                    "currentMapState","getCurrentMapState()Lkotlin/Pair;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(AppSettings2.class,
                    "markupLayerVisibility","getMarkupLayerVisibility()Ljava/util/Map;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(AppSettings2.class,
                    "deletedTimeMap","getDeletedTimeMap()Ljava/util/Map;", 0),
            new kotlin.jvm.internal.MutablePropertyReference1Impl(AppSettings2.class,
                    "_isSimulatedGpsEnabled","get_isSimulatedGpsEnabled()Lkotlinx/coroutines/flow/MutableStateFlow;", 0),
            new kotlin.jvm.internal.MutablePropertyReference1Impl(AppSettings2.class,
                    "_isTcpIpGpsEnabled","get_isTcpIpGpsEnabled()Lkotlinx/coroutines/flow/MutableStateFlow;", 0),
            new kotlin.jvm.internal.MutablePropertyReference1Impl(AppSettings2.class,
                    "_isTcpIpGpsHostIpEditable","get_isTcpIpGpsHostIpEditable()Lkotlinx/coroutines/flow/MutableStateFlow;", 0),
            new kotlin.jvm.internal.MutablePropertyReference1Impl(AppSettings2.class,
                    "_isAutoSyncEnabled","get_isAutoSyncEnabled()Lkotlinx/coroutines/flow/MutableStateFlow;", 0),
            new kotlin.jvm.internal.MutablePropertyReference1Impl(AppSettings2.class,
                    "_isTrackingEnabled","get_isTrackingEnabled()Lkotlinx/coroutines/flow/MutableStateFlow;", 0),
            new kotlin.jvm.internal.MutablePropertyReference1Impl(AppSettings2.class,
                    "_tracksToDisplay","get_tracksToDisplay()Lkotlinx/coroutines/flow/MutableStateFlow;", 0),
            new kotlin.jvm.internal.MutablePropertyReference1Impl(AppSettings2.class,
                    "_useSmartRendering","get_useSmartRendering()Lkotlinx/coroutines/flow/MutableStateFlow;", 0),
            new kotlin.jvm.internal.MutablePropertyReference1Impl(AppSettings2.class,
                    "_popupAttachmentSize","get_popupAttachmentSize()Lkotlinx/coroutines/flow/MutableStateFlow;", 0),
            new kotlin.jvm.internal.MutablePropertyReference1Impl(AppSettings2.class,
                    "_isTrackingBatteryOptimizationEnabled","get_isTrackingBatteryOptimizationEnabled()Lkotlinx/coroutines/flow/MutableStateFlow;", 0),
            new kotlin.jvm.internal.MutablePropertyReference1Impl(AppSettings2.class,
                    "_averagingLocationCount","get_averagingLocationCount()Lkotlinx/coroutines/flow/MutableStateFlow;", 0),
            new kotlin.jvm.internal.MutablePropertyReference1Impl(AppSettings2.class,
                    "_streamingTime","get_streamingTime()Lkotlinx/coroutines/flow/MutableStateFlow;", 0),
            new kotlin.jvm.internal.MutablePropertyReference1Impl(AppSettings2.class,
                    "_streamingIntervalOption","get_streamingIntervalOption()Lkotlinx/coroutines/flow/MutableStateFlow;", 0),
            new kotlin.jvm.internal.MutablePropertyReference1Impl(AppSettings2.class,
                    "_is95ConfidenceEnabled","get_is95ConfidenceEnabled()Lkotlinx/coroutines/flow/MutableStateFlow;", 0),
            new kotlin.jvm.internal.MutablePropertyReference1Impl(AppSettings2.class,
                    "_isAveragingEnabled","get_isAveragingEnabled()Lkotlinx/coroutines/flow/MutableStateFlow;", 0),
            new kotlin.jvm.internal.MutablePropertyReference1Impl(AppSettings2.class,
                    "_showRelatedTypes","get_showRelatedTypes()Lkotlinx/coroutines/flow/MutableStateFlow;", 0),
            new kotlin.jvm.internal.MutablePropertyReference1Impl(AppSettings2.class,
                    "_isSnappingEnabled","get_isSnappingEnabled()Lkotlinx/coroutines/flow/MutableStateFlow;", 0),
            new kotlin.jvm.internal.MutablePropertyReference1Impl(AppSettings2.class,
                    "_snappingTolerance","get_snappingTolerance()Lkotlinx/coroutines/flow/MutableStateFlow;", 0),
            new kotlin.jvm.internal.MutablePropertyReference1Impl(AppSettings2.class,
                    "_snappingScale","get_snappingScale()Lkotlinx/coroutines/flow/MutableStateFlow;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(AppSettings2.class, "measurementUnit",
                    "getMeasurementUnit()Lcom/esri/account/settings/units/MeasurementUnit;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(AppSettings2.class, "coordinatesUnit",
                    "getCoordinatesUnit()Lcom/esri/account/settings/units/CoordinatesUnit;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(AppSettings2.class, "coordinatePrecision",
                    "getCoordinatePrecision()Lcom/esri/account/settings/units/CoordinatePrecision;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(AppSettings2.class, "distanceUnit", "getDistanceUnit()Lcom/esri/account/settings/units/DistanceUnit;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(AppSettings2.class, "areaUnit",
                    "getAreaUnit()Lcom/esri/account/settings/units/AreaUnit;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(AppSettings2.class, "favorites",
                    "getFavorites()Ljava/util/List;", 0),
            new kotlin.jvm.internal.MutablePropertyReference1Impl(AppSettings2.class, "_gpsDevices",
                    "get_gpsDevices()Lkotlinx/coroutines/flow/MutableStateFlow;", 0),
            new kotlin.jvm.internal.MutablePropertyReference1Impl(AppSettings2.class,
                    "_locationProfiles", "get_locationProfiles()Lkotlinx/coroutines/flow/MutableStateFlow;", 0),
            new kotlin.jvm.internal.MutablePropertyReference1Impl(AppSettings2.class,
                    "_isSyncOnCellular", "get_isSyncOnCellular()Lkotlinx/coroutines/flow/MutableStateFlow;", 0),
            new kotlin.jvm.internal.MutablePropertyReference1Impl(AppSettings2.class,
                    "_isDownloadOnCellular", "get_isDownloadOnCellular()Lkotlinx/coroutines/flow/MutableStateFlow;", 0),
            new kotlin.jvm.internal.PropertyReference1Impl(AppSettings2.class, "shouldTrackMapCount",
                    "getShouldTrackMapCount()Z", 0)};

    /** Whether a managed configuration sets auto sync, so the user cannot change it. */
    public boolean autoSyncManaged;
    /**
     * The store that every delegate below is built on, and that the direct putString, putLong,
     * putInt, putBoolean and putFloat edits in this class write to.
     */
    public final SharedPreferences preferences;
    /**
     * Set in the constructor from RestrictionsHolder.getBatteryOptimizationRestriction(context),
     * not from any screen measurement.
     */
    public final Boolean isLargeScreen;
    /**
     * Wraps the platform RestrictionsManager. The tracking setters consult it and do nothing while
     * a managed value is present.
     */
    public final RestrictionsHolder restrictions;
    /**
     * Migration flag with a default of false; markMigratedV1Settings sets it to true.
     */
    public final SharedPreferenceClassProperty hasMigratedV1Settings;
    public final SharedPreferenceClassProperty hasMigratedV1OfflineAreas;
    /**
     * Identifier of the current map; the default is an empty string, not null.
     */
    public final SharedPreferenceClassProperty currentMap;
    /**
     * Starts as RaldetorTrackingMode.None and is only held in memory; nothing here stores it in
     * preferences.
     */
    public RaldetorTrackingMode basemapState;
    /**
     * Nullable string settings with a null default.
     */
    public final SharedPreferenceClassProperty mapSettingsOverrideMap;
    public final SharedPreferenceClassProperty layerFilters;
    /**
     * Enum settings. Only measurementUnit passes a change listener as the last constructor
     * argument; the other enum settings pass null.
     */
    public final SharedPreferenceEnumProperty directionsProviderOption;
    public final SharedPreferenceEnumProperty offsetProviderOption;
    /**
     * List settings encoded by a kotlinx serializer built for their element type, with an empty
     * list as the default.
     */
    public final SharedPreferenceSerializedProperty recentSearchesDelegate;
    public final SharedPreferenceSerializedProperty syncGeodatabaseInfos;
    /**
     * Map from string to count, exposed as a flow; the default is a fresh, mutable LinkedHashMap.
     */
    public final SharedPreferenceSerializedFlowProperty onDemandMapAreaCounts;
    /**
     * Pair of a map identifier and its MapState; the default is an empty identifier with a
     * MapState of three nulls.
     */
    public final SharedPreferenceSerializedProperty currentMapState;
    public final SharedPreferenceSerializedProperty markupLayerVisibility;
    /**
     * Deletion times keyed by string, read through getDeletedTimeMap and written by
     * setDeletedFeatureTimes.
     */
    public final SharedPreferenceSerializedProperty deletedTimeMapDelegate;
    public final SharedPreferenceFlowProperty simulatedGpsEnabled;
    /**
     * Read-only view of the simulated GPS delegate's flow; setSimulatedGpsEnabled is the way to
     * change it.
     */
    public final StateFlow simulatedGpsEnabledFlow;
    public final SharedPreferenceFlowProperty tcpIpGpsEnabled;
    /**
     * Unlike most settings, this holds the delegate's MutableStateFlow itself rather than a
     * read-only view, so callers can set the value directly.
     */
    public final MutableStateFlow<Boolean> tcpIpGpsEnabledFlow;
    public final SharedPreferenceFlowProperty tcpIpGpsHostIpEditable;
    public final MutableStateFlow<Boolean> tcpIpGpsHostIpEditableFlow;
    public final SharedPreferenceFlowProperty autoSyncEnabledDelegate;
    /**
     * Read-only view of the auto sync flag; getAutoSyncEnabled returns the writable flow.
     */
    public final StateFlow<Boolean> autoSyncEnabledFlow;
    public final SharedPreferenceFlowProperty trackingEnabled;
    public final StateFlow<Boolean> trackingEnabledFlow;
    /**
     * Tracking end time; null when no end time is stored. It is written only through
     * setTrackingEndTime, which also updates the stored key.
     */
    public final MutableStateFlow trackingEndTime;
    public final StateFlow<java.util.Calendar> trackingEndTimeFlow;
    /**
     * Fallback upload frequency of 60. A null passed to setTrackingUploadLKLFrequency puts this
     * value in the flow instead.
     */
    public final int defaultUploadFrequency;
    /**
     * Holds null when the frequency key was never stored, so the mapper behind
     * trackingUploadLKLFrequencyFlow can tell "never chosen" apart from a chosen value.
     */
    public final MutableStateFlow trackingUploadLKLFrequency;
    /**
     * Value of trackingUploadLKLFrequency after mapping through OauthTokenIntervalFallback, kept
     * current in the constructor's scope.
     */
    public final StateFlow trackingUploadLKLFrequencyFlow;
    public final MutableStateFlow trackingShareLKLOnly;
    /**
     * Value of trackingShareLKLOnly after mapping through LocationSharingRestriction; the raw flow
     * may hold null.
     */
    public final StateFlow<Boolean> trackingShareLKLOnlyFlow;
    public final MutableStateFlow trackingUseGooglePlayServices;
    /**
     * Value of trackingUseGooglePlayServices after mapping through GooglePlayServicesRestriction.
     */
    public final StateFlow trackingUseGooglePlayServicesFlow;
    public final SharedPreferenceEnumFlowProperty tracksToDisplay;
    public final StateFlow tracksToDisplayFlow;
    public final SharedPreferenceFlowProperty useSmartRendering;
    public final StateFlow useSmartRenderingFlow;
    public final SharedPreferenceEnumFlowProperty popupAttachmentSize;
    public final StateFlow popupAttachmentSizeFlow;
    public final SharedPreferenceFlowProperty trackingBatteryOptimizationEnabled;
    /**
     * Not the stored flag itself: the stored flag is mapped through ShouldShowRelatedTypesLambda
     * in the constructor's scope.
     */
    public final StateFlow trackingBatteryOptimizationEnabledFlow;
    /**
     * Sync status flows that start as null. Each read-only field refers to the same object as its
     * writable twin, so a write to either is seen through both.
     */
    public final MutableStateFlow lastSyncState;
    public final MutableStateFlow lastSyncStateReadOnly;
    public final MutableStateFlow syncErrorState;
    public final MutableStateFlow syncErrorStateReadOnly;
    /**
     * Created on first access through its lambda. setRequiredAccuracyUnit casts the value to
     * MutableStateFlow and sets it.
     */
    public final Lazy linearUnitState;
    /**
     * Created on first access through TrackingStateFlowLambda; getLinearUnitFlow reads it and
     * applyUnitSystem takes the current unit from it.
     */
    public final Lazy linearUnitFlow;
    public final Lazy unitSystemState;
    public final Lazy unitSystemFlow;
    public final SharedPreferenceFlowProperty averagingLocationCount;
    public final StateFlow averagingLocationCountFlow;
    /**
     * Lazily created flow of the streaming distance, which setMeasurementUnit casts to
     * MutableStateFlow and sets.
     */
    public final Lazy streamingDistanceState;
    public final Lazy streamingDistanceReadOnly;
    public final SharedPreferenceFlowProperty streamingTime;
    public final StateFlow streamingTimeFlow;
    public final SharedPreferenceEnumFlowProperty streamingIntervalOption;
    public final StateFlow streamingIntervalOptionFlow;
    public final SharedPreferenceFlowProperty is95ConfidenceEnabled;
    public final StateFlow is95ConfidenceEnabledFlow;
    public final SharedPreferenceFlowProperty averagingEnabled;
    public final StateFlow averagingEnabledFlow;
    public final SharedPreferenceFlowProperty showRelatedTypes;
    public final StateFlow showRelatedTypesFlow;
    public final SharedPreferenceFlowProperty snappingEnabled;
    public final StateFlow<Boolean> snappingEnabledFlow;
    /**
     * Only the read-only flows of snapping tolerance and scale are kept; their delegates are built
     * inline in the constructor and not stored.
     */
    public final StateFlow snappingToleranceFlow;
    public final StateFlow snappingScaleFlow;
    /**
     * The chosen measurement unit, which may be Automatic. It is distinct from the stored default
     * read by getStoredMeasurementUnit, and isMetric combines the two.
     */
    public final SharedPreferenceEnumProperty measurementUnit;
    /**
     * METRIC or IMPERIAL. It is set at construction from isMetric and changed again only when
     * setMeasurementUnit flips isMetric.
     */
    public final MutableStateFlow unitSystemStateHolder;
    public final StateFlow<com.esri.arcgisruntime.UnitSystem> unitSystemValueFlow;
    public final SharedPreferenceEnumProperty coordinatesUnit;
    public final SharedPreferenceEnumProperty coordinatePrecision;
    public final SharedPreferenceEnumProperty distanceUnit;
    public final SharedPreferenceEnumProperty areaUnit;
    public final SharedPreferenceSerializedProperty favorites;
    /**
     * List of GPS devices exposed as a flow. Its default is a list holding only the integrated
     * device.
     */
    public final SharedPreferenceSerializedFlowProperty gpsDevicesStore;
    public final StateFlow<List<GpsDevice>> gpsDevicesFlow;
    /**
     * List of location profiles exposed as a flow. Its default is a list holding only one WGS84
     * profile whose source type is Default.
     */
    public final SharedPreferenceSerializedFlowProperty locationProfilesStore;
    public final StateFlow<List<LocationProfile>> locationProfilesFlow;
    public final SharedPreferenceFlowProperty syncOnCellular;
    public final StateFlow<Boolean> syncOnCellularFlow;
    public final SharedPreferenceFlowProperty downloadOnCellular;
    public final StateFlow<Boolean> downloadOnCellularFlow;
    /**
     * Flag with a default of true, given propertyRefs entry 41.
     */
    public final SharedPreferenceClassProperty shouldTrackMapCount;
    /**
     * In-memory flag that starts false on every construction and is changed only by
     * setIsRaldetorTracking.
     */
    public final MutableStateFlow isRaldetorTrackingState;
    public final StateFlow<Boolean> isRaldetorTrackingFlow;
    /** The location data source the active receiver feeds; null until one is set for it. */
    public final kotlinx.coroutines.flow.MutableStateFlow<com.esri.arcgisruntime.location.LocationDataSource> locationDataSourceFlow =
            StateFlowKt.MutableStateFlow(null);
    /**
     * End time that survives a restart through the RaldetorTrackingEndTime key; null when that key
     * is absent.
     */
    public final MutableStateFlow raldetorTrackingEndTimeState;
    public final StateFlow<java.util.Calendar> raldetorTrackingEndTimeFlow;

    public AppSettings2(Context context, SharedPreferences preferences, kotlinx.coroutines.CoroutineScope scope) {
        this.preferences = preferences;

        // Read first because it becomes the name of the default integrated device built further
        // down.
        String locationProviderName =
                context.getResources().getString(R.string.location_settings_location_provider_integrated);
        isLargeScreen = RestrictionsHolder.getBatteryOptimizationRestriction(context);
        restrictions =
                new RestrictionsHolder(RestrictionsAccess.getRestrictionsManager(context));
        // Setting delegates must be assigned before any flow or getter that reads them;
        // gpsDevicesFlow and unitSystemStateHolder below depend on this order.
        hasMigratedV1Settings =
                new SharedPreferenceClassProperty<>(preferences, SettingKey.HasMigratedSettings
                        .getValue(), false, Boolean.class);
        hasMigratedV1OfflineAreas =
                new SharedPreferenceClassProperty<>(preferences, SettingKey.MigratedOfflineAreas
                        .getValue(), false, Boolean.class);
        currentMap =
                new SharedPreferenceClassProperty<>(preferences, SettingKey.CurrentMap
                        .getValue(), "", String.class);
        // Not persisted: every new instance starts at None.
        basemapState = RaldetorTrackingMode.None;
        mapSettingsOverrideMap =
                new SharedPreferenceClassProperty<>(preferences,
                        SettingKey.MapSettingsOverrideMap.getValue(), null, String.class);

        layerFilters =
                new SharedPreferenceClassProperty<>(preferences, SettingKey.LayerFilters
                        .getValue(), null, String.class);

        // Stored direction choices can later be reduced to AlwaysAsk by
        // loadDirectionsProviderOption.
        directionsProviderOption =
                new SharedPreferenceEnumProperty<>(preferences, SettingKey.DirectionsProviderOption
                        .getValue(), DirectionProvider.AlwaysAsk, null);
        offsetProviderOption =
                new SharedPreferenceEnumProperty<>(preferences, SettingKey.OffsetProviderOption
                        .getValue(), OffsetProvider.None, null);

        // One shared EmptyList instance serves as the default for recent searches, geodatabase
        // sync infos and favorites.
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        // Builds the serializer from a runtime type of List<RecentSearch>, so the elements are
        // encoded with RecentSearch's own serializer.
        KSerializer recentSearchesSerializer =
                SerializersKt.serializer(kotlin.jvm.internal.Reflection.typeOf(List.class, kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(RecentSearch.class))));
        recentSearchesDelegate =
                new SharedPreferenceSerializedProperty<>(preferences, SettingKey.RecentSearches
                        .getValue(), emptyList, recentSearchesSerializer);

        KSerializer syncGeodatabaseInfosSerializer =
                SerializersKt.serializer(kotlin.jvm.internal.Reflection.typeOf(List.class, kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(SyncGeodatabaseInfo.class))));
        syncGeodatabaseInfos =
                new SharedPreferenceSerializedProperty<>(preferences,
                        SettingKey.GeodatabaseSyncInfo.getValue(),
                        emptyList,
                        syncGeodatabaseInfosSerializer);
        // Serializer for a String to Int map; the delegate below also receives the coroutine
        // scope, since it publishes a flow.
        KSerializer onDemandMapAreaCountsSerializer =
                SerializersKt.serializer(kotlin.jvm.internal.Reflection.typeOf(Map.class, kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(String.class)),
                        kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(int.class))));
        // The LinkedHashMap default is created per instance, so values put in it are not shared
        // between instances.
        onDemandMapAreaCounts =
                new SharedPreferenceSerializedFlowProperty<>(preferences, scope,
                        SettingKey.OnDemandMapAreaCounts.getValue(),
                        new LinkedHashMap<>(),
                        onDemandMapAreaCountsSerializer);

        KSerializer currentMapStateSerializer =
                SerializersKt.serializer(kotlin.jvm.internal.Reflection.typeOf(kotlin.Pair.class, kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(String.class)),
                        kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(MapState.class))));
        // The empty-identifier default lets readers get a non-null pair before any map state has
        // been stored.
        currentMapState =
                new SharedPreferenceSerializedProperty<>(preferences,
                        SettingKey.CurrentMapState.getValue(),
                        new kotlin.Pair<>("", new MapState(null, null, null)),
                        currentMapStateSerializer);

        // One immutable empty map is the default for both markup layer visibility and deleted
        // times; callers must replace the map rather than change it in place.
        Map emptyMap = MapsKt.emptyMap();
        KSerializer markupLayerVisibilitySerializer =
                SerializersKt.serializer(kotlin.jvm.internal.Reflection.typeOf(Map.class, kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(String.class)),
                        kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(boolean.class))));
        markupLayerVisibility =
                new SharedPreferenceSerializedProperty<>(preferences,
                        SettingKey.MarkupLayerVisibility.getValue(),
                        (java.io.Serializable) emptyMap,
                        markupLayerVisibilitySerializer);
        KSerializer deletedTimeMapSerializer =
                SerializersKt.serializer(kotlin.jvm.internal.Reflection.typeOf(Map.class, kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(String.class)),
                        kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(long.class))));
        // Serializer for a String to Long map, keeping deletion times as longs.
        this.deletedTimeMapDelegate =
                new SharedPreferenceSerializedProperty<>(preferences,
                        SettingKey.DeletedTime
                                .getValue(),
                        (java.io.Serializable) emptyMap,
                        deletedTimeMapSerializer);
        // Flow-backed boolean delegates take the scope and the boxed type; this one defaults to
        // false.
        this.simulatedGpsEnabled =
                new SharedPreferenceFlowProperty<>(preferences, scope, SettingKey.SimulatedGps
                        .getValue(), false, Boolean.class);
        // Getting the value with entry 13 yields the delegate's MutableStateFlow, and asStateFlow
        // wraps it as a read-only view of that same flow.
        this.simulatedGpsEnabledFlow = FlowKt.asStateFlow(this.simulatedGpsEnabled.getValue(this,
                propertyRefs[13]));
        // The default comes from FormatUtils.defaultTcpIpGpsEnabled() instead of a literal.
        this.tcpIpGpsEnabled =
                new SharedPreferenceFlowProperty<>(preferences, scope, SettingKey.TcpIpGps
                        .getValue(), FormatUtils.defaultTcpIpGpsEnabled(), Boolean.class);
        this.tcpIpGpsEnabledFlow = this.tcpIpGpsEnabled.getValue(this,
                propertyRefs[14]);
        this.tcpIpGpsHostIpEditable =
                new SharedPreferenceFlowProperty<>(preferences, scope, SettingKey.EditTcpIpGps
                        .getValue(), false, Boolean.class);
        this.tcpIpGpsHostIpEditableFlow = this.tcpIpGpsHostIpEditable.getValue(this,
                propertyRefs[15]);
        // Auto sync defaults to true, so it is on until it is turned off.
        this.autoSyncEnabledDelegate =
                new SharedPreferenceFlowProperty<>(preferences, scope,
                        SettingKey.AutoSync.getValue(),
                        true, Boolean.class);
        this.autoSyncEnabledFlow = FlowKt.asStateFlow(this.autoSyncEnabledDelegate.getValue(this,
                propertyRefs[16]));
        this.trackingEnabled =
                new SharedPreferenceFlowProperty<>(preferences, scope, SettingKey.TrackingEnabled
                        .getValue(), false, Boolean.class);
        this.trackingEnabledFlow = FlowKt.asStateFlow(this.trackingEnabled.getValue(this,
                propertyRefs[17]));
        // The end time is restored only when its key exists. An absent key leaves the flow null,
        // meaning "no end time" rather than epoch 0.
        Calendar initialTrackingEndTime = null;
        if (preferences.contains(SettingKey.TrackingEndTime.getValue())) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(preferences.getLong(SettingKey.TrackingEndTime.getValue(), 0L));
            initialTrackingEndTime = calendar;
        }
        this.trackingEndTime =
                StateFlowKt.MutableStateFlow(initialTrackingEndTime);
        this.trackingEndTimeFlow = FlowKt.asStateFlow(this.trackingEndTime);
        // The same 60 appears as the getInt fallback below.
        this.defaultUploadFrequency = 60;
        // Null when the key is absent; otherwise the stored int, for example 30 after
        // setTrackingUploadLKLFrequency(30).
        this.trackingUploadLKLFrequency =
                StateFlowKt.MutableStateFlow(preferences.contains(SettingKey
                        .TrackingUploadLKLFrequency.getValue()) ? Integer.valueOf(preferences
                        .getInt(SettingKey.TrackingUploadLKLFrequency.getValue(), 60)) : null);
        // The mapper needs this instance, so the flow is built after the raw frequency flow
        // exists.
        this.trackingUploadLKLFrequencyFlow = stateIn(this.trackingUploadLKLFrequency,
                scope, new OauthTokenIntervalFallback(this));

        // Same nullable pattern: absent key gives null, otherwise the stored boolean.
        this.trackingShareLKLOnly =
                StateFlowKt.MutableStateFlow(this.preferences.contains(SettingKey
                        .TrackingShareLKLOnly.getValue()) ? Boolean.valueOf(this.preferences
                        .getBoolean(SettingKey.TrackingShareLKLOnly.getValue(), false)) : null);
        this.trackingShareLKLOnlyFlow = stateIn(this.trackingShareLKLOnly, scope,
                new LocationSharingRestriction(this));

        // Same nullable pattern; the getBoolean fallback of true only matters if the key is
        // present.
        this.trackingUseGooglePlayServices =
                StateFlowKt.MutableStateFlow(this.preferences.contains(SettingKey
                        .TrackingUseGooglePlayServices.getValue()) ? Boolean.valueOf(this.preferences
                        .getBoolean(SettingKey.TrackingUseGooglePlayServices.getValue(), true)) : null);
        this.trackingUseGooglePlayServicesFlow = stateIn(this.trackingUseGooglePlayServices,
                scope, new GooglePlayServicesRestriction(this));
        // Enum flow delegates take no boxed type; this one defaults to TracksToDisplay.Today.
        this.tracksToDisplay =
                new SharedPreferenceEnumFlowProperty<>(preferences, scope, SettingKey.TracksToDisplay
                        .getValue(), TracksToDisplay.Today);
        this.tracksToDisplayFlow =
                FlowKt.asStateFlow(this.tracksToDisplay.getValue(this,
                        propertyRefs[18]));
        this.useSmartRendering =
                new SharedPreferenceFlowProperty<>(preferences, scope, SettingKey.UseSmartRendering
                        .getValue(), false, Boolean.class);
        this.useSmartRenderingFlow = FlowKt.asStateFlow(this.useSmartRendering.getValue(this,
                propertyRefs[19]));

        // Photo attachment size defaults to Large.
        this.popupAttachmentSize =
                new SharedPreferenceEnumFlowProperty<>(preferences, scope, SettingKey.PopupAttachmentSize
                        .getValue(), PopupAttachmentSize.Large);
        this.popupAttachmentSizeFlow =
                FlowKt.asStateFlow(this.popupAttachmentSize.getValue(this,
                        propertyRefs[20]));

        // Battery optimization defaults to true.
        this.trackingBatteryOptimizationEnabled =
                new SharedPreferenceFlowProperty<>(preferences, scope,
                        SettingKey.IsTrackingBatteryOptimizationEnabled.getValue(),
                        true, Boolean.class);
        // The read-only view of the stored flag is passed through ShouldShowRelatedTypesLambda, so
        // subscribers see the lambda's output.
        this.trackingBatteryOptimizationEnabledFlow = stateIn(FlowKt.asStateFlow(
                this.trackingBatteryOptimizationEnabled.getValue(this,
                        propertyRefs[21])), scope,
                new ShouldShowRelatedTypesLambda(this));
        // Sync state flows start as null until a sync reports.
        this.lastSyncState =
                StateFlowKt.MutableStateFlow(null);
        this.lastSyncStateReadOnly = this.lastSyncState;
        this.syncErrorState =
                StateFlowKt.MutableStateFlow(null);
        this.syncErrorStateReadOnly = this.syncErrorState;

        // These four flows are built on first use by their lambdas, which receive this instance,
        // so the lambdas can read settings assigned later in this constructor.
        this.linearUnitState =
                LazyKt.lazy(new RequiredAccuracyUnitLambda(this));
        this.linearUnitFlow =
                LazyKt.lazy(new TrackingStateFlowLambda(this));
        this.unitSystemState =
                LazyKt.lazy(new RequiredAccuracyDistanceLambda(this));
        this.unitSystemFlow =
                LazyKt.lazy(new TrackingStateValueLambda(this));
        // Five locations are averaged by default.
        this.averagingLocationCount =
                new SharedPreferenceFlowProperty<>(preferences, scope,
                        SettingKey.AveragingLocationCount.getValue(), 5, Integer.class);
        this.averagingLocationCountFlow = FlowKt.asStateFlow(this.averagingLocationCount.getValue(this,
                propertyRefs[22]));

        // The streaming distance flow is lazy as well; setMeasurementUnit forces its creation when
        // it stores a new distance.
        this.streamingDistanceState =
                LazyKt.lazy(new StreamingDistanceLambda(this));
        this.streamingDistanceReadOnly =
                LazyKt.lazy(new LoggingEnabledFlowValue(this));
        // Default streaming time of 5.
        this.streamingTime =
                new SharedPreferenceFlowProperty<>(preferences, scope, SettingKey.StreamingTime
                        .getValue(), 5, Integer.class);
        this.streamingTimeFlow = FlowKt.asStateFlow(this.streamingTime.getValue(this,
                propertyRefs[23]));
        // Streaming runs by distance by default.
        this.streamingIntervalOption =
                new SharedPreferenceEnumFlowProperty<>(preferences, scope,
                        SettingKey.StreamingIntervalOption.getValue(),
                        StreamingIntervalOption.Distance);
        this.streamingIntervalOptionFlow =
                FlowKt.asStateFlow(this.streamingIntervalOption.getValue(this,
                        propertyRefs[24]));

        // 95% confidence, averaging and related types all default to false.
        this.is95ConfidenceEnabled =
                new SharedPreferenceFlowProperty<>(preferences, scope,
                        SettingKey.RequiredAccuracy95Confidence.getValue(),
                        false, Boolean.class);
        this.is95ConfidenceEnabledFlow = FlowKt.asStateFlow(this.is95ConfidenceEnabled.getValue(this,
                propertyRefs[25]));
        this.averagingEnabled =
                new SharedPreferenceFlowProperty<>(preferences, scope,
                        SettingKey.AveragingEnabled.getValue(),
                        false, Boolean.class);
        this.averagingEnabledFlow = FlowKt.asStateFlow(this.averagingEnabled.getValue(this,
                propertyRefs[26]));
        this.showRelatedTypes =
                new SharedPreferenceFlowProperty<>(preferences, scope,
                        SettingKey.ShouldShowRelatedTypes.getValue(),
                        false, Boolean.class);
        this.showRelatedTypesFlow = FlowKt.asStateFlow(this.showRelatedTypes.getValue(this,
                propertyRefs[27]));

        // Snapping defaults to on.
        this.snappingEnabled =
                new SharedPreferenceFlowProperty<>(preferences, scope,
                        SettingKey.SnappingEnabled.getValue(), true, Boolean.class);
        this.snappingEnabledFlow = FlowKt.asStateFlow(this.snappingEnabled.getValue(this,
                propertyRefs[28]));
        // The tolerance delegate is built inline with a default of 20.0f, and only its read-only
        // flow is kept.
        this.snappingToleranceFlow = FlowKt.asStateFlow(new SharedPreferenceFlowProperty<>(preferences,
                scope, SettingKey.SnappingTolerance.getValue(),
                20.0f, Float.class).getValue(this,
                propertyRefs[29]));
        // Scale delegate with a default of 10000.0f, built inline the same way.
        this.snappingScaleFlow = FlowKt.asStateFlow(new SharedPreferenceFlowProperty<>(preferences,
                scope, SettingKey.SnappingScale.getValue(),
                10000.0f, Float.class).getValue(this,
                propertyRefs[30]));

        // Must be assigned before the next statement, because isMetric reads it. The listener
        // argument is the only non-null one among the enum settings.
        this.measurementUnit =
                new SharedPreferenceEnumProperty<>(preferences, SettingKey.MeasurementUnits
                        .getValue(), MeasurementUnit.Automatic, new UnitSystemChangeListener(this));
        // Initial unit system from isMetric: for example, measurementUnit Automatic with a stored
        // Metric gives METRIC.
        this.unitSystemStateHolder =
                StateFlowKt.MutableStateFlow(isMetric() ? UnitSystem.METRIC :
                        UnitSystem.IMPERIAL);
        this.unitSystemValueFlow = FlowKt.asStateFlow(this.unitSystemStateHolder);
        // Unit and precision settings start as Automatic, except precision, which starts at six
        // decimal places.
        this.coordinatesUnit =
                new SharedPreferenceEnumProperty<>(preferences, SettingKey.CoordinateUnits
                        .getValue(), CoordinatesUnit.Automatic, null);
        this.coordinatePrecision =
                new SharedPreferenceEnumProperty<>(preferences, SettingKey.CoordinatePrecision
                        .getValue(), CoordinatePrecision.SixDecimalPlaces, null);
        this.distanceUnit =
                new SharedPreferenceEnumProperty<>(preferences, SettingKey.DistanceUnits
                        .getValue(), DistanceUnit.Automatic, null);
        this.areaUnit =
                new SharedPreferenceEnumProperty<>(preferences, SettingKey.AreaUnits
                        .getValue(), AreaUnit2.Automatic, null);
        KSerializer favoritesSerializer =
                SerializersKt.serializer(kotlin.jvm.internal.Reflection.typeOf(List.class, kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(Favorite.class))));
        this.favorites =
                new SharedPreferenceSerializedProperty<>(preferences, SettingKey.Favorites
                        .getValue(), emptyList, favoritesSerializer);
        // Integrated device named by the provider string, with antenna height 0, active and marked
        // as default. It is used when no device list is stored.
        InternalGpsDevice integratedDevice = new InternalGpsDevice(locationProviderName, 0.0f, true);
        integratedDevice.isDefault = true;
        List defaultGpsDevices = CollectionsKt.listOf(integratedDevice);
        KSerializer gpsDevicesSerializer =
                SerializersKt.serializer(kotlin.jvm.internal.Reflection.typeOf(List.class, kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(GpsDevice.class))));
        // The device store is assigned before the next line, because getGpsDevicesFlow reads it.
        this.gpsDevicesStore = new SharedPreferenceSerializedFlowProperty<>(preferences, scope, SettingKey.LocationProvider
                .getValue(), defaultGpsDevices, gpsDevicesSerializer);
        // Read-only view that the device methods read from; their writes go through
        // getGpsDevicesFlow.
        this.gpsDevicesFlow = FlowKt.asStateFlow(getGpsDevicesFlow());
        String locationProfileName = context.getString(R.string.location_profile_default_name);
        // The default profile is the only one with TransformationSourceType.Default, which
        // getDefaultLocationProfile looks for; it is also active.
        List defaultLocationProfiles = CollectionsKt.listOf(new LocationProfile(locationProfileName,
                SpatialReferences.getWgs84(), null, null, true, TransformationSourceType.Default, 28));
        KSerializer locationProfilesSerializer =
                SerializersKt.serializer(kotlin.jvm.internal.Reflection.typeOf(List.class, kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(LocationProfile.class))));
        this.locationProfilesStore = new SharedPreferenceSerializedFlowProperty<>(preferences, scope, SettingKey.LocationProfile
                .getValue(), defaultLocationProfiles, locationProfilesSerializer);
        // Read-only view that getProfile and the profile methods read from.
        this.locationProfilesFlow = FlowKt.asStateFlow(getLocationProfilesFlow());

        // Sync and download over cellular both default to false.
        this.syncOnCellular =
                new SharedPreferenceFlowProperty<>(preferences, scope,
                        SettingKey.SyncOnCellular.getValue(), false, Boolean.class);
        this.syncOnCellularFlow = FlowKt.asStateFlow(this.syncOnCellular.getValue(this,
                propertyRefs[39]));
        this.downloadOnCellular =
                new SharedPreferenceFlowProperty<>(preferences, scope,
                        SettingKey.DownloadOnCellular.getValue(), false, Boolean.class);
        this.downloadOnCellularFlow = FlowKt.asStateFlow(this.downloadOnCellular.getValue(this,
                propertyRefs[40]));
        // Defaults to true.
        this.shouldTrackMapCount =
                new SharedPreferenceClassProperty<>(preferences, SettingKey.ShouldTrackMapCount
                        .getValue(), true, Boolean.class);
        // The sharing state is kept in memory only and starts false.
        this.isRaldetorTrackingState =
                StateFlowKt.MutableStateFlow(false);
        this.isRaldetorTrackingFlow = FlowKt.asStateFlow(this.isRaldetorTrackingState);
        // Restored from its key exactly as the tracking end time is; an absent key gives null.
        Calendar initialRaldetorTrackingEndTime = null;
        if (preferences.contains(SettingKey.RaldetorTrackingEndTime.getValue())) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(preferences.getLong(SettingKey.RaldetorTrackingEndTime.getValue(), 0L));
            initialRaldetorTrackingEndTime = calendar;
        }
        this.raldetorTrackingEndTimeState =
                StateFlowKt.MutableStateFlow(initialRaldetorTrackingEndTime);
        this.raldetorTrackingEndTimeFlow = FlowKt.asStateFlow(this.raldetorTrackingEndTimeState);
    }

    /**
     * The values of the flow passed through mapper, as a state flow shared eagerly in scope that
     * starts from the mapped current value.
     */
    private static StateFlow stateIn(StateFlow flow, CoroutineScope scope, Function1 mapper) {
        // The mapper is not a suspend function, so the continuation is ignored and each value is
        // mapped synchronously.
        kotlin.jvm.functions.Function2<Object, Object, Object> transform = (value, continuation) -> mapper.invoke(value);
        // The initial value is the mapper applied to the flow's current value, so the result has a
        // meaningful value before collection starts. Eagerly starts collecting at once in scope,
        // and mapLatest drops an earlier mapping when a newer value arrives.
        return FlowKt.stateIn(FlowKt.mapLatest(flow, transform), scope, SharingStarted.Companion.getEagerly(), mapper.invoke(flow.getValue()));
    }

    /**
     * Copies a device with the given active flag and antenna height; bit 1 of the mask takes the
     * active flag, bit 2 the antenna height from the device itself.
     */
    public static GpsDevice copyGpsDevice(AppSettings2 appSettings2, GpsDevice gpsDevice, boolean active, float antennaHeight, int mask) {
        // Mask 2, as used by setActiveGpsDevice, takes the active flag from the argument and the
        // antenna height from the device. Mask 3, as used by replaceGpsDevice, keeps both from the
        // device.
        if ((mask & 1) != 0) {
            active = gpsDevice.isActive();
        }
        if ((mask & 2) != 0) {
            antennaHeight = gpsDevice.getAntennaHeight();
        }
        // Each subtype is copied with its own copy method, passing the chosen height and flag.
        if (gpsDevice instanceof InternalGpsDevice) {
            return InternalGpsDevice.copy((InternalGpsDevice) gpsDevice, antennaHeight, active, 1);
        }
        if (gpsDevice instanceof BluetoothGpsDevice) {
            // Bluetooth devices are rebuilt with the constructor from their name and address, so
            // only those two fields come from the original.
            BluetoothGpsDevice bluetoothDevice = (BluetoothGpsDevice) gpsDevice;
            String name = bluetoothDevice.getName();
            String address = bluetoothDevice.getAddress();
            return new BluetoothGpsDevice(name, antennaHeight, active, address);
        } else if (gpsDevice instanceof SimulatedGpsDevice) {
            return SimulatedGpsDevice.copy((SimulatedGpsDevice) gpsDevice, antennaHeight, active, 1048569);
        } else {
            if (gpsDevice instanceof SimulatedIpsDevice) {
                return SimulatedIpsDevice.copy((SimulatedIpsDevice) gpsDevice, antennaHeight, active, 249);
            }
            if (gpsDevice instanceof GpxSimulatedGpsDevice) {
                return GpxSimulatedGpsDevice.copy((GpxSimulatedGpsDevice) gpsDevice, antennaHeight, active, 25);
            }
            if (gpsDevice instanceof TcpIpGpsDevice) {
                return TcpIpGpsDevice.copy((TcpIpGpsDevice) gpsDevice, antennaHeight, active, 7);
            }
            // A device of any subtype not checked above throws NoWhenBranchMatchedException
            // instead of being copied.
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public final void setMeasurementUnit(MeasurementUnit value) {
        // Compared with the stored default unit, not with the measurementUnit delegate. A value
        // equal to the stored one does nothing at all.
        if (getStoredMeasurementUnit() != value) {
            // Automatic is never written as the stored default; the unit system and streaming
            // distance are still refreshed below.
            if (value != MeasurementUnit.Automatic) {
                // Example: measurementUnit Automatic and stored Metric give wasMetric true.
                // Storing Imperial then makes isMetric false, so distance and area reset to
                // Automatic and the unit system becomes IMPERIAL.
                boolean wasMetric = isMetric();
                SharedPreferences.Editor editor = this.preferences.edit();
                editor.putString(SettingKey.DefaultMeasurementUnits.getValue(), value.getId());
                editor.apply();
                // If measurementUnit itself is Metric or Imperial, isMetric ignores the stored
                // default, so this check fails and nothing is reset.
                if (wasMetric != isMetric()) {
                    DistanceUnit value2 = DistanceUnit.Automatic;
                    this.distanceUnit.setValue(this, propertyRefs[34], value2);
                    AreaUnit2 value3 = AreaUnit2.Automatic;
                    this.areaUnit.setValue(this, propertyRefs[35], value3);
                    this.unitSystemStateHolder.setValue(isMetric() ? UnitSystem.METRIC : UnitSystem.IMPERIAL);
                }
            }
            // Runs even when the unit system did not change; applyUnitSystem writes only when the
            // accuracy unit has to switch.
            applyUnitSystem((UnitSystem) this.unitSystemStateHolder.getValue());
            ((MutableStateFlow) this.streamingDistanceState.getValue()).setValue(SharedPreferencesExtensionsKt.getDouble(this.preferences, SettingKey.StreamingDistance.getValue(),
                    isMetric() ? 3.0d : LinearUnits.getFeet().toMeters(10.0d)));
        }
    }

    public final void setRaldetorTrackingEndTime(Calendar calendar) {
        // The flow is updated first, so subscribers see the new time before the edit is applied.
        this.raldetorTrackingEndTimeState.setValue(calendar);
        SharedPreferences.Editor editor = this.preferences.edit();
        // A null time removes the key, so the next construction restores null rather than a stale
        // time.
        if (calendar != null) {
            editor.putLong(SettingKey.RaldetorTrackingEndTime.getValue(), calendar.getTimeInMillis());
        } else {
            editor.remove(SettingKey.RaldetorTrackingEndTime.getValue());
        }
        editor.apply();
    }

    public final void setIsRaldetorTracking(boolean tracking) {
        this.isRaldetorTrackingState.setValue(tracking);
    }

    public final void setRequiredAccuracyUnit(LinearUnit unit) {
        ((MutableStateFlow) this.linearUnitState.getValue()).setValue(unit);
        SharedPreferences.Editor editor = this.preferences.edit();
        // The unit is stored as the identifier from LinearUnits.toUnitValueId.
        editor.putString(SettingKey.RequiredAccuracyUnit.getValue(), app.settings2.LinearUnits.toUnitValueId(unit));
        editor.apply();
    }

    /**
     * Same contract as setRaldetorTrackingEndTime, for the tracking end time key.
     */
    public final void setTrackingEndTime(Calendar calendar) {
        this.trackingEndTime.setValue(calendar);
        SharedPreferences.Editor editor = this.preferences.edit();
        if (calendar != null) {
            editor.putLong(SettingKey.TrackingEndTime.getValue(), calendar.getTimeInMillis());
        } else {
            editor.remove(SettingKey.TrackingEndTime.getValue());
        }
        editor.apply();
    }

    public final void setTrackingShareLKLOnly(Boolean bool) {
        // A managed flag for sharing only the last known location blocks the change; while one is
        // set, the call writes nothing and the flow stays unchanged.
        if (CalendarUtilsKt.getRestrictionFlag((RestrictionsManager) this.restrictions.manager,
                "locationSharingShareLKLOnly") == null) {
            // A null argument puts FALSE in the flow but removes the key, so after a restart the
            // raw flow starts as null again.
            Boolean value = bool == null ? Boolean.FALSE : bool;
            this.trackingShareLKLOnly.setValue(value);
            SharedPreferences.Editor editor = this.preferences.edit();
            if (bool != null) {
                editor.putBoolean(SettingKey.TrackingShareLKLOnly.getValue(), bool.booleanValue());
            } else {
                editor.remove(SettingKey.TrackingShareLKLOnly.getValue());
            }
            editor.apply();
        }
    }

    public final void applyUnitSystem(UnitSystem unitSystem) {
        // Forces creation of the lazy unit flow and takes its current unit as the starting point.
        LinearUnit currentUnit = (LinearUnit) getLinearUnitFlow().getValue();
        LinearUnit newUnit = currentUnit;
        LinearUnitId linearUnitId = currentUnit.getLinearUnitId();
        // Only inches, centimeters, feet and meters are switched; a unit with any other
        // identifier, or none, stays as it is.
        if (linearUnitId != null) {
            switch (linearUnitId) {
                // Switches within each pair: for example, METERS with IMPERIAL becomes feet, and
                // INCHES with METRIC becomes centimeters. A unit that already fits the system is
                // unchanged.
                case INCHES:
                    if (unitSystem != UnitSystem.IMPERIAL) {
                        newUnit = LinearUnits.getCentimeters();
                        break;
                    }
                    break;
                case CENTIMETERS:
                    if (unitSystem != UnitSystem.METRIC) {
                        newUnit = LinearUnits.getInches();
                        break;
                    }
                    break;
                case FEET:
                    if (unitSystem != UnitSystem.IMPERIAL) {
                        newUnit = LinearUnits.getMeters();
                        break;
                    }
                    break;
                case METERS:
                    if (unitSystem != UnitSystem.METRIC) {
                        newUnit = LinearUnits.getFeet();
                        break;
                    }
                    break;
            }
        }
        // Writes and persists only on a real change, so a call with the current system stores
        // nothing.
        if (!Objects.equals(currentUnit, newUnit)) {
            setRequiredAccuracyUnit(newUnit);
        }
    }

    /**
     * Makes the integrated device active again and every other device inactive.
     */
    public final void deactivateGpsDevices() {
        MutableStateFlow<List<GpsDevice>> gpsDevices = getGpsDevicesFlow();
        // Reads the current list from the read-only view and builds a full replacement, rather
        // than changing elements in place.
        Iterable devices = (Iterable) this.gpsDevicesFlow.getValue();
        ArrayList<GpsDevice> updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(devices, 10));
        for (GpsDevice it : (Iterable<GpsDevice>) devices) {
            // Internal devices are copied as active. Every other device goes through copyGpsDevice
            // with mask 2, which keeps its antenna height and sets it inactive. If the list holds
            // more than one internal device, all of them become active.
            updated.add(it instanceof InternalGpsDevice ? InternalGpsDevice.copy((InternalGpsDevice) it, 0.0f, true, 3) : copyGpsDevice(this, it, false, 0.0f, 2));
        }
        // Replacing the whole list lets flow subscribers see one new value.
        gpsDevices.setValue(updated);
    }

    /**
     * Profiles are matched by equals. A match is copied as active, any other active profile is
     * copied as inactive, and the rest are kept as they are. If nothing equals the argument, no
     * profile stays active and getProfile() falls back to getDefaultLocationProfile().
     */
    public final void setActiveLocationProfile(LocationProfile newActiveLocationProfile) {
        MutableStateFlow<List<LocationProfile>> locationProfiles = getLocationProfilesFlow();
        Iterable profiles = (Iterable) this.locationProfilesFlow.getValue();
        ArrayList<LocationProfile> updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(profiles, 10));
        for (LocationProfile it : (Iterable<LocationProfile>) profiles) {
            // A profile equal to the argument becomes active even if it already was. When several
            // profiles are equal, each of them becomes active, and getProfile returns the first in
            // list order.
            updated.add(Objects.equals(it, newActiveLocationProfile) ? LocationProfile.copy(it, null, null, null, null, null, true, 95) : it.isActive ? LocationProfile.copy(it, null, null, null, null, null, false, 95) : it);
        }
        locationProfiles.setValue(updated);
    }

    public final void markMigratedV1Settings() {
        // Sets the migration flag through the delegate, using entry 0.
        this.hasMigratedV1Settings.setValue(this, Boolean.TRUE, propertyRefs[0]);
    }

    public final void setSimulatedGpsEnabled(boolean enabled) {
        // Sets the flag on the delegate's flow, which simulatedGpsEnabledFlow shows.
        this.simulatedGpsEnabled.getValue(this, propertyRefs[13]).setValue(enabled);
        // Turning simulation off also reactivates the internal device and clears every other
        // device; turning it on leaves the devices as they are.
        if (!enabled) {
            deactivateGpsDevices();
        }
    }

    public final GpsDevice getActiveGpsDevice() {
        // Returns the first active device in list order, or null when none is active, for example
        // after removeGpsDevice removed the active one.
        Iterator it = ((Iterable) this.gpsDevicesFlow.getValue()).iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((GpsDevice) next).isActive()) {
                return (GpsDevice) next;
            }
        }
        return null;
    }

    /**
     * The stored option is kept only if it is among getAvailableOptions(context) or is AlwaysAsk;
     * anything else becomes AlwaysAsk. The result is always written back, even when unchanged.
     */
    public final void loadDirectionsProviderOption(Context context) {
        DirectionProvider option = DirectionProvider.AlwaysAsk;
        // The AlwaysAsk option is appended to the available list, so AlwaysAsk is always kept.
        List providers = CollectionsKt.plus((Collection) DirectionProvider.Companion.getAvailableOptions(context), (Iterable) CollectionsKt.listOf(option));
        DirectionProvider currentOption = getDirectionsProviderOption();
        // An option that is no longer available becomes null, which the next step turns into
        // AlwaysAsk.
        if (!providers.contains(currentOption)) {
            currentOption = null;
        }
        if (currentOption != null) {
            option = currentOption;
        }
        directionsProviderOption.setValue(this, propertyRefs[5], option);
    }

    @Override
    public final boolean accepts(LocationProfile profile) {
        // Compared with equals against getProfile(), so any difference by equals from the active
        // profile rejects it.
        return Objects.equals(profile, getProfile());
    }

    @Override
    public final LocationProfile getProfile() {
        Object obj;
        // Scans in list order and stops at the first active profile; with none active it falls
        // back to the default profile, which throws if that profile is also gone.
        Iterator it = ((Iterable) this.locationProfilesFlow.getValue()).iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((LocationProfile) obj).isActive) {
                break;
            }
        }
        LocationProfile locationProfile = (LocationProfile) obj;
        return locationProfile == null ? getDefaultLocationProfile() : locationProfile;
    }

    public final CoordinatePrecision getCoordinatePrecision() {
        // Reads the precision delegate through entry 33.
        return (CoordinatePrecision) this.coordinatePrecision
                .getValue(this, propertyRefs[33]);
    }

    public final LocationProfile getDefaultLocationProfile() {
        // Returns the first profile whose source type is Default, however many exist, and throws
        // IllegalStateException when none does.
        Iterator it = ((Iterable) getLocationProfilesFlow().getValue()).iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((LocationProfile) next).sourceType == TransformationSourceType.Default) {
                return (LocationProfile) next;
            }
        }
        throw new IllegalStateException("Required value was null.");
    }

    public final MeasurementUnit getMeasurementUnit() {
        // May be Automatic; isMetric resolves Automatic through the stored default.
        return (MeasurementUnit) this.measurementUnit
                .getValue(this, propertyRefs[31]);
    }

    public final OffsetProvider getOffsetProviderOption() {
        return (OffsetProvider) this.offsetProviderOption
                .getValue(this, propertyRefs[6]);
    }

    public final StateFlow<LinearUnit> getLinearUnitFlow() {
        // Reading the lazy field forces the flow to be created on first use.
        return (StateFlow) this.linearUnitFlow.getValue();
    }

    public final void addGpsDevice(GpsDevice device) {
        // Appends without checking names, so two devices with the same name can coexist;
        // saveGpsDevice checks names before adding.
        getGpsDevicesFlow().setValue(CollectionsKt.plus((Collection) this.gpsDevicesFlow.getValue(), device));
    }

    public final void addLocationProfile(LocationProfile profile) {
        // Appends without any check for duplicates or for a second active profile.
        getLocationProfilesFlow().setValue(CollectionsKt.plus((Collection) this.locationProfilesFlow.getValue(), profile));
    }

    public final void replaceGpsDevice(String originalName, GpsDevice modifiedGpsDevice) {
        MutableStateFlow<List<GpsDevice>> gpsDevices = getGpsDevicesFlow();
        Iterable devices = (Iterable) this.gpsDevicesFlow.getValue();
        ArrayList<GpsDevice> updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(devices, 10));
        for (GpsDevice it : (Iterable<GpsDevice>) devices) {
            // Every device whose name equals originalName is replaced by a copy of the modified
            // device, with mask 3 keeping its own active flag and antenna height. If no name
            // matches, the list is unchanged and nothing is added.
            updated.add(Objects.equals(it.getName(), originalName) ?
                    copyGpsDevice(this, modifiedGpsDevice, false, 0.0f, 3)
                    : it);
        }
        gpsDevices.setValue(updated);
    }

    public final String generateUniqueDeviceName(Resources resources, int stringResId) {
        int i = 1;
        // Tries the numbers 1 to 100 in order. For example, if the names formatted for 1 and 2 are
        // taken, the name for 3 is returned; when all 100 are taken, the result is null.
        while (i < 101) {
            String generatedName = resources.getString(stringResId, Integer.valueOf(i));
            // The list is re-read on every try, so it reflects the current devices.
            Iterable gpsDevices = (Iterable) this.gpsDevicesFlow.getValue();
            boolean nonExistingDeviceName = true;
            // An empty collection skips the scan and accepts the first name.
            if (!(gpsDevices instanceof Collection) || !((Collection) gpsDevices).isEmpty()) {
                Iterator it = gpsDevices.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (Objects.equals(((GpsDevice) it.next()).getName(), generatedName)) {
                        nonExistingDeviceName = false;
                        break;
                    }
                }
            }
            if (nonExistingDeviceName) {
                return generatedName;
            }
            i++;
        }
        return null;
    }

    public final void saveGpsDevice(GpsDevice gpsDevice) {
        Object existing = null;
        // Looks for a stored device with the same name; the name alone decides between replace and
        // add.
        Iterator it = ((Iterable) this.gpsDevicesFlow.getValue()).iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (Objects.equals(((GpsDevice) next).getName(), gpsDevice.getName())) {
                existing = next;
                break;
            }
        }
        if (existing != null) {
            replaceGpsDevice(gpsDevice.getName(), gpsDevice);
        } else {
            addGpsDevice(gpsDevice);
        }
        // Activation then matches by equals, not by name, so it selects the entry only if the
        // stored copy equals the given device.
        setActiveGpsDevice(gpsDevice);
    }

    public final void setActiveGpsDevice(GpsDevice newActiveGpsDevice) {
        MutableStateFlow<List<GpsDevice>> gpsDevices = getGpsDevicesFlow();
        Iterable devices = (Iterable) this.gpsDevicesFlow.getValue();
        ArrayList<GpsDevice> updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(devices, 10));
        for (GpsDevice it : (Iterable<GpsDevice>) devices) {
            // Mask 2 keeps each device's antenna height. A device equal to the argument becomes
            // active, any other active device becomes inactive, and the rest stay the same object.
            // If nothing equals the argument, no device is left active.
            updated.add(Objects.equals(it, newActiveGpsDevice) ? copyGpsDevice(this, it, true, 0.0f, 2)
                    : it.isActive() ? copyGpsDevice(this, it, false, 0.0f, 2) : it);
        }
        gpsDevices.setValue(updated);
    }

    public final void removeGpsDevice(GpsDevice device) {
        // Kotlin's minus on an element drops only the first equal occurrence, so a duplicate
        // stays. Removing the active device leaves no device active.
        getGpsDevicesFlow().setValue(CollectionsKt.minus((Iterable) this.gpsDevicesFlow.getValue(), device));
    }

    /**
     * Nothing here keeps the Default-source profile. Once it is gone, getDefaultLocationProfile()
     * throws, and so does getProfile() when no profile is active.
     */
    public final void removeLocationProfile(LocationProfile locationProfile) {
        // Drops only the first profile equal to the argument.
        getLocationProfilesFlow().setValue(CollectionsKt.minus((Iterable) this.locationProfilesFlow.getValue(), locationProfile));
    }

    /** Whether tracking is on: the current value of trackingEnabledFlow. */
    public final boolean isTrackingEnabled() {
        // Reads the same flow that setTrackingEnabled changes through the delegate.
        return this.trackingEnabledFlow.getValue();
    }

    public final void setTrackingEnabled(boolean enabled) {
        // Sets the tracking delegate's flow through entry 17.
        this.trackingEnabled.getValue(this, propertyRefs[17]).setValue(enabled);
    }

    /** Location sharing is tracking (the track-my-location switch): the same as setTrackingEnabled. */
    public final void setSharingEnabled(boolean enabled) {
        setTrackingEnabled(enabled);
    }

    /** The time location sharing ends: the same as setTrackingEndTime. */
    public final void setSharingUntil(Calendar calendar) {
        setTrackingEndTime(calendar);
    }

    public final void setTrackingUploadLKLFrequency(Integer num) {
        // A managed upload frequency blocks the change; while one is set, the call writes nothing.
        if (this.restrictions.getUploadFrequencyRestriction() == null) {
            // A null argument puts the default of 60 in the flow but removes the key, so after a
            // restart the raw flow starts as null. For example, passing 120 stores 120 and the
            // flow holds 120.
            Integer value = num == null ? Integer.valueOf(this.defaultUploadFrequency) : num;
            this.trackingUploadLKLFrequency.setValue(value);
            SharedPreferences.Editor editor = this.preferences.edit();
            if (num != null) {
                editor.putInt(SettingKey.TrackingUploadLKLFrequency.getValue(), num.intValue());
            } else {
                editor.remove(SettingKey.TrackingUploadLKLFrequency.getValue());
            }
            editor.apply();
        }
    }

    public final void setTrackingUseGooglePlayServices(Boolean bool) {
        // A managed Google Play services flag blocks the change; the call then writes nothing.
        if (CalendarUtilsKt.getRestrictionFlag((RestrictionsManager) this.restrictions.manager,
                "useGooglePlayServices") == null) {
            // A null argument puts TRUE in the flow but removes the key, so the raw flow starts as
            // null after a restart.
            Boolean value = bool == null ? Boolean.TRUE : bool;
            this.trackingUseGooglePlayServices.setValue(value);
            SharedPreferences.Editor editor = this.preferences.edit();
            if (bool != null) {
                editor.putBoolean(SettingKey.TrackingUseGooglePlayServices.getValue(), bool.booleanValue());
            } else {
                editor.remove(SettingKey.TrackingUseGooglePlayServices.getValue());
            }
            editor.apply();
        }
    }

    public final String getCurrentMap() {
        // Returns an empty string, not null, when no map is stored.
        return (String) this.currentMap.getValue(this, propertyRefs[2]);
    }

    public final void setCurrentMap(String str) {
        // Written through the class delegate using entry 2.
        this.currentMap.setValue(this, str, propertyRefs[2]);
    }

    public final MeasurementUnit getStoredMeasurementUnit() {
        // Falls back to the Metric identifier when the key is absent, and again if getString
        // returns null.
        String id = this.preferences
                .getString(SettingKey.DefaultMeasurementUnits.getValue(), MeasurementUnit.Metric.getId());
        if (id == null) {
            id = MeasurementUnit.Metric.getId();
        }
        // The identifier is turned back into an enum by MeasurementUnit.Companion.findById.
        return MeasurementUnit.Companion.findById(id);
    }

    public final DirectionProvider getDirectionsProviderOption() {
        // Returns the stored option as it is; loadDirectionsProviderOption is what corrects it
        // against what is available.
        return (DirectionProvider) this.directionsProviderOption
                .getValue(this, propertyRefs[5]);
    }

    public final AreaUnit2 getAreaUnit() {
        // May be Automatic, as it is after setMeasurementUnit resets it.
        return (AreaUnit2) this.areaUnit.getValue(this, propertyRefs[35]);
    }

    public final MutableStateFlow<List<LocationProfile>> getLocationProfilesFlow() {
        // Returns the delegate's writable flow; the profile methods set new lists on it.
        return this.locationProfilesStore.getValue(this, propertyRefs[38]);
    }

    public final DistanceUnit getDistanceUnit() {
        // May be Automatic, as it is after a unit system flip in setMeasurementUnit.
        return (DistanceUnit) this.distanceUnit.getValue(this, propertyRefs[34]);
    }

    public final MutableStateFlow<List<GpsDevice>> getGpsDevicesFlow() {
        // Returns the delegate's writable flow; the device methods set new lists on it.
        return this.gpsDevicesStore.getValue(this, propertyRefs[37]);
    }

    public final boolean isMetric() {
        // Metric chosen directly gives true. Automatic gives true only when the stored default is
        // Metric. Imperial gives false whatever is stored.
        return getMeasurementUnit() == MeasurementUnit.Metric || (getMeasurementUnit() == MeasurementUnit.Automatic && getStoredMeasurementUnit() == MeasurementUnit.Metric);
    }

    /** Whether this user's map counts are still to be reported (they are reported once per user). */
    public final boolean getShouldReportMapCounts() {
        // Stored under a plain string key rather than a SettingKey; defaults to true, so counts
        // are reported until this is set false.
        return preferences.getBoolean("shouldReportMapCounts", true);
    }

    public final void setShouldReportMapCounts(boolean value) {
        // Applied asynchronously with apply, so a read right after returns the new value but the
        // disk write may lag.
        preferences.edit().putBoolean("shouldReportMapCounts", value).apply();
    }

    /** Whether collecting without a given location first recenters the map on the GPS location. */
    public final boolean getShouldCenterOnGps() {
        // Plain key with a default of true; nothing in this class writes it.
        return preferences.getBoolean("shouldCenterOnGps", true);
    }

    /** The size photos are scaled to before they are attached (the collection settings' choice). */
    public final void setPopupAttachmentSize(PopupAttachmentSize value) {
        // Sets the enum delegate's flow through entry 20; popupAttachmentSizeFlow shows the new
        // size.
        this.popupAttachmentSize.getValue(this, propertyRefs[20]).setValue(value);
    }

    public final void setDownloadOnCellular(boolean value) {
        // Sets the download delegate's flow through entry 40; downloadOnCellularFlow shows it.
        this.downloadOnCellular.getValue(this, propertyRefs[40]).setValue(value);
    }

    /**
     * Makes device (a simulated or GPX device chosen from a shared file) the active receiver: it
     * takes the place of a stored device of the same name, or is added, and every other device is
     * made inactive.
     */
    public final void setSimulatedDevice(GpsDevice device) {
        MutableStateFlow<List<GpsDevice>> gpsDevices = getGpsDevicesFlow();
        // A fresh list is built in which devices with the same name as the argument are dropped,
        // not replaced in place.
        ArrayList<GpsDevice> updated = new ArrayList<>();
        for (GpsDevice it : (Iterable<GpsDevice>) this.gpsDevicesFlow.getValue()) {
            if (!Objects.equals(it.getName(), device.getName())) {
                // Any other active device is copied as inactive with its antenna height kept by
                // mask 2; inactive devices are kept as the same objects.
                updated.add(it.isActive() ? copyGpsDevice(this, it, false, 0.0f, 2) : it);
            }
        }
        // The chosen device always goes last and active, even if the device it replaced sat
        // earlier in the list.
        updated.add(copyGpsDevice(this, device, true, 0.0f, 2));
        gpsDevices.setValue(updated);
    }

    @SuppressWarnings("unchecked")
    public final List<Favorite> getFavorites() {
        // The cast is unchecked; the list is whatever the favorites serializer decoded, or the
        // shared empty list.
        return (List<Favorite>) this.favorites.getValue(this, propertyRefs[36]);
    }

    public final void setFavorites(List<Favorite> value) {
        // Stores the whole list through the serialized delegate using entry 36.
        this.favorites.setValue(this, value, propertyRefs[36]);
    }

    /**
     * Whether a map must be opened only by members of a group (a managed setting); false unless an
     * administrator sets it.
     */
    public final MutableStateFlow<Boolean> requireGroups = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /** Whether maps may be taken offline (the download and offline menus of a map row); true by default. */
    public final MutableStateFlow<Boolean> offlineAllowed = StateFlowKt.MutableStateFlow(Boolean.TRUE);

    /** The location sharing mode of the map that is open, set when a map loads. */
    public app.valtarix.LocationSharingMode mapLocationMode;

    /** The automatic sync switch (stored under AutoSync). */
    public final MutableStateFlow<Boolean> getAutoSyncEnabled() {
        // Gives the writable flow, unlike autoSyncEnabledFlow; setting it changes the value that
        // flow shows.
        return this.autoSyncEnabledDelegate.getValue(this, propertyRefs[16]);
    }

    /** Deletion times of features, by object or global id, in milliseconds since the epoch. */
    public final Map<String, Long> getDeletedTimeMap() {
        // Unchecked cast of the decoded map; the shared empty map is returned until deletion times
        // are stored.
        return (Map<String, Long>) this.deletedTimeMapDelegate.getValue(this, propertyRefs[12]);
    }

    public final Map<String, Long> getDeletedFeatureTimes() {
        // Same map as getDeletedTimeMap.
        return getDeletedTimeMap();
    }

    public final void setDeletedFeatureTimes(Map<String, Long> value) {
        // Replaces the whole stored map; the shared default is immutable, so callers add entries
        // by passing a new map.
        this.deletedTimeMapDelegate.setValue(this, value, propertyRefs[12]);
    }

    public final List<RecentSearch> getRecentSearches() {
        // Unchecked cast of the decoded list; the shared empty list is returned by default.
        return (List<RecentSearch>) this.recentSearchesDelegate.getValue(this, propertyRefs[7]);
    }

    public final void setRecentSearches(List<RecentSearch> value) {
        // Stores the whole list through entry 7.
        this.recentSearchesDelegate.setValue(this, value, propertyRefs[7]);
    }

    public final com.esri.arcgisruntime.UnitSystem getUnitSystem() {
        // Current value of the unit system holder, which changes only when setMeasurementUnit
        // flips isMetric.
        return this.unitSystemValueFlow.getValue();
    }

    /** Whether the prompt to start tracking is shown when a map that asks for it opens. */
    public final void setShowTrackingPrompt(boolean value) {
        // Stored under a plain key with apply.
        preferences.edit().putBoolean("showTrackingPrompt", value).apply();
    }

    /** Whether the open map requires location sharing. */
    public final void setLocationSharingRequired(boolean value) {
        // Stored under a plain key with apply.
        preferences.edit().putBoolean("locationSharingRequired", value).apply();
    }

    /** Location sharing (tracking) on or off. */
    public final StateFlow<Boolean> getLocationSharingEnabled() {
        // The same flow object as trackingEnabledFlow.
        return this.trackingEnabledFlow;
    }

    /** The stored choice of Google Play services for tracking; null while none was made. */
    public final StateFlow getUseGooglePlayServices() {
        // The mapped flow built in the constructor, not the raw nullable one.
        return this.trackingUseGooglePlayServicesFlow;
    }

    public final void setUseGooglePlayServices(Boolean value) {
        // Goes through the same restriction check and null handling as
        // setTrackingUseGooglePlayServices.
        setTrackingUseGooglePlayServices(value);
    }

    /** Whether location alert notifications are hidden (the GPS details alerts row shows while false). */
    public final MutableStateFlow<Boolean> notificationText = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /**
     * Whether the shared location is not kept (true: "location won't be saved") rather than the
     * tracks (false: "tracks won't be saved").
     */
    public final MutableStateFlow<Boolean> isLocationNotSaved = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /** Details of the user's tracking for the track-my-location screen; null until tracking reports some. */
    public final MutableStateFlow<Object> trackingDetails = StateFlowKt.MutableStateFlow(null);

    /** Stores the minimum distance between tracked locations; null removes it (the default applies). */
    public final void setMinimumDistance(Double value) {
        SharedPreferences.Editor editor = this.preferences.edit();
        if (value != null) {
            // Narrowed to a float for storage, so a Double such as 0.1 is read back as the nearest
            // float.
            editor.putFloat("setting_tracking_minimum_distance", value.floatValue());
        } else {
            editor.remove("setting_tracking_minimum_distance");
        }
        editor.apply();
    }

    /** Stores the minimum time between tracked locations; null removes it (the default applies). */
    public final void setMinimumTime(Integer value) {
        SharedPreferences.Editor editor = this.preferences.edit();
        // Stored as an int under a plain key; null removes the key instead of storing zero.
        if (value != null) {
            editor.putInt("setting_tracking_minimum_time", value.intValue());
        } else {
            editor.remove("setting_tracking_minimum_time");
        }
        editor.apply();
    }
}
