package app.profile

import app.dialog.host.postEvent

/**
 * The GPX file row of the GPX simulated device screen was tapped: the detail view model asks its
 * fragment to open the file picker (chooseFileEvents).
 */
class NavigationObserver(private val viewModel: GpxSimulatedGpsDeviceDetailViewModel) : (GpxSimulatedGpsDeviceViewModel) -> Unit {
    override fun invoke(item: GpxSimulatedGpsDeviceViewModel) {
        viewModel.chooseFileEvents.postEvent(Unit)
    }
}
