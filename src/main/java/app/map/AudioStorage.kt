package app.map

import app.settings.units.StreamingIntervalOption
import app.settings2.AppSettings2
import app.settings2.PopupAttachmentSize
import com.esri.arcgisruntime.geometry.LinearUnit
import com.esri.offline.MapSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The collection settings in force for the open map: the map's own [settings] when it has them
 * and [useMapSettings] is on, else the user's: the required accuracy ([accuracyLimit], meters),
 * its unit, the streaming interval and the size of attached photos.
 */
class AudioStorage(
    @JvmField var settings: MapSettings?,
    @JvmField val accuracyLimit: StateFlow<Double>,
    @JvmField val linearUnit: StateFlow<LinearUnit>,
    @JvmField val streamingInterval: StateFlow<StreamingIntervalOption>,
    private val attachmentSizeFlow: StateFlow<PopupAttachmentSize>
) {
    @JvmField val useMapSettings = MutableStateFlow(settings != null)

    val attachmentSize: PopupAttachmentSize get() = attachmentSizeFlow.value

    /** The map's 95% confidence setting while its settings are in force; null leaves the user's. */
    val confidenceEnabled: StateFlow<Boolean>?
        get() = settings?.takeIf { useMapSettings.value }?.let { MutableStateFlow(it.collection.average.ninetyFivePercentConfidenceEnabled) }

    /** The opened map's settings (of item [itemId]) become the ones in force; none leaves the user's. */
    fun applySettings(mapSettings: MapSettings?, itemId: String?) {
        settings = mapSettings
        useMapSettings.value = mapSettings != null
    }

    companion object {
        /** The collection settings of [settings] (the map's, if any) over the user's [userSettings]. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun of(settings: MapSettings?, userSettings: AppSettings2): AudioStorage = AudioStorage(
            settings,
            userSettings.unitSystemState.value as StateFlow<Double>,
            userSettings.getLinearUnitFlow(),
            userSettings.streamingIntervalOptionFlow as StateFlow<StreamingIntervalOption>,
            userSettings.popupAttachmentSizeFlow as StateFlow<PopupAttachmentSize>
        )
    }
}
