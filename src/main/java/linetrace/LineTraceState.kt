package linetrace

import com.esri.fieldmaps.FeatureMenuProvider

/** A map tool that traces a line on a utility network. */
interface LineTraceState : FeatureMenuProvider
