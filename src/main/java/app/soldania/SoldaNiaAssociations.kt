package app.soldania

import app.popup.coroutines.PopupItem
import com.esri.arcgisruntime.data.ArcGISFeature

/**
 * The utility network rows of [feature]'s popup details. The containment and trace rows are built
 * by the popup's own section loader (LoadSoldaNiaSectionCoroutine, not in this build), so this
 * lists none of its own.
 */
@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
suspend fun SoldaNiaController.associationItems(feature: ArcGISFeature): List<PopupItem> = emptyList()
