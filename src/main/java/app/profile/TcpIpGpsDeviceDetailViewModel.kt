/*
 * Backs the form for adding or editing a TCP/IP GPS device. The inputs are MutableLiveData fields
 * that init pre-fills, either with a generated name for a new device or with values from a copy of
 * the saved device. save() runs every validator, which also updates the matching *Valid flag, then
 * parses the inputs, builds a TcpIpGpsDevice and either adds it or replaces the saved entry under
 * its old name. Any failure during save returns false instead of throwing.
 */
package app.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.esri.agsutilities.locationsettings.TcpIpGpsDevice
import com.esri.fieldmaps.beta.R
import app.session2.SessionManager
import app.settings2.AppSettings2
import java.text.DecimalFormat
import java.text.NumberFormat

class TcpIpGpsDeviceDetailViewModel(application: Application,
                                    val deviceType: ProfileListItem,
                                    @JvmField
                                    val isEditing: Boolean) : AndroidViewModel(application) {

    val resources = application.resources
    @JvmField
    val existingDevice: TcpIpGpsDevice? = when (deviceType) {
        is ProfileListItem.NamedItem -> (settings.gpsDevicesFlow.value.firstOrNull {
            it.name == deviceType.name
        } as TcpIpGpsDevice).copy()
        else -> null
    }
    @JvmField
    val isNewDevice = deviceType is ProfileListItem.EmptyItem

    // Each *Valid flag is set to true while its input is empty.
    val nameInput = MutableLiveData<String>()
    val nameValid = MutableLiveData(false)
    val hostInput = MutableLiveData("localhost")
    @JvmField
    val hostValid = MutableLiveData(false)
    val portInput = MutableLiveData<String>()
    @JvmField
    val portValid = MutableLiveData(false)
    /**
     * The interval starts as zero, formatted for the default locale, so that DecimalFormat in
     * save() can parse it back.
     */
    val intervalInput = MutableLiveData<String>(NumberFormat.getInstance().format(0.0f))
    val intervalValid = MutableLiveData(false)
    @JvmField
    val saveEnabled = MutableLiveData<app.dialog.host.Event<app.dialog.AlertPrompt>>()

    init {
        // init runs after the property initializers above, so it overwrites their defaults; if
        // neither branch applies, the defaults stay.
        if (isNewDevice) {
            nameInput.value = settings.generateUniqueDeviceName(resources, R.string.location_provider_detail_tcp_ip_name_format) ?: ""
        } else if (existingDevice != null) {
            nameInput.value = existingDevice.name
            hostInput.value = existingDevice.host
            portInput.value = existingDevice.port.toString()
            intervalInput.value = NumberFormat.getInstance().format(existingDevice.antennaHeight)
        }
    }

    val settings: AppSettings2
        get() {
            val user = requireNotNull(SessionManager.currentUser())
            return user.userSettings
        }

    fun save(): Boolean {
        // listOf evaluates all four validators before all() runs, so every *Valid flag is updated
        // even after an earlier check fails; chaining them with && would skip the later ones.
        if (!listOf(
                validateName(),
                validateHost(),
                validatePort(),
                validateInterval())
                        .all { it })
            return false

        val name = nameInput.value ?: return false
        val host = hostInput.value ?: return false
        // A non-numeric port such as "80a" makes toInt throw, and save returns false.
        val port = try {
            (portInput.value ?: return false).toInt()
        } catch (e: Exception) {
            return false
        }
        val interval = try {
            // DecimalFormat() uses the default locale, the same one used to format the field, so
            // "2.5" in a dot-decimal locale gives 2.5f.
            DecimalFormat().parse(
                    intervalInput.value ?: return false
            )?.toFloat() ?: return false
        } catch (e: Exception) {
            return false
        }
        // A port of 0 or below is rejected; an interval of 0 is accepted, but a negative one is
        // not.
        if (port <= 0) return false
        if (interval < 0f) return false

        return try {
            val device = TcpIpGpsDevice(
                    name,
                    host,
                    port,
                    interval,
                    existingDevice?.isActive ?: false)

            if (isNewDevice) {
                settings.addGpsDevice(device)
            } else {
                if (existingDevice == null) return false
                // The replacement is keyed by the original name, so renaming a device replaces its
                // old entry instead of adding a second one.
                settings.replaceGpsDevice(existingDevice.name ?: return false, device)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Each validator checks only that its input is non-empty; numeric parsing and range checks
     * happen in save().
     */
    fun validateName(): Boolean {
        val result = !nameInput.value.isNullOrEmpty()
        nameValid.value = !result
        return result
    }

    fun validateHost(): Boolean {
        val result = !hostInput.value.isNullOrEmpty()
        hostValid.value = !result
        return result
    }

    fun validatePort(): Boolean {
        val result = !portInput.value.isNullOrEmpty()
        portValid.value = !result
        return result
    }

    fun validateInterval(): Boolean {
        val result = !intervalInput.value.isNullOrEmpty()
        intervalValid.value = !result
        return result
    }
}
