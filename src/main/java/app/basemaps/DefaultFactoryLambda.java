/*
 * Returns the default view model provider factory of the activity hosting the held fragment when
 * invoked. requireActivity throws IllegalStateException if the fragment is detached at that time.
 */
package app.basemaps;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.basemaps.BasemapsFragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public DefaultFactoryLambda(BasemapsFragment component1) {
        super(0);
        this.fragment = component1;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
