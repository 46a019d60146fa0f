/*
 * Supplies the hosting activity's default view model factory for a fragment, looked up each time
 * it is invoked.
 */
package com.esri.utilities.barcodescanner

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(val fragment: Fragment): () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
