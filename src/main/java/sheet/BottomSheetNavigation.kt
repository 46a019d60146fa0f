package sheet

import androidx.fragment.app.Fragment
import app.ui.util.FragmentExtensions
import com.esri.utilities.bottomsheet.BottomSheetFragment

/** The controller of the bottom sheet this screen is shown in. */
fun Fragment.findBottomSheetNavController(): BottomSheetFragment.BottomSheetController =
    FragmentExtensions.findBottomSheetNavController(this)
