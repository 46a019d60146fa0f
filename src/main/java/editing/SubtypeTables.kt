package editing

import com.esri.arcgisruntime.data.FeatureTable
import com.esri.arcgisruntime.layers.SubtypeFeatureLayer

/** True when the table belongs to a subtype group layer, whose features can't be edited here. */
fun isSubtypeGroupTable(table: FeatureTable?): Boolean = table?.layer is SubtypeFeatureLayer
