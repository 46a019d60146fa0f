package com.esri.fieldmaps

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo

/**
 * Where a copied feature takes its related records from, worked out by the popup's action items
 * and passed on to the copy and open actions.
 */
sealed class CopySource {
    /** Nothing to take related records from. */
    class None : CopySource()

    /** A new feature; keyFields are the relationship key fields left out of the copy. */
    class NewFeature(@JvmField val keyFields: List<String> = emptyList()) : CopySource()

    /** The related records of the one one-to-many relationship the feature is the destination of. */
    class RelatedRecord(
        @JvmField val keyFields: List<String>,
        @JvmField val relationshipInfo: RelationshipInfo,
    ) : CopySource()
}
