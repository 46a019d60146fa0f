/*
 * Adapts any function that returns a ViewModelStoreOwner by calling it on each invocation.
 */
package com.esri.utilities.barcodescanner

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(val owner: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner{
    override fun invoke(): ViewModelStoreOwner = owner()
}
