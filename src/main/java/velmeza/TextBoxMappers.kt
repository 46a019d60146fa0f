package velmeza

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.esri.fieldmaps.beta.R

/** The text box's clear button shows while the box holds text and its field may be edited. */
class ClearVisibilityMapper<T>(private val field: AttributePopupField) : (T) -> Boolean {
    override fun invoke(input: T): Boolean = (input as? CharSequence)?.isNotEmpty() == true && field.isEditable
}

/** The icon of the text box's trailing action; null for none. */
class ActionIconMapper<T>(
    private val field: AttributePopupField,
    private val application: Application,
    private val item: TextBoxListItemViewModel
) : (T) -> Drawable? {
    override fun invoke(input: T): Drawable? = when (input) {
        TextBoxListItemViewModel.DisplayAction.Clear -> R.drawable.ic_outline_clear_24
        TextBoxListItemViewModel.DisplayAction.Barcode -> R.drawable.ic_br_code_scanner_24
        TextBoxListItemViewModel.DisplayAction.Date -> R.drawable.ic_round_calendar_today_24
        else -> null
    }?.let { AppCompatResources.getDrawable(application, it) }
}

/** The content description of the text box's trailing action, for its field; null for none. */
class ActionDescriptionMapper<T>(
    private val field: AttributePopupField,
    private val application: Application,
    private val item: TextBoxListItemViewModel
) : (T) -> String? {
    override fun invoke(input: T): String? = when (input) {
        TextBoxListItemViewModel.DisplayAction.Clear,
        TextBoxListItemViewModel.DisplayAction.Barcode,
        TextBoxListItemViewModel.DisplayAction.Date -> field.label
        else -> null
    }
}

/**
 * Writes each text the user types into the field's value (TextBoxValueStringUpdater: a number
 * field's text parsed into its number type); a text the item set itself (textReset) is skipped once.
 */
class TextSyncCoroutine(
    private val item: TextBoxListItemViewModel,
    private val field: AttributePopupField,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (String?) -> Unit {
    override suspend fun invoke(text: String?) {
        TextBoxValueStringUpdater(item, field).update(text.orEmpty())
    }
}
