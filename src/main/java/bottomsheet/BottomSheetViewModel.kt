package bottomsheet

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The state of the app's bottom sheet (BottomSheetFragment), kept across view recreation: the
 * graph shown, the sheet state and its settings. The sheet starts hidden with no graph.
 */
class BottomSheetViewModel : ViewModel() {
    val currentDestinationId = MutableLiveData(View.NO_ID)
    val sheetState = MutableLiveData(BottomSheetBehavior.STATE_HIDDEN)
    val gestureEnabled = MutableLiveData(true)
    val peekHeight = MutableLiveData(0)
    val peekHeightValue = MutableLiveData(BottomSheetBehavior.PEEK_HEIGHT_AUTO)
    val overlayVisible = MutableLiveData(false)
    val sheetShown = MutableLiveData(false)
    val sheetEvents = MutableLiveData(false)
    val hideable = MutableLiveData(true)

    /** Bottom padding of the sheet's content (pixels). */
    @JvmField
    val spaceBottom = MutableLiveData(0)

    /** Whether the sheet's content is padded for the system bars (set by the sheet's screens). */
    @JvmField
    val applyInsets = MutableLiveData(false)

    /** True once the fragment saved its state, so a recreated view reuses the stored state. */
    var restored = false
}
