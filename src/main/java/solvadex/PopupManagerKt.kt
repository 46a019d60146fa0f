/*
 * Turns asynchronous popup-manager and attachment-manager calls into Result values and produces
 * the display text and label for popup fields. The suspend wrappers await the library future,
 * rethrow cancellation so coroutine cancellation still propagates, and map any other exception to
 * Failure. getFieldDisplayText first tries a date path that applies only in the US locale, then
 * falls back to the manager's own formatted value.
 */
package solvadex

import app.dialog.host.Result
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.arcgisruntime.data.Field
import com.esri.arcgisruntime.mapping.popup.PopupAttachment
import com.esri.arcgisruntime.mapping.popup.PopupAttachmentManager
import com.esri.arcgisruntime.mapping.popup.PopupField
import com.esri.arcgisruntime.mapping.popup.PopupFieldFormat
import com.esri.arcgisruntime.mapping.popup.PopupManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CancellationException

suspend fun fetchAttachments(attachmentManager: PopupAttachmentManager): Result<List<PopupAttachment>, Exception> {
	return try {
		Result.Success(attachmentManager.fetchAttachmentsAsync().await())
	} catch (e: CancellationException) {
		throw e
	} catch (e: Exception) {
		Result.Failure(e)
	}
}

suspend fun finishEditing(popupManager: PopupManager): Result<Unit, Exception> {
	return try {
		// The awaited value is a nullable error, so a returned non-null error becomes a Failure
		// just like a thrown exception.
		val error: ArcGISRuntimeException? = popupManager.finishEditingAsync().await()
		if (error != null) Result.Failure(error) else Result.Success(Unit)
	} catch (e: CancellationException) {
		throw e
	} catch (e: Exception) {
		Result.Failure(e)
	}
}

/**
 * Returns null whenever the default formatting should apply. That covers a default locale other
 * than exactly Locale.US, a field type other than DATE, a value that is not a Calendar, a missing
 * date format, and any format outside the ten short-date cases.
 */
private fun popupManagerDateField(popupManager: PopupManager, popupField: PopupField): String? {
    return when {
        Locale.getDefault() != Locale.US -> null
        popupManager.getField(popupField)?.fieldType != Field.Type.DATE -> null
        else -> (popupManager.getFieldValue(popupField) as? Calendar)?.time?.run {
            // return@run leaves only the run lambda, so a missing or unlisted format makes the
            // whole expression null.
            val localeDateFormatter = when (popupField.format?.dateFormat ?: return@run null) {
                // In these patterns, M/d prints month and day without zero padding and a single y
                // prints the full year. The LE variants swap day and month. hh with a gives a
                // 12-hour clock with an AM/PM marker, and HH gives a 24-hour clock.
                PopupFieldFormat.DateFormat.SHORT_DATE -> SimpleDateFormat("M/d/y", Locale.US)
                PopupFieldFormat.DateFormat.SHORT_DATE_LONG_TIME -> SimpleDateFormat("M/d/y hh:mm:ss a", Locale.US)
                PopupFieldFormat.DateFormat.SHORT_DATE_LONG_TIME_24 -> SimpleDateFormat("M/d/y HH:mm:ss", Locale.US)
                PopupFieldFormat.DateFormat.SHORT_DATE_SHORT_TIME -> SimpleDateFormat("M/d/y hh:mm a", Locale.US)
                PopupFieldFormat.DateFormat.SHORT_DATE_SHORT_TIME_24 -> SimpleDateFormat("M/d/y HH:mm", Locale.US)
                PopupFieldFormat.DateFormat.SHORT_DATE_LE -> SimpleDateFormat("d/M/y", Locale.US)
                PopupFieldFormat.DateFormat.SHORT_DATE_LE_LONG_TIME -> SimpleDateFormat("d/M/y hh:mm:ss a", Locale.US)
                PopupFieldFormat.DateFormat.SHORT_DATE_LE_LONG_TIME_24 -> SimpleDateFormat("d/M/y HH:mm:ss", Locale.US)
                PopupFieldFormat.DateFormat.SHORT_DATE_LE_SHORT_TIME -> SimpleDateFormat("d/M/y hh:mm a", Locale.US)
                PopupFieldFormat.DateFormat.SHORT_DATE_LE_SHORT_TIME_24 -> SimpleDateFormat("d/M/y HH:mm", Locale.US)
                else -> return@run null
            }
            localeDateFormatter.format(this)
        }
    }
}

fun PopupManager.getFieldDisplayText(popupField: PopupField): String {
	// An exception from either path, including a failing field lookup, yields an empty string
	// instead of propagating.
	return try {
		// in the US locale, date fields use the field's short date format; everything else the default formatting
		popupManagerDateField(this, popupField) ?: this.getFormattedValue(popupField)
	} catch (e: Exception) {
		""
	}
}
// change ArcGIS Runtime expression label defaults
fun PopupManager.getFieldLabelText(popupField: PopupField): String {
	// This clears the label on the PopupField passed in, so the change persists after the call and
	// the manager's getFieldLabel sees no expression label.
	if (popupField.label?.startsWith("expression/") == true) popupField.label = null
	return this.getFieldLabel(popupField) ?: ""
}
