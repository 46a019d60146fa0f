package app.map.support

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

/**
 * App-wide links between the app-link handling and the screens that serve it: the application's
 * scope, the view models that resolve app links (registered while their screen's view exists),
 * the one that is active, and the per-receiver values bound through the delegated properties.
 */
object AppConfig {

    /** The application's scope, set once at start-up. */
    @JvmField
    var scope: CoroutineScope? = null

    private val resolvers = mutableListOf<WeakReference<Any>>()

    /** The screen view model that handles app links now; null when none is shown. */
    @JvmStatic
    var active: Any? = null

    /** The delegated properties of this object, in declaration order. */
    @JvmField
    val delegatedProperties: Array<KProperty<Any?>>

    /** Binds the signed-in user's settings. */
    @JvmField
    val settingsDelegate = Binding()

    /** Reads the value bound for a receiver, binding the receiver itself the first time. */
    @JvmField
    val propertyDelegate = Binding()

    var userSettings: Any? by settingsDelegate
    var boundValue: Any? by propertyDelegate

    init {
        @Suppress("UNCHECKED_CAST")
        val settings = AppConfig::userSettings as KProperty<Any?>
        @Suppress("UNCHECKED_CAST")
        val bound = AppConfig::boundValue as KProperty<Any?>
        delegatedProperties = Array(6) { if (it % 2 == 1) settings else bound }
    }

    /** Registers a resolver once; later calls for the same one do nothing. */
    @JvmStatic
    fun attach(resolver: Any) {
        synchronized(resolvers) {
            resolvers.removeAll { it.get() == null }
            if (resolvers.none { it.get() === resolver }) resolvers.add(WeakReference(resolver))
        }
    }

    /** Registers a resolver, moving it to the end when it is already known. */
    @JvmStatic
    fun register(resolver: Any) {
        synchronized(resolvers) {
            resolvers.removeAll { it.get() == null || it.get() === resolver }
            resolvers.add(WeakReference(resolver))
        }
    }

    /** The registered resolvers still alive, in registration order. */
    @JvmStatic
    fun resolvers(): List<Any> = synchronized(resolvers) { resolvers.mapNotNull { it.get() } }

    class Binding {
        private val values = java.util.WeakHashMap<KProperty<*>, Any?>()

        fun bind(value: Any?, property: KProperty<*>) {
            synchronized(values) { values[property] = value }
        }

        operator fun getValue(thisRef: Any?, property: KProperty<*>): Any? = synchronized(values) {
            if (!values.containsKey(property)) values[property] = thisRef
            values[property]
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) = bind(value, property)
    }
}
