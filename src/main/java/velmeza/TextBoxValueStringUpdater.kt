/*
 * Passes a text box's string on to its field, but only when the owner has coded values, the change
 * isn't a fresh edit, and the text isn't the hint. Numeric input kinds are parsed first.
 */
package velmeza

class TextBoxValueStringUpdater(
    private val owner: TextBoxListItemViewModel,
    private val item: AttributePopupField
) {

    suspend fun update(value: String) {
        when {
            // The edit flag is consumed here. It is cleared and this value is skipped, so only the
            // next update can pass.
            owner.edited || owner.hasCodedValues.value != true -> {
                owner.edited = false
                return
            }
            value == item.hint -> {
                return
            }
            else -> {
                item.setBusy(true)
                val passValue = if (item.inputKind.isNumeric) {
                    owner.parseValue(value)
                } else {
                    value
                }
                item.applyValue(passValue, true)
            }
        }
    }
}
