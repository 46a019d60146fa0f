/*
 * A location profile: how fixes of a receiver are turned into map coordinates. Fixes arrive in
 * the receiver's (input) spatial reference and are projected to the output spatial reference with
 * the datum transformation, if any; the extent is the area the profile is meant for. One profile
 * is the active one; the Default one (WGS84, no transformation) always exists.
 */
package com.esri.agsutilities.locationsettings

import app.geo.serialization.DatumTransformationSerializer
import app.geo.serialization.EnvelopeSerializer
import app.geo.serialization.SpatialReferenceSerializer
import app.geo.serialization.TransformationSourceType
import com.esri.arcgisruntime.geometry.DatumTransformation
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.SpatialReference
import kotlinx.serialization.Serializable

@Serializable
data class LocationProfile(
    @JvmField val name: String,
    @JvmField @Serializable(with = SpatialReferenceSerializer::class) val inputSpatialReference: SpatialReference? = null,
    @JvmField @Serializable(with = SpatialReferenceSerializer::class) val outputSpatialReference: SpatialReference? = null,
    @JvmField @Serializable(with = DatumTransformationSerializer::class) val datumTransformation: DatumTransformation? = null,
    @JvmField @Serializable(with = EnvelopeSerializer::class) val extent: Envelope? = null,
    @JvmField val isActive: Boolean = false,
    @JvmField val sourceType: TransformationSourceType = TransformationSourceType.UserDefined,
) {
    /** The form the decompiled Java callers use (no extent); the mask is unused. */
    constructor(
        name: String, inputSpatialReference: SpatialReference?, outputSpatialReference: SpatialReference?,
        datumTransformation: DatumTransformation?, isActive: Boolean, sourceType: TransformationSourceType?,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ) : this(name, inputSpatialReference, outputSpatialReference, datumTransformation, null, isActive,
        sourceType ?: TransformationSourceType.UserDefined)

    /** The same as [isActive]. */
    val isSelected: Boolean get() = isActive

    /** Managed by the device's administrator (MDM): listed apart and never removed by the user. */
    fun isMdm(): Boolean = sourceType == TransformationSourceType.Mdm

    /** The profile every user has: WGS84 fixes shown as they come. */
    fun isDefault(): Boolean = sourceType == TransformationSourceType.Default

    companion object {
        /**
         * Java form of copy: a set bit of [mask] keeps that value of [profile] (0 name, 1 input,
         * 2 output, 3 transformation, 4 extent, 5 active).
         */
        @JvmStatic
        fun copy(
            profile: LocationProfile, name: String?, inputSpatialReference: SpatialReference?,
            outputSpatialReference: SpatialReference?, datumTransformation: DatumTransformation?, extent: Envelope?,
            isActive: Boolean, mask: Int,
        ): LocationProfile {
            fun keeps(index: Int) = mask and (1 shl index) != 0
            return profile.copy(
                name = if (keeps(0) || name == null) profile.name else name,
                inputSpatialReference = if (keeps(1)) profile.inputSpatialReference else inputSpatialReference,
                outputSpatialReference = if (keeps(2)) profile.outputSpatialReference else outputSpatialReference,
                datumTransformation = if (keeps(3)) profile.datumTransformation else datumTransformation,
                extent = if (keeps(4)) profile.extent else extent,
                isActive = if (keeps(5)) profile.isActive else isActive,
            )
        }
    }
}
