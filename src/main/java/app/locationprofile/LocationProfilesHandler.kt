/*
 * Reads a JSON list of MDM location profiles, checks each one against the transformation catalog,
 * and brings the user's stored MDM profiles in line with that list. updateLocationProfile cancels
 * any earlier run and does the work as a Deferred on Dispatchers.Default. It finds the profiles to
 * insert and to remove by set difference. New transformations that lack projection engine files
 * are downloaded once the user agrees, then the new profiles are added and the first configured
 * one is selected. Errors come back as LocationProfileError results; the shared transformations
 * list and cachedEntries are cleared when no newer run is active.
 */
package app.locationprofile

import androidx.lifecycle.MutableLiveData
import app.dialog.host.Result
import app.geo.serialization.TransformationSourceType
import com.esri.account.User
import com.esri.agsutilities.locationsettings.LocationProfile
import com.esri.arcgisruntime.geometry.DatumTransformation
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.geometry.TransformationCatalog
import com.esri.fieldmaps.LocationProfileError
import com.esri.fieldmaps.profile.locationprofile.MdmLocationProfile
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class LocationProfilesHandler(private val user: User) {
    /**
     * The running update. The next call cancels it, and the final step clears it only when it is
     * no longer active, so an older run that finishes does not drop a newer run's job.
     */
    private var job: Deferred<Result<Unit, LocationProfileError>>? = null
    /**
     * Transformations of the inserted profiles whose projection engine files are missing. It is
     * set before the downloads start, read again when the profiles are added, and reset to empty
     * after the update.
     */
    @JvmField var transformations: List<@JvmSuppressWildcards DatumTransformation> = listOf()
    /** The last download progress of each transformation being downloaded (TransformationProgressHandler). */
    @JvmField val progressStates = mutableMapOf<DatumTransformation, DownloadProgressState>()
    /**
     * Cleared together with transformations when an update ends.
     */
    private val cachedEntries = mutableMapOf<String, MdmLocationProfile>()

    suspend fun updateLocationProfile(
        coroutineScope: CoroutineScope,
        setupHighAccuracyResultCoroutine: suspend () -> Boolean,
        updatingLiveData: MutableLiveData<Boolean>,
        progressLiveData: MutableLiveData<Int>,
        selectedLocationProfileName: String?
    ): Result<Unit, LocationProfileError> {
        // Cancelling the earlier Deferred makes its await throw CancellationException, so the
        // earlier caller returns Cancelled.
        job?.cancel()
        return try {
            // The downloads launched below run as children of this job, so cancelling the job also
            // cancels them.
            job = coroutineScope.async(Dispatchers.Default) {
                // The parameter is decoded as the JSON text of the configuration; null or empty
                // means there are no MDM profiles.
                if (selectedLocationProfileName.isNullOrEmpty()) {
                    // No MDM configuration: drop the MDM profiles and make sure one profile stays selected
                    user.userSettings.locationProfilesFlow.value
                        .filter { it.isMdm() }
                        .forEach { user.userSettings.removeLocationProfile(it) }
                    if (user.userSettings.locationProfilesFlow.value.none { it.isSelected }) {
                        user.userSettings.setActiveLocationProfile(user.userSettings.defaultLocationProfile)
                    }
                    return@async success()
                }
                val locationProfileList = try {
                    // ignoreUnknownKeys lets extra fields in an entry pass. A JSON null decodes to
                    // null and is turned into InvalidProfile by the thrown Exception.
                    Json { ignoreUnknownKeys = true }
                        .decodeFromString<List<MdmLocationProfile>?>(selectedLocationProfileName) ?: throw Exception()
                } catch (e: Throwable) {
                    // The exception is matched by class name, so a missing required field gives
                    // MissingField and any other parse failure gives InvalidProfile.
                    if (e.javaClass.name.contains("MissingFieldException", ignoreCase = false)) {
                        return@async failure(LocationProfileError.MissingField)
                    }
                    return@async failure(LocationProfileError.InvalidProfile)
                }
                // Each failure returns from the whole async block, so one bad entry rejects the
                // entire configuration.
                val profileList = locationProfileList.map {
                    val name = it.name
                    try {
                        // A null result and a thrown exception from SpatialReference.create both
                        // end in InvalidProfile.
                        val inputSpatialReference = SpatialReference.create(it.gnssCoordinateSystem) ?: return@async failure(LocationProfileError.InvalidProfile)
                        val outputSpatialReference = SpatialReference.create(it.mapCoordinateSystem) ?: return@async failure(LocationProfileError.InvalidProfile)
                        val transformationName = it.horizontalDatumTransformationName
                        val suitableTransformations = TransformationCatalog.getTransformationsBySuitability(inputSpatialReference, outputSpatialReference)
                        // && binds tighter than ||, so a name is required exactly when the catalog
                        // offers a suitable transformation. For example, 3 suitable
                        // transformations with no name fails, and 0 suitable with a name also
                        // fails.
                        if (suitableTransformations.isNotEmpty() && transformationName == null || suitableTransformations.isEmpty() && transformationName != null) return@async failure(LocationProfileError.InvalidProfile)
                        var transformation: DatumTransformation? = null
                        if (transformationName != null) {
                            // The name must match a suitable transformation exactly. When no name
                            // is given, transformation stays null.
                            transformation = suitableTransformations.find { it.name == transformationName }
                            if (transformation == null) return@async failure(LocationProfileError.InvalidProfile)
                        }
                        LocationProfile(name, inputSpatialReference, outputSpatialReference, transformation, sourceType = TransformationSourceType.Mdm)
                    } catch (e: Throwable) {
                        return@async failure(LocationProfileError.InvalidProfile)
                    }
                }
                // An empty JSON list reaches this point with no profiles and is rejected here.
                if (profileList.isEmpty()) {
                    return@async failure(LocationProfileError.InvalidProfile)
                }
                // The first name that occurs a second time
                val names = HashSet<String>()
                // HashSet.add returns false for a name it has already seen, so names A, B, A give
                // the conflict A.
                val conflict = profileList.firstOrNull { !names.add(it.name) }?.name
                if (conflict != null) {
                    return@async failure(LocationProfileError.DuplicateName(conflict))
                }
                // Stored MDM profiles are copied with isActive false, so the stored active flag
                // plays no part in the comparisons below.
                val currentList = user.userSettings.locationProfilesFlow.value.mapNotNull { if (it.sourceType == TransformationSourceType.Mdm) it.copy(isActive = false) else null }.toSet()
                // For example, stored {A, B} and configured {B, C} give insert {C} and remove {A};
                // B is left untouched.
                val insertProfiles = profileList.toSet() - currentList
                val removeProfiles = currentList - profileList.toSet()
                // The stored profiles are removed, the active one included (its cleared copy is not
                // equal to it).
                user.userSettings.locationProfilesFlow.value.filter { it.copy(isActive = false) in removeProfiles }.forEach { user.userSettings.removeLocationProfile(it) }
                // Only new profiles are checked, so profiles already stored start no download.
                transformations = insertProfiles.mapNotNull { it.datumTransformation }.filter { it.isMissingProjectionEngineFiles }
                if (transformations.isNotEmpty()) {
                    // If the user declines, profiles removed above stay removed; the default
                    // profile is selected again if the active one was among them.
                    if (!setupHighAccuracyResultCoroutine()) {
                        if (user.userSettings.locationProfilesFlow.value.none { it.isSelected }) {
                            user.userSettings.setActiveLocationProfile(user.userSettings.defaultLocationProfile)
                        }
                        return@async failure(LocationProfileError.Cancelled)
                    }
                    updatingLiveData.postValue(true)
                    val stateFlow = MutableStateFlow(false)
                    // The counter starts at the number of downloads. Every task shares it and
                    // stateFlow, and the wait below ends once stateFlow becomes true.
                    val counter = AtomicInteger(transformations.size)
                    transformations.forEach { datumTransformation ->
                        launch {
                            // Each task receives this handler, so it can reach transformations and
                            // progressStates.
                            TransformationDownloadTask(this@LocationProfilesHandler, datumTransformation, progressLiveData, counter, stateFlow)()
                        }
                    }
                    // Wait until the downloads report completion
                    stateFlow.asStateFlow().takeWhile { !it }.collect()
                }
                var result: Result<Unit, LocationProfileError> = success()
                // Profiles are added one at a time. A failure stops the loop, and the profiles
                // added before it stay stored.
                for (profile in insertProfiles) {
                    val datumTransformation = profile.datumTransformation?.let {
                        // A downloaded transformation is looked up again in the catalog by its
                        // references and name, and the original is kept if that lookup finds
                        // nothing. A transformation that needed no download is used as it is.
                        val mTransformation = if (it !in transformations) it else null
                        mTransformation
                            ?: TransformationCatalog.getTransformationsBySuitability(it.inputSpatialReference, it.outputSpatialReference).find { t -> t.name == it.name }
                            ?: it
                    }
                    // A transformation that still lacks files after the downloads ends the update
                    // with UpdateFailed.
                    if (datumTransformation?.isMissingProjectionEngineFiles == true) {
                        result = failure(LocationProfileError.UpdateFailed)
                        break
                    }
                    user.userSettings.addLocationProfile(profile.copy(datumTransformation = datumTransformation))
                }
                // The first profile in the configuration is selected only when the MDM set
                // changed and that profile is present.
                if ((removeProfiles.isNotEmpty() || insertProfiles.isNotEmpty()) && user.userSettings.locationProfilesFlow.value.any { it.sourceType == TransformationSourceType.Mdm && it.name == profileList.first().name }) {
                    // first finds the same profile that the any check above matched.
                    user.userSettings.setActiveLocationProfile(user.userSettings.locationProfilesFlow.value.first { it.sourceType == TransformationSourceType.Mdm && it.name == profileList.first().name })
                }
                return@async result
            }
            // Awaiting rethrows the job's exceptions, and the catch below maps them to results.
            job!!.await()
        } catch (e: Throwable) {
            // Cancellation of this call or of its job gives Cancelled; any other throwable gives
            // UpdateFailed.
            if (e is CancellationException) {
                failure(LocationProfileError.Cancelled)
            } else {
                failure(LocationProfileError.UpdateFailed)
            }
        }.also {
            // State is reset after every outcome, including failure and cancellation, unless a
            // newer update is still running.
            if (job?.isActive != true) {
                job = null
                transformations = listOf()
                cachedEntries.clear()
            }
        }
    }

    // The Java result classes extend the raw Result, so each one is typed here for this handler.
    @Suppress("UNCHECKED_CAST")
    private fun failure(error: LocationProfileError) = Result.Failure(error) as Result<Unit, LocationProfileError>

    @Suppress("UNCHECKED_CAST")
    private fun success() = Result.Success(Unit) as Result<Unit, LocationProfileError>
}
