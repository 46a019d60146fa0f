package solvadex

import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.layers.Layer
import com.esri.arcgisruntime.mapping.ArcGISMap

/** How a feature is being edited, as the Arcade edit context names it. */
enum class EditMode(val editType: String) {
    Create("INSERT"),
    Modify("UPDATE"),
    Delete("DELETE")
}

/** The globals an Arcade expression is evaluated with (see evaluateWithContext). */
sealed class ArcadeInput {
    /** A feature alone ($feature). */
    class FeatureInput(val feature: Feature) : ArcadeInput()

    /** A feature being edited: its stored state, its edited state, the edit kind and where it lives. */
    class EditInput(
        val originalFeature: Feature?,
        val feature: Feature,
        val changeType: EditMode,
        val layer: Layer?,
        val featureTable: ArcGISFeatureTable,
        val map: ArcGISMap?
    ) : ArcadeInput()

    /** No globals. */
    object EmptyInput : ArcadeInput()
}
