package app.editmultiple

import com.esri.fieldmaps.FeatureMenuProvider

/** A map tool that edits several features at once. */
interface EditMultipleState : FeatureMenuProvider
