package app.gps

import app.dialog.ButtonType
import com.esri.account.User

/**
 * Result of the "location alerts required" dialog GpsDetailsViewModel shows when the user turns
 * location alerts off while tracking was on (tracking is already off then). Positive ("Turn on")
 * undoes the change: tracking back on and the alerts switch set back on by code; negative ("Not
 * now", or the dialog cancelled) accepts that both stay off.
 */
class LocationAlertsRequiredListener(
    private val user: User,
    private val item: GpsSettingsViewModel,
    @Suppress("UNUSED_PARAMETER") viewModel: GpsDetailsViewModel,
) : (ButtonType) -> Unit {
    override fun invoke(button: ButtonType) {
        if (button == ButtonType.Positive) {
            user.userSettings.setTrackingEnabled(true)
            item.isProgrammaticChange = true
            item.alertsEnabled.value = true
            item.isProgrammaticChange = false
        }
    }
}
