package popup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.esri.fieldmaps.beta.R

/** The navigation actions the line trace sheet takes (within popup_navigation). */
object LineTraceFragmentDirections {
    /** From the popup to the results of the trace. */
    fun actionPopupContainerFragmentToSoldaNiaResultsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_popupContainerFragment_to_soldaNiaResultsFragment)
}
