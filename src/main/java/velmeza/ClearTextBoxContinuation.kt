package velmeza

/**
 * Sets the value of the text box's backing field to null and then refreshes the
 * TextBoxListItem.
 */
suspend fun clearTextBox(item: TextBoxListItem) {

    // The field is marked busy before the null value is applied and validated.
    item.popupField.busy = true

    with(item.popupField) {
        applyValue(null, validate = true)
    }
    item.resetDisplayText()
}
