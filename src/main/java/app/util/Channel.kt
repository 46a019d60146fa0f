@file:JvmName("ChannelKt")

package app.util

import androidx.lifecycle.ViewModelStoreOwner

/** The store owner a lazily found owner gives (the fragment's own or its parent's), found on first use. */
fun findOwner(owner: Lazy<ViewModelStoreOwner>): ViewModelStoreOwner = owner.value
