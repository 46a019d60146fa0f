/*
 * Function0 over a BrowseFragment that, on each invoke, returns its activity's default
 * ViewModelProvider factory.
 */
package app.browse;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider(BrowseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Throws IllegalStateException if the fragment is detached.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
