package featureutil

import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.data.ServiceFeatureTable

/** A feature is versioned when its table's service geodatabase is branch versioned (every service table has one). */
fun Feature.isVersioned(): Boolean = (featureTable as? ServiceFeatureTable)?.serviceGeodatabase?.supportsBranchVersioning() == true

/** The field that holds the feature's subtype (its table's type id field), or null without one. */
fun Feature.subtypeFieldName(): String? = featureTable?.typeIdField?.takeIf { it.isNotEmpty() }
