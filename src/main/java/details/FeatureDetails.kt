package details

import com.esri.arcgisruntime.data.ArcGISFeature

/** A feature shown in the details panel, with why it is shown there; editable tells if it may be edited. */
data class FeatureDetails(val feature: ArcGISFeature, val reason: Reason, val editable: Boolean) {
    sealed class Reason {
        /** Editing is blocked; reason says why. */
        data class EditBlocked(val reason: String) : Reason()
    }
}
