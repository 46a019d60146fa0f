package sketch

import com.esri.arcgisruntime.geometry.Geometry

/** A sketch on the map and how it ended. */
sealed class SketchCommand {
    sealed class Result {
        data class Completed(val geometry: Geometry) : Result()
        object Cancelled : Result()
    }
}
