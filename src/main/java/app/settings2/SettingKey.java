/*
 * Names the settings and holds the exact string each one is saved under in SharedPreferences.
 * Lambdas such as RequiredAccuracyDistanceLambda pass getValue() as the preference key. For
 * example, the required accuracy is read as a double under "setting_required_accuracy_key". What
 * persists on the device is the string, not the constant.
 */
package app.settings2;

public enum SettingKey {
    /**
     * Changing one of these strings makes any value saved under the old string unreachable,
     * because lookups use the string alone. Each string must also stay distinct from the others,
     * or two settings would read and overwrite one entry.
     */
    AreaUnits("setting_area_units_key"),
    AutoSync("setting_autosync"),
    AutoSyncTime("setting_autosync_time"),
    DeletedTime("deleted_time"),
    AveragingEnabled("setting_averaging_enabled_key"),
    AveragingLocationCount("setting_averaging_location_count_key"),
    CoordinatePrecision("setting_coordinates_precision_key"),
    CoordinateUnits("setting_coordinates_units_key"),
    CurrentMap("setting_current_map_key"),
    MapSettingsOverrideMap("setting_map_settings_override_map_key"),
    DefaultMeasurementUnits("setting_default_measurement_units_key"),
    DirectionsProviderOption("setting_directions_provider_option_key"),
    OffsetProviderOption("setting_offset_provider_option_key"),
    DistanceUnits("setting_distance_units_key"),
    DownloadOnCellular("setting_download_on_cellular_key"),
    Favorites("setting_favorites_key"),
    GeodatabaseSyncInfo("setting_geodatabase_sync_info_key"),
    IsTrackingBatteryOptimizationEnabled("setting_is_tracking_battery_optimization_enabled"),
    OnDemandMapAreaCounts("setting_on_demand_map_area_counts"),
    LocationProvider("setting_location_provider_key"),
    LocationProfile("setting_location_profile_key"),
    CurrentMapState("setting_current_map_state_key"),
    MarkupLayerVisibility("setting_markup_layer_visibility_key"),
    MeasurementUnits("setting_measurement_units_key"),
    MigratedOfflineAreas("setting_migrated_offline_areas_key"),
    HasMigratedSettings("setting_has_migrated_settings_key"),
    SnappingEnabled("setting_snapping_enabled_key"),
    SnappingScale("setting_snapping_scale_key"),
    SnappingTolerance("setting_snapping_tolerance_key"),
    SyncInfo("setting_sync_info_key"),
    TrackingEnabled("setting_tracking_enabled_key"),
    TrackingEndTime("setting_tracking_end_time_key"),
    TrackingShareLKLOnly("setting_tracking_share_lkl_only_key"),
    TrackingUploadLKLFrequency("setting_tracking_upload_lkl_frequency_key"),
    TrackingUseGooglePlayServices("setting_tracking_use_google_play_services"),
    TracksToDisplay("setting_tracks_to_display_key"),
    UseSmartRendering("setting_use_smart_rendering_key"),
    /**
     * RequiredAccuracyDistanceLambda reads this as a double, and its fallback is given in meters.
     */
    RequiredAccuracy("setting_required_accuracy_key"),
    /**
     * Holds a LinearUnitOption id string, which RequiredAccuracyUnitLambda maps back to a
     * LinearUnit.
     */
    RequiredAccuracyUnit("setting_required_accuracy_unit_key"),
    RequiredAccuracy95Confidence("setting_required_accuracy_95_confidence_key"),
    RecentSearches("setting_recent_searches_key"),
    ShouldShowRelatedTypes("setting_should_show_related_types_key"),
    StreamingIntervalOption("setting_streaming_interval_option_key"),
    /**
     * StreamingDistanceLambda reads this as a double, with a fallback in meters.
     */
    StreamingDistance("setting_streaming_distance_key"),
    StreamingTime("setting_streaming_time_key"),
    SyncOnCellular("setting_sync_on_cellular_enabled_key"),
    PopupAttachmentSize("setting_popup_attachment_size_key"),
    ShouldTrackMapCount("setting_should_track_map_count_key"),
    SimulatedGps("setting_simulated_gps"),
    TcpIpGps("setting_tcpip_gps_key"),
    EditTcpIpGps("setting_edit_tcpip_gps_key"),
    RaldetorTrackingEndTime("setting_raldetor_tracking_end_time_key"),
    LayerFilters("setting_layer_filters")
    ;

    /**
     * The preference key string, set once per constant.
     */
    private final String value;

    SettingKey(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
