/*
 * Ensures a device id string is stored in the tracking manager's shared preferences, generating a
 * random UUID only when none exists. It then initializes the manager's database and returns that
 * result.
 */
package app.tracking2

import androidx.core.content.edit
import com.esri.tracks.TrackingManager
import java.util.UUID

class DeviceIdLoader(private val manager: TrackingManager) {

    private val sharedPreferences
        inline get() = manager.preferences.sharedPreferences

    suspend fun load(): Any? {
        // A device id is created once and kept in the preferences
        if (sharedPreferences.getString("tracking-deviceId", null) == null) {
            val uuid = UUID.randomUUID().toString()
            sharedPreferences.edit {
                putString("tracking-deviceId", uuid)
            }
        }

        return manager.initDatabase()
    }
}
