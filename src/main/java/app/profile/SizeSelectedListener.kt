package app.profile

import android.content.DialogInterface
import app.settings2.AppSettings2
import app.settings2.PopupAttachmentSize

/**
 * The photo upload size dialog's row click: the size at the clicked row (the rows follow [sizes])
 * becomes the user's setting and the dialog closes.
 */
class SizeSelectedListener(
    private val settings: AppSettings2,
    private val sizes: List<PopupAttachmentSize>,
    private val fragment: CollectionSettingsFragment,
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        settings.setPopupAttachmentSize(sizes[which])
        dialog.dismiss()
    }
}
