package shared

import androidx.lifecycle.ViewModel

/** Activity-scoped view model the map screen's panels share (the search panel holds one). */
class SharedViewModel : ViewModel()
