/*
 * Returns the fragment from the wrapped provider as the view model store owner; a Fragment already
 * is one.
 */
package app.search2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/** Provides the fragment of the given provider as view model store owner. */
public final class ViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {

    public final Function0<Fragment> fragmentProvider;

    public ViewModelStoreOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // A new fragment from the provider yields a new owner.
        return this.fragmentProvider.invoke();
    }
}
