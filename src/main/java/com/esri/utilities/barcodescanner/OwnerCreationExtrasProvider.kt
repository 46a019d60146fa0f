/*
 * Resolves the lazy owner and returns its default creation extras when it has a default factory,
 * or empty extras otherwise. The owner is resolved on the first invocation and reused after that.
 */
package com.esri.utilities.barcodescanner

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProvider(val owner: Lazy<ViewModelStoreOwner>): () -> CreationExtras{
    override fun invoke(): CreationExtras {
        val owner: ViewModelStoreOwner = owner.value
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }

}
