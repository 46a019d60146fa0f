package solvadex

import app.dialog.host.Result
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.Feature
import kotlinx.coroutines.CancellationException

/** The features added to the table on the device since its last sync; a failed query comes back as Failure. */
suspend fun fetchAddedFeatures(table: ArcGISFeatureTable): Result<List<Feature>, Exception> =
    localEdits { table.addedFeaturesAsync.await() }

/** The features of the table updated on the device since its last sync. */
suspend fun fetchUpdatedFeatures(table: ArcGISFeatureTable): Result<List<Feature>, Exception> =
    localEdits { table.updatedFeaturesAsync.await() }

/** The features of the table deleted on the device since its last sync. */
suspend fun fetchDeletedFeatures(table: ArcGISFeatureTable): Result<List<Feature>, Exception> =
    localEdits { table.deletedFeaturesAsync.await() }

private inline fun localEdits(query: () -> Iterable<Feature>): Result<List<Feature>, Exception> = try {
    Result.Success(query().toList())
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.Failure(e)
}
