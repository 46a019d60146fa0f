/*
 * Models one portal user and the per-user state built around it. The primary-constructor
 * properties are what kotlinx.serialization stores, while @Transient and lateinit members are
 * rebuilt each session. The secondary constructor, or create for anonymous users, fills the stored
 * fields from a Portal and PortalInfo and attaches the portal. migrateSettings must run next, with
 * portal already set. It opens the per-user SharedPreferences named by uniqueUserId, upgrades
 * legacy keys once, and builds userSettings, the expression cache and the download managers.
 * canCollect, hasTrackingAccess and isTracking answer permission and tracking questions from
 * privileges, licenses and trackingManager.
 */
package com.esri.account

import android.content.Context
import offline.download.MapDownloader
import offline.download.WorkRequestFactory
import app.offline.SyncInfoCollector
import app.offline.unregisterOldGeodatabases
import storage.DefaultOfflineStore
import kotlinx.coroutines.launch
import app.valtarix.RaldetorManager
import app.offline.OfflineDownloader
import app.geo.serialization.TransformationSourceType
import app.settings.units.AreaUnit2
import app.settings.units.CoordinatePrecision
import app.settings.units.CoordinatesUnit
import app.settings.units.DistanceUnit
import app.settings.units.MeasurementUnit
import app.settings.units.StreamingIntervalOption
import app.settings2.AppSettings2
import app.settings2.PopupAttachmentSize
import app.settings2.SettingKey
import app.settings2.LinearUnits
import app.tracking2.TracksLayerHelper
import app.tracking2.TracksToDisplay
import app.session2.AnonymousUserInfo
import app.session2.ClientApp
import app.utils.putDouble
import app.utils.putValue
import app.utils.removeValue
import app.utils.MapUtils.toSafeFileName
import app.settings.units.MeasurementUnit.MeasurementUnitConverter
import logging.Logger
import talririo.TalriRioManagerCache
import com.esri.account.settings.SettingsMigrationUtility
import com.esri.agsutilities.locationsettings.BluetoothGpsDevice
import com.esri.agsutilities.locationsettings.GpsDevice
import com.esri.agsutilities.locationsettings.InternalGpsDevice
import com.esri.agsutilities.locationsettings.LocationProfile
import com.esri.analytics.UserAnalyticInfo
import com.esri.arcgisruntime.geometry.GeographicTransformation
import com.esri.arcgisruntime.geometry.LinearUnit
import com.esri.arcgisruntime.geometry.LinearUnitId
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.geometry.TransformationCatalog
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalInfo
import com.esri.arcgisruntime.portal.PortalPrivilege
import com.esri.fieldmaps.beta.R
import com.esri.tracks.TrackingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonPrimitive
import java.util.LinkedHashMap

/**
 * The primary-constructor properties are serialized, with "isLoginRequired" and "isOnPremises" as
 * the JSON names of loginRequired and onPremises. A decoded User has no portal, userSettings or
 * managers until portal is assigned and migrateSettings runs.
 */
@Serializable
class User(
    @SerialName("isLoginRequired")
    @JvmField val loginRequired: Boolean,
    @JvmField val portalUrl: String,
    @JvmField var fullName: String,
    var username: String,
    @SerialName("isOnPremises")
    val onPremises: Boolean,
    val uniqueUserId: String, // used as user settings file name
    var userAnalyticsInfo: UserAnalyticInfo? = null,
    // e.g. 9.2
    var portalVersion: String? = null,
    var userLevel: Int? = null,
    var privileges: List<UserPortalPrivilege>,
    val tracksLayerUrl: String? = null,
    val lastKnownLocationLayerUrl: String? = null,
    val licenses: Set<ClientApp> = mutableSetOf()
) {
    /**
     * True when Tracker or LocationSharing is among licenses; a User built through the secondary
     * constructor keeps the default empty set, so this returns false for it.
     */
    fun hasTrackingAccess(): Boolean {
        return ClientApp.Tracker in licenses || ClientApp.LocationSharing in licenses
    }

    // transient fields are not serialized

    @Transient
    lateinit var portal: Portal

    /** The signed-in portal user, whose groups the searches check; null until the portal is set. */
    val groups: com.esri.arcgisruntime.portal.PortalUser?
        get() = if (::portal.isInitialized) portal.user else null

    /**
     * One Default-dispatcher scope shared by userSettings, the TalriRioManagerCache and the
     * geodatabase cleanup started in migrateSettings.
     */
    @Transient
    @JvmField val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Assigned only in migrateSettings; reading it earlier throws
     * UninitializedPropertyAccessException. The cellular lambdas built there read it each time
     * they are called, not once.
     */
    @Transient
    lateinit var userSettings: AppSettings2

    // Cache used for popup expression manager
    @Transient
    lateinit var talriRioManagerCache: TalriRioManagerCache

    /** The map image sublayers found for feature tables, so popups and searches look them up once. */
    @Transient
    val sublayerCache: MutableMap<com.esri.arcgisruntime.data.FeatureTable, com.esri.arcgisruntime.layers.ArcGISSublayer> =
        java.util.concurrent.ConcurrentHashMap()

    /** The user's favorite places, read from the user settings. */
    val favoritesManager: app.model.FavoritesManager by lazy { app.model.FavoritesManager(this) }

    /**
     * Created with no replay and no buffer, so a value emitted while nothing collects is dropped;
     * refreshChannel and errorChannel behave the same way.
     */
    @Transient
    @JvmField val eventChannel = MutableSharedFlow<Unit>()

    @Transient
    val refreshChannel = MutableSharedFlow<Unit>()

    /**
     * Starts at NOT_LOADED; in this class its only change is to FAILED_TO_LOAD, made by the portal
     * listener in the secondary constructor.
     */
    @Transient
    val loadStatus = MutableStateFlow(LoadStatus.NOT_LOADED)

    @Transient
    val errorChannel = MutableSharedFlow<Unit>()

    /**
     * Read by isTracking; while it is null the user counts as not tracking.
     */
    @Transient
    @JvmField internal var trackingManager: TrackingManager? = null

    @Transient
    var syncState: TracksLayerHelper? = null

    /**
     * When loginRequired is false collecting is never allowed. Otherwise the user must not be
     * level 1 and must hold a FEATURES-realm USER privilege of type EDIT or FULL_EDIT. The version
     * must also pass: "6.4" parses below 7.0 and passes, while "9.2" needs ClientApp.Collector or
     * ClientApp.FieldMaps in licenses. A null version, or one like "10.8.1" that toFloatOrNull
     * can't parse, yields null and falls to true. A user from create has no privileges, so any
     * returns false.
     */
    fun canCollect() = if (!loginRequired) false else {
        userLevel != 1 && privileges.any { privilege ->
            privilege.realm == PortalPrivilege.Realm.FEATURES
                    && privilege.role == PortalPrivilege.Role.USER
                    && (privilege.type == PortalPrivilege.Type.EDIT
                    || privilege.type == PortalPrivilege.Type.FULL_EDIT)
        } && (portalVersion?.let { portalVersion ->
            // from version 7.0 on a Collector or Field Maps license is needed
            portalVersion.toFloatOrNull()?.let {
                if (it < 7.0) true else {
                    ClientApp.Collector in licenses || ClientApp.FieldMaps in licenses
                }
            }
        } ?: true)
    }

    /**
     * Built in migrateSettings from the shared SyncInfoCollector and WorkRequestFactory; null
     * until then.
     */
    @Transient
    @JvmField var session: MapDownloader? = null

    /**
     * Also built in migrateSettings, with the same WorkRequestFactory as session.
     */
    @Transient
    @JvmField var cachedData: OfflineDownloader? = null

    @Transient
    var locationManager: RaldetorManager? = null

    /**
     * Replaced by a new empty insertion-ordered map each time migrateSettings runs.
     */
    @Transient
    var cache: LinkedHashMap<String, Any>? = null

    /**
     * Opens this user's preferences file, named by uniqueUserId. The legacy block runs only when
     * that file already holds entries and its HasMigratedSettings flag is not true, so a brand-new
     * user with an empty file skips it. Everything after the block runs on each call and needs
     * portal assigned, since portal.user is read.
     */
    fun migrateSettings(context: Context) {
        val settings = context.getSharedPreferences(uniqueUserId, Context.MODE_PRIVATE)
        if (settings.all.isNotEmpty() && !settings.getBoolean(
                SettingKey.HasMigratedSettings.value,
                false
            )
        ) {
            // The app-wide file named by the package name plus "_preferences" holds settings from
            // before per-user files. Its own HasMigratedSettings flag means the copy below happens
            // at most once across all users.
            val oldAppPrefs =
                context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            if (!oldAppPrefs.getBoolean(SettingKey.HasMigratedSettings.value, false)) {
                // This editor belongs to the per-user settings, so each legacy value is copied
                // into this user's file under the same key. Value types not listed, such as string
                // sets, are not copied.
                val oldAppEditor = settings.edit()

                for ((key, value) in oldAppPrefs.all) {
                    when (value) {
                        is Double -> oldAppEditor.putDouble(key, value)
                        is Float -> oldAppEditor.putFloat(key, value)
                        is Boolean -> oldAppEditor.putBoolean(key, value)
                        is Int -> oldAppEditor.putInt(key, value)
                        is Long -> oldAppEditor.putLong(key, value)
                        is String -> oldAppEditor.putString(key, value)
                    }
                }

                val appPrefsEditor = oldAppPrefs.edit()

                with(appPrefsEditor) {
                    clear()
                    apply()
                }

                // The copies were taken from the map read before the legacy file was cleared, so
                // clearing it first loses nothing.
                oldAppEditor.apply()
                // Set after clearing, so the flag is the legacy file's only entry and every later
                // user skips the copy.
                oldAppPrefs.putValue(SettingKey.HasMigratedSettings.value, true)
            }

            // Setting: Location Accuracy
            settings.getString("setting_location_accuracy_key", null)?.let { oldAccuracy ->
                try {
                    // The legacy accuracy is stored as a JSON string. A decode failure is logged
                    // and the old key is still removed below.
                    val v1LocationAccuracy =
                        Json.decodeFromString<SettingsMigrationUtility.V1LocationAccuracy>(oldAccuracy)

                    val editor = settings.edit()

                    // Only committed by apply further down, so the unknown-unit exit discards this
                    // write as well.
                    editor.putBoolean(
                        SettingKey.RequiredAccuracy95Confidence.value,
                        v1LocationAccuracy.is95PercentConfidence
                    )

                    val distance = v1LocationAccuracy.accuracy
                    // an unknown unit leaves the old setting in place
                    val exportUnits = when (v1LocationAccuracy.unit) {
                        "Inches" -> LinearUnit(LinearUnitId.INCHES)
                        "Meters" -> LinearUnit(LinearUnitId.METERS)
                        "Centimeters" -> LinearUnit(LinearUnitId.CENTIMETERS)
                        "Feet" -> LinearUnit(LinearUnitId.FEET)
                        else -> return@let
                    }

                    editor.putString(
                        SettingKey.RequiredAccuracyUnit.value,
                        LinearUnits.toUnitValueId(exportUnits)
                    )

                    // Stored in meters, with the chosen unit kept separately: accuracy 2 with unit
                    // "Feet" stores the feet unit id and 0.6096 meters.
                    val distanceMeters = exportUnits.toMeters(distance)

                    editor.putDouble(SettingKey.RequiredAccuracy.value, distanceMeters)

                    editor.apply()
                } catch (e: Exception) {
                    Logger.log("Failed to migrate Accuracy: $e", Logger.LogCategory.Debug)
                }
                settings.removeValue("setting_location_accuracy_key")
            }

            // Streaming settings follow the same pattern: decode failures are logged, and the old
            // key is removed afterwards either way.
            settings.getString("setting_location_streaming_key", null)?.let { oldIntervalPref ->
                try {
                    val streaming =
                        Json.decodeFromString<SettingsMigrationUtility.V1StreamingSettings>(oldIntervalPref)

                    val editor = settings.edit()

                    // An option other than "Time" or "Distance" writes nothing, so
                    // StreamingIntervalOption stays unset.
                    when (streaming.intervalOption) {
                        "Time" -> {
                            editor.putString(
                                SettingKey.StreamingIntervalOption.value,
                                StreamingIntervalOption.Time.id
                            )
                        }
                        "Distance" -> {
                            editor.putString(
                                SettingKey.StreamingIntervalOption.value,
                                StreamingIntervalOption.Distance.id
                            )
                        }
                    }

                    // Named intervals map to seconds, e.g. "FifteenSeconds" to 15; an unrecognized
                    // name falls back to 5.
                    val streamingSeconds = when (streaming.timeInterval) {
                        "OneSecond" -> 1
                        "TwoSeconds" -> 2
                        "FiveSeconds" -> 5
                        "FifteenSeconds" -> 15
                        "ThirtySeconds" -> 30
                        "OneMinute" -> 60
                        else -> 5
                    }
                    editor.putInt(SettingKey.StreamingTime.value, streamingSeconds)

                    // Read under its legacy key because the rename loop below moves
                    // "eaf_unit_type" to MeasurementUnits and rewrites its value; doing this after
                    // that loop would find nothing.
                    val units = settings.getString("eaf_unit_type", "")
                    // Imperial distances are in feet, so 30 becomes 9.144 meters. Metric values
                    // pass through unchanged, and with no known unit type the distance is set to
                    // 10 meters.
                    val streamingMeters = when {
                        units == "eaf_setting_unit_type_value_imperial" -> {
                            LinearUnit(LinearUnitId.FEET).toMeters(streaming.distance.toDouble())
                        }
                        units == "eaf_setting_unit_type_value_metric" -> {
                            streaming.distance.toDouble()
                        }
                        else -> {
                            10.0
                        }
                    }
                    editor.putDouble(SettingKey.StreamingDistance.value, streamingMeters)

                    editor.apply()
                } catch (e: Exception) {
                    Logger.log("Failed to migrate Streaming: $e", Logger.LogCategory.Debug)
                }
                settings.removeValue("setting_location_streaming_key")
            }

            // A missing key reads as 0 and maps to Today; 2 maps to Last48Hours, and any value
            // outside 0..3 also falls back to Today.
            val tracksToDisplayId = when (settings.getInt("tracking-tracks-to-display", 0)) {
                0 -> TracksToDisplay.Today.id
                1 -> TracksToDisplay.Yesterday.id
                2 -> TracksToDisplay.Last48Hours.id
                3 -> TracksToDisplay.Last72Hours.id
                else -> TracksToDisplay.Today.id
            }
            // Written before the rename loop, so the loop meets the new key and copies it back
            // unchanged.
            settings.putValue(SettingKey.TracksToDisplay.value, tracksToDisplayId)
            settings.removeValue("tracking-tracks-to-display")

            // Migrate the settings
            val editor = settings.edit()
            // The loop walks this snapshot, so the writes and removals queued on editor do not
            // change the keys it visits.
            val all = settings.all
            for (key in all.keys) {
                // Keys without a v2 name keep their own key, but their values still go through the
                // conversion below.
                val v2Key = when (key) {
                    "setting_location_averaging_enabled_key" -> SettingKey.AveragingEnabled.value
                    "setting_location_averaging_num_locations_key" -> SettingKey.AveragingLocationCount.value
                    "setting_analytics_maps_count" -> SettingKey.ShouldTrackMapCount.value
                    "eaf_unit_type" -> SettingKey.MeasurementUnits.value
                    "Auto-sync" -> SettingKey.AutoSync.value
                    "tracking-use-smart-rendering" -> SettingKey.UseSmartRendering.value
                    "setting_related_types_key" -> SettingKey.ShouldShowRelatedTypes.value
                    "isTrackingEnabled" -> SettingKey.TrackingEnabled.value
                    "tracking-end-time" -> SettingKey.TrackingEndTime.value
                    "eaf_setting_photo_attachment_size_key" -> SettingKey.PopupAttachmentSize.value
                    "eaf_setting_display_coordinate_precision_key" -> SettingKey.CoordinatePrecision.value
                    "eaf_setting_display_coordinates_key" -> SettingKey.CoordinateUnits.value
                    "eaf_setting_area_measurement_key" -> SettingKey.AreaUnits.value
                    "eaf_setting_distance_measurement_key" -> SettingKey.DistanceUnits.value
                    else -> null
                }

                // Every String value, under any key, passes through the id mapping, e.g.
                // "eaf_settings_distance_measurement_value_feet" becomes DistanceUnit.Feet.id;
                // unknown strings are kept. Values of other types, such as string sets, hit
                // continue and are neither rewritten nor removed.
                when (val current = all[key]) {
                    is String -> editor.putString(
                        v2Key ?: key,
                        // old value ids map to the new ones
                        when (current) {
                            "eaf_setting_display_coordinates_value_decimal_degrees" -> CoordinatesUnit.DecimalDegrees.id
                            "eaf_setting_coordinate_precision_value_five_decimals" -> CoordinatePrecision.FiveDecimalPlaces.id
                            "eaf_settings_area_measurement_value_kilometers" -> AreaUnit2.Kilometers.id
                            "eaf_setting_display_coordinates_value_automatic" -> CoordinatesUnit.Automatic.id
                            "eaf_setting_coordinate_precision_value_eight_decimals" -> CoordinatePrecision.EightDecimalPlaces.id
                            "eaf_settings_distance_measurement_value_feet" -> DistanceUnit.Feet.id
                            "eaf_settings_distance_measurement_value_meters" -> DistanceUnit.Meters.id
                            "eaf_setting_display_coordinates_value_degrees_minutes_seconds" -> CoordinatesUnit.DegreesMinutesSeconds.id
                            "eaf_setting_photo_size_actual_size" -> PopupAttachmentSize.Actual.id
                            "eaf_setting_display_coordinates_value_utm" -> CoordinatesUnit.Utm.id
                            "eaf_setting_display_coordinates_value_mgrs" -> CoordinatesUnit.Mgrs.id
                            "eaf_setting_display_coordinates_value_us_national_grid" -> CoordinatesUnit.UsNationalGrid.id
                            "eaf_setting_photo_size_extra_large" -> PopupAttachmentSize.ExtraLarge.id
                            "eaf_settings_area_measurement_value_acres" -> AreaUnit2.Acres.id
                            "eaf_settings_area_measurement_value_miles" -> AreaUnit2.Miles.id
                            "eaf_settings_area_measurement_value_yards" -> AreaUnit2.Yards.id
                            "eaf_settings_area_measurement_value_automatic" -> AreaUnit2.Automatic.id
                            "eaf_settings_distance_measurement_value_kilometers" -> DistanceUnit.Kilometers.id
                            "eaf_setting_unit_type_value_automatic" -> MeasurementUnit.Automatic.id
                            "eaf_settings_area_measurement_value_feet" -> AreaUnit2.Feet.id
                            "eaf_settings_distance_measurement_value_automatic" -> DistanceUnit.Automatic.id
                            "eaf_setting_unit_type_value_imperial" -> MeasurementUnit.Imperial.id
                            "eaf_settings_area_measurement_value_meters" -> AreaUnit2.Meters.id
                            "eaf_setting_coordinate_precision_value_six_decimals" -> CoordinatePrecision.SixDecimalPlaces.id
                            "eaf_setting_unit_type_value_metric" -> MeasurementUnit.Metric.id
                            "eaf_settings_distance_measurement_value_miles" -> DistanceUnit.Miles.id
                            "eaf_settings_distance_measurement_value_yards" -> DistanceUnit.Yards.id
                            "eaf_setting_display_coordinates_value_degrees_decimal_minutes" -> CoordinatesUnit.DegreesDecimalMinutes.id
                            "eaf_setting_coordinate_precision_value_seven_decimals" -> CoordinatePrecision.SevenDecimalPlaces.id
                            "eaf_settings_area_measurement_value_hectares" -> AreaUnit2.Hectares.id
                            "eaf_setting_photo_size_large" -> PopupAttachmentSize.Large.id
                            "eaf_setting_photo_size_small" -> PopupAttachmentSize.Small.id
                            "eaf_setting_photo_size_medium" -> PopupAttachmentSize.Medium.id
                            else -> current
                        }
                    )
                    is Int -> editor.putInt(v2Key ?: key, current)
                    is Boolean -> editor.putBoolean(v2Key ?: key, current)
                    is Long -> editor.putLong(v2Key ?: key, current)
                    is Float -> editor.putFloat(v2Key ?: key, current)
                    is Double -> editor.putDouble(v2Key ?: key, current)
                    else -> continue
                }

                // The old key is removed only when its value was written under a different new
                // key; a key that maps to itself stays.
                if (v2Key != null && v2Key != key) {
                    editor.remove(key)
                }
            }
            // apply updates the in-memory preferences at once, so the reads below already see
            // renamed keys and converted values.
            editor.apply()

            // Providers are stored as a JSON list of flat objects; if the list can't be decoded,
            // the stored value is left as it was.
            settings.getString(SettingKey.LocationProvider.value, null)?.let { oldProviders ->
                val devices = try {
                    Json.decodeFromString<List<Map<String, JsonPrimitive>>>(oldProviders)
                } catch (e: Exception) {
                    return@let
                }
                // An entry missing isActive, providerName or antennaHeight, or with an unknown
                // type, is dropped. Both "bluetooth" and "welvavex_facade" become a
                // BluetoothGpsDevice and also need bluetoothAddress. For isActive, only "true"
                // (any case) counts as true.
                val newDevices = devices.mapNotNullTo(mutableListOf<GpsDevice>()) { settings ->
                    val isActive = settings["isActive"]?.content?.toBoolean() ?: return@mapNotNullTo null
                    val providerName = settings["providerName"]?.content ?: return@mapNotNullTo null
                    // A height such as "1.5" becomes 1.5f.
                    val antennaHeight = settings["antennaHeight"]?.content?.toFloat() ?: return@mapNotNullTo null
                    // "integrated" builds an InternalGpsDevice; a missing type gives null and
                    // drops the entry.
                    return@mapNotNullTo when (settings["type"]?.content) {
                        "integrated" -> { InternalGpsDevice(providerName, antennaHeight, isActive) }
                        "bluetooth", "welvavex_facade" -> {
                            val bluetoothAddress = settings["bluetoothAddress"]?.content ?: return@mapNotNullTo null
                            BluetoothGpsDevice(providerName, antennaHeight, isActive, bluetoothAddress)
                        }
                        else -> {
                            return@mapNotNullTo null
                        }
                    }
                }

                // The kept devices are re-encoded as GpsDevice JSON and replace the old string; if
                // encoding fails the old value stays.
                try {
                    val json = Json.encodeToString(newDevices)
                    settings.putValue(SettingKey.LocationProvider.value, json)
                } catch (e: Exception) {
                }
            }

            // Profiles decode into maps of arbitrary JSON because the spatial references and
            // transformation are nested objects. An undecodable list leaves the setting unchanged.
            settings.getString(SettingKey.LocationProfile.value, null)?.let { oldProfiles ->
                val profileList = try {
                    Json.decodeFromString<List<Map<String, JsonElement>>>(oldProfiles)
                } catch (e: Exception) {
                    return@let
                }
                // The localized default name decides which profile counts as the default, both for
                // sourceType and for the insertion check below.
                val defaultProfileName = context.getString(R.string.location_profile_default_name)
                val profiles = profileList.mapNotNullTo(mutableListOf<LocationProfile>()) { map ->
                    val isActive = map["isActive"]?.jsonPrimitive?.content?.toBoolean() ?: return@mapNotNullTo null
                    val profileName = map["profileName"]?.jsonPrimitive?.content ?: return@mapNotNullTo null
                    val type = map["type"]?.jsonPrimitive?.content
                    // Only profiles whose type is "custom" are carried over; any other or missing
                    // type drops the entry.
                    if (type != "custom") return@mapNotNullTo null
                    // A spatial reference that is missing or fails to parse becomes null, and the
                    // profile is still kept.
                    val receiverSr = try {
                        map["receiverSpatialReference"]?.let { SpatialReference.fromJson(it.toString()) }
                    } catch (e: Exception) {
                        null
                    }
                    val mapSr = try {
                        map["mapSpatialReference"]?.let { SpatialReference.fromJson(it.toString()) }
                    } catch (e: Exception) {
                        null
                    }
                    // A stored transformation that can't be read or matched is dropped
                    val geoTransform = try {
                        map["geographicTransformation"]?.let { element ->
                            val geographicTransform = element as JsonObject
                            val json = Json { ignoreUnknownKeys = true }

                            // A transformation holds either a single "step" object or a "stepData"
                            // array; both become a list of steps.
                            val steps = if (geographicTransform.containsKey("step")) {
                                geographicTransform["step"]?.let {
                                    listOf(
                                        json.decodeFromJsonElement<SettingsMigrationUtility.TransformationStepInfo>(it)
                                            .toTransformationStep()
                                    )
                                }
                            } else {
                                (geographicTransform["stepData"] as JsonArray).map { transform ->
                                    json.decodeFromJsonElement<SettingsMigrationUtility.TransformationStepInfo>(transform)
                                        .toTransformationStep()
                                }
                            }

                            // Searches the catalog's transformations between the two spatial
                            // references for a geographic one with the same step count. Each step
                            // must match the stored step at the same position by wkid or by
                            // well-known text; with no match geoTransform is null.
                            steps?.let { stepList ->
                                TransformationCatalog.getTransformationsBySuitability(receiverSr, mapSr).find { transform ->
                                    transform is GeographicTransformation
                                            && transform.steps.size == stepList.size
                                            && transform.steps.mapIndexed { index, step -> step.wkid == stepList[index].wkid || step.wkText == stepList[index].wkText }.all { it }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        null
                    }

                    // A profile whose name equals the localized default name is marked Default;
                    // all others are UserDefined.
                    LocationProfile(
                        profileName,
                        receiverSr,
                        mapSr,
                        geoTransform,
                        isActive = isActive,
                        sourceType = if (profileName == defaultProfileName) {
                            TransformationSourceType.Default
                        } else {
                            TransformationSourceType.UserDefined
                        }
                    )
                }

                // With no profile of the default name, a WGS84 default is inserted first. It is
                // active only when no migrated profile is: one active custom profile gets an
                // inactive default, while an empty list gets an active one.
                if (profiles.none { it.name == defaultProfileName }) {
                    profiles.add(
                        0,
                        LocationProfile(
                            defaultProfileName,
                            SpatialReferences.getWgs84(),
                            isActive = profiles.none { it.isActive },
                            sourceType = TransformationSourceType.Default
                        )
                    )
                }

                // As with the providers, a failed encode leaves the old string in place.
                try {
                    val json = Json.encodeToString(profiles)
                    settings.putValue(SettingKey.LocationProfile.value, json)
                } catch (e: Exception) {
                }
            }

        }

        // Built on every call, after any migration, from the same preferences file and the shared
        // scope.
        userSettings = AppSettings2(context, settings, scope)

        // When the portal user has a unit system, it overrides the stored measurement unit each
        // time settings are loaded.
        portal.user?.units?.let { unitSystem ->
            userSettings.setMeasurementUnit(MeasurementUnitConverter.fromUnitSystem(unitSystem))
        }

        userSettings.markMigratedV1Settings()

        talriRioManagerCache = TalriRioManagerCache(
            context,
            scope
        )
        cache = LinkedHashMap()

        // The user's download and sync managers. Their work waits for Wi-Fi unless the user lets
        // downloads or syncs use cellular data.
        val requests = WorkRequestFactory(
            downloadOnCellular = { userSettings.downloadOnCellularFlow.value == true },
            syncOnCellular = { userSettings.syncOnCellularFlow.value == true }
        )
        // The offline store is built from uniqueUserId and userSettings. The same collector goes
        // to session and to the cleanup launched below.
        val syncInfoCollector = SyncInfoCollector(DefaultOfflineStore(uniqueUserId, userSettings))
        session = MapDownloader(syncInfoCollector, requests)
        cachedData = OfflineDownloader(requests)
        // Geodatabases whose unregistering failed before are tried again.
        scope.launch { unregisterOldGeodatabases(syncInfoCollector) }
    }

    /**
     * Counts as tracking while the manager reports a sign-in or a pending upload, so a signed-out
     * user with unsent data still returns true.
     */
    fun isTracking(): Boolean {
        val manager = trackingManager ?: return false
        return manager.signedIn.value || manager.uploadPending.value
    }

    /**
     * Fills the stored fields from a live Portal; licenses and userAnalyticsInfo keep their
     * defaults. A tracking service URL S gives tracksLayerUrl S/0 and lastKnownLocationLayerUrl
     * S/1, both null without such a service, and onPremises is false when info is null.
     */
    constructor(
        portal: Portal,
        info: PortalInfo?,
        username: String,
        fullName: String,
        uniqueUserId: String,
        userLevel: Int?,
        privileges: List<UserPortalPrivilege>
    ) : this(
        privileges = privileges,
        loginRequired = portal.isLoginRequired,
        portalUrl = portal.uri,
        tracksLayerUrl = portal.portalInfo?.helperServices?.locationTrackingService?.let { it + "/0" },
        lastKnownLocationLayerUrl = portal.portalInfo?.helperServices?.locationTrackingService?.let { it + "/1" },
        onPremises = info?.isPortal ?: false,
        portalVersion = info?.currentVersion,
        fullName = fullName,
        username = username,
        uniqueUserId = uniqueUserId,
        userLevel = userLevel
    ) {
        // Set here so that migrateSettings can later read portal.user.
        this.portal = portal
        // listen for the portal's load status
        portal.addLoadStatusChangedListener {
            // Only failures are forwarded; other load statuses leave loadStatus as it is. tryEmit
            // on a MutableStateFlow always succeeds, so the listener never blocks.
            if (it.newLoadStatus == LoadStatus.FAILED_TO_LOAD) {
                loadStatus.tryEmit(
                    LoadStatus.FAILED_TO_LOAD
                )
            }
        }
    }

    /** Tracking rules and alert switch of this user; null until set. */
    @JvmField var trackingSettings: com.esri.offline.TrackingSettings? = null

    companion object {
        /**
         * Builds a User for an anonymous session, with no user level and no privileges, so
         * canCollect returns false for it.
         */
        fun create(
            portal: Portal,
            info: PortalInfo?,
            anonymousUser: AnonymousUserInfo
        ): User {
            val username = anonymousUser.username
            val fullName = anonymousUser.fullName
            val sanitizedPortalUrl = portal.uri.toSafeFileName()
            // Joins the anonymous id and the file-name-safe portal URL with "@", so the same
            // anonymous id on two portals gets two separate settings files.
            val uniqueUserId = "${anonymousUser.uniqueUserId}@$sanitizedPortalUrl"
            return User(portal, info, username, fullName, uniqueUserId, null, listOf())
        }
    }
}
