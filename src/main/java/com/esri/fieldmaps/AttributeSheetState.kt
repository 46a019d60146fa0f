package com.esri.fieldmaps

import app.dialog.ButtonType
import app.markup2.MarkupLayer

/**
 * The answer to the clear-all-markup prompt: the positive button removes every element of the
 * layer and keeps the change on the device.
 */
class AttributeSheetState(private val markupLayer: MarkupLayer, private val viewModel: MainViewModel) : (ButtonType) -> Unit {
    override fun invoke(type: ButtonType) {
        if (type != ButtonType.Positive) return
        markupLayer.clear()
        viewModel.saveMarkup()
    }
}
