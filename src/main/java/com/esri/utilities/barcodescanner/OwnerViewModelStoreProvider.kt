/*
 * Returns the view model store of the lazily resolved owner, resolving that owner on first use.
 */
package com.esri.utilities.barcodescanner

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(val owner: Lazy<ViewModelStoreOwner>): () -> ViewModelStore{
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
