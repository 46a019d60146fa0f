package extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.fieldmaps.beta.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Keeps the map's attribution bar from being dragged open: after each layout the map view's
 * child views no longer start nested scrolls (the drag that expands the bar).
 */
fun MapView.addDisableAttributionDragLayoutListener() {
    addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        (view as? ViewGroup)?.children?.forEach { it.isNestedScrollingEnabled = false }
    }
}

/** Pads the view by the system bars' insets, so its content is not drawn under them. */
fun View.applyInsets() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/** An error dialog with the message and an OK button. */
fun Fragment.showError(message: String) {
    MaterialAlertDialogBuilder(requireContext())
        .setMessage(message)
        .setPositiveButton(R.string.ok, null)
        .show()
}
