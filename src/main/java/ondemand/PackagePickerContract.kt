package ondemand

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** The package (item) and record a picker activity returned; either may be missing. */
data class PickedPackage(val itemId: String?, val recordId: String?)

/**
 * Asks a picker activity for a package and record for the area; a cancelled pick gives null. The
 * result comes back as the extras "itemId" and "recordId".
 */
class PackagePickerContract : ActivityResultContract<Unit, PickedPackage?>() {
    override fun createIntent(context: Context, input: Unit): Intent = Intent(Intent.ACTION_PICK)

    override fun parseResult(resultCode: Int, intent: Intent?): PickedPackage? {
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        return PickedPackage(intent.getStringExtra("itemId"), intent.getStringExtra("recordId"))
    }
}
