package extensions

import android.content.Context
import android.os.Vibrator
import app.location.LocationSample
import com.esri.arcgisruntime.concurrent.ListenableFuture
import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.layers.SubtypeFeatureLayer
import solvadex.AsyncHelper

/** True when the table's layer is a subtype group layer. */
fun hasSubtypeGroup(table: FeatureTable?): Boolean = table?.layer is SubtypeFeatureLayer

/** The device's vibrator, or null when it has none. */
fun Context.vibratorService(): Vibrator? = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

/** Waits for the future and returns its value; a failure is thrown. */
suspend fun <T> ListenableFuture<T>.awaitFuture(): T = AsyncHelper.await(this)

/** True when the location came from an indoor positioning source (it has a floor). */
fun LocationSample.isIndoors(): Boolean = floorNumber() != null

/** The vertical order of the location's floor; null outdoors. */
fun LocationSample.floorOrder(): Int? = floorNumber()

/** The vertical order of the floor level the location is on; null outdoors. */
fun LocationSample.floorLevelOrder(): Int? = floorNumber()

/** The floor the positioning source reported (its "floor" attribute); null outdoors. */
fun LocationSample.floorNumber(): Int? = (attributes?.get("floor") as? Number)?.toInt()
