/*
 * Supplies the hosting activity's default view model creation extras for a fragment, looked up on
 * each call.
 */
package com.esri.utilities.barcodescanner

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelStoreProvider(val fragment: Fragment): () -> CreationExtras{
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
