package app.profile

/**
 * Writes the antenna height typed on the GPX simulated device screen into the device; empty or
 * unreadable text stores 0, like the horizontal accuracy field (GpxDoubleSetter).
 */
class GpxAntennaHeightSetter(private val viewModel: GpxSimulatedGpsDeviceDetailViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.device.antennaHeight = text.toFloatOrNull() ?: 0f
    }
}
