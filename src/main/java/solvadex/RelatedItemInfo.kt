package solvadex

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo

/** A relationship of a popup's feature and how many related records it has (null: not counted yet). */
data class RelatedItemInfo(val relationshipInfo: RelationshipInfo, val count: Long?)
