package extensions

import android.content.res.Resources
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.esri.fieldmaps.beta.R

/** True on large screens (the sw600dp resources). */
fun Resources.isTablet(): Boolean = getBoolean(R.bool.isTablet)

/** Whether the directions' action can be taken from the current destination of this controller. */
fun NavController.hasChild(directions: NavDirections): Boolean =
    (currentDestination ?: graph).getAction(directions.actionId) != null

/** Observes the values that are not null. */
fun <T> androidx.lifecycle.LiveData<T>.observeNonNull(owner: androidx.lifecycle.LifecycleOwner, onValue: (T) -> Unit) {
    observe(owner) { value -> if (value != null) onValue(value) }
}
