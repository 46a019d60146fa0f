/*
 * Wraps a fragment as a function that returns that same fragment.
 */
package com.esri.utilities.barcodescanner

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(val fragment: Fragment): () -> Fragment{
    override fun invoke(): Fragment = fragment
}
