/*
 * Returns the hosting activity's view model store, not the fragment's own, on each call.
 */
package com.esri.utilities.barcodescanner

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProvider(val fragment: Fragment): () -> ViewModelStore{
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
