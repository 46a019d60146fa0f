/*
 * Picks the factory for a lazily resolved owner: the owner's default factory when it offers one,
 * otherwise the given fragment's default factory. For example, when the owner is a Fragment, its
 * own factory is used.
 */
package com.esri.utilities.barcodescanner

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelFactoryProvider(val fragment: Fragment, val owner: Lazy<ViewModelStoreOwner>): () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        val owner: ViewModelStoreOwner = owner.value
        return when (owner) {
            is HasDefaultViewModelProviderFactory ->
                owner.defaultViewModelProviderFactory
            else ->
                fragment.defaultViewModelProviderFactory
        }
    }
}
