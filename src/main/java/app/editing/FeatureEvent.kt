package app.editing

import com.esri.arcgisruntime.data.Feature
import popupui.PopupHistory

/**
 * Tells the edit screen how to close: with [navigateBack] it goes back in the sheet (to the related
 * elements when [fromRelatedElements], else the template picker, else the edit screen) and shows
 * [feature]'s popup; otherwise the sheet closes.
 */
class FeatureEvent(
    @JvmField val navigateBack: Boolean,
    @JvmField val fromRelatedElements: Boolean,
    @JvmField val feature: Feature?,
    @JvmField val popupHistory: PopupHistory?
)
