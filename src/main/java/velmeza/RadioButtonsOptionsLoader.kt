/*
 * Fills the owner's list items on the default dispatcher, loading type-domain items when the
 * field's input kind is Type and ordinary domain items otherwise.
 */
package velmeza

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RadioButtonsOptionsLoader(
    private val owner: RadioButtonsViewModel,
    private val item: AttributePopupField
) {

    suspend fun load() {
        owner.listItems.value = if (item.inputKind == FieldType.Type) {
            withContext(Dispatchers.Default) {
                loadTypeDomainItems(owner)
            }
        } else {
            withContext(Dispatchers.Default) {
                loadDomainItems(owner)
            }
        }
    }

}
