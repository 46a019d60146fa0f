// Library code R8 merged into FieldMapsUtils (a component factory, lifecycle hooks and the coroutine
// library's marker symbols); kept here out of the build, it is not the project's own code.
package app.challenge

import androidx.lifecycle.LifecycleOwner
import components.ComponentFactory
import components.ComponentRegistry
import config.ConfigKey
import config.ConfigValue
import kotlinx.coroutines.internal.s_2
import lifecycle.LifecycleHook

object FieldMapsUtilsLibrary : ComponentFactory<ConfigValue>, LifecycleHook {
    /** Marker symbols. */
    val RESUME_TOKEN = s_2("RESUME_TOKEN")
    val NONE = s_2("NONE")
    val PENDING = s_2("PENDING")

    override fun create(registry: ComponentRegistry): ConfigValue =
        registry.get(ConfigKey::class.java).let { ConfigValue() }

    override fun onCreate(owner: LifecycleOwner) {}

    /**
     * The owner is released whenever it is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        owner.release()
    }
}
