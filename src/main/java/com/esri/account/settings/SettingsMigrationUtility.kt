package com.esri.account.settings

import com.esri.arcgisruntime.geometry.GeographicTransformationStep
import kotlinx.serialization.Serializable

/**
 * The forms in which the first version of the app stored some settings as JSON; User's
 * migrateSettings decodes them once and writes the current settings from them.
 */
object SettingsMigrationUtility {
    /** The required location accuracy: a distance in the named unit ("Meters", "Feet" ...). */
    @Serializable
    data class V1LocationAccuracy(
        val accuracy: Double,
        val unit: String,
        val is95PercentConfidence: Boolean = false,
    )

    /**
     * Location streaming: by "Time" (timeInterval such as "FiveSeconds") or by "Distance"
     * (distance in the old unit type's units).
     */
    @Serializable
    data class V1StreamingSettings(
        val intervalOption: String,
        val timeInterval: String,
        val distance: Double,
    )

    /** One step of a stored datum transformation. */
    @Serializable
    data class TransformationStepInfo(
        val wkid: Int,
        val isInverse: Boolean = false,
    ) {
        fun toTransformationStep(): GeographicTransformationStep = GeographicTransformationStep(wkid, isInverse)
    }
}
