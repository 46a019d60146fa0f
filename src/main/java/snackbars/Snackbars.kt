package snackbars

import android.view.View
import com.esri.fieldmaps.beta.R
import com.google.android.material.snackbar.Snackbar

/** The snackbar telling the user the location is outside the map, shown above [anchor]. */
fun createSnackbar(anchor: View): Snackbar =
    Snackbar.make(anchor, R.string.location_outside_map_extent, Snackbar.LENGTH_LONG).setAnchorView(anchor)
