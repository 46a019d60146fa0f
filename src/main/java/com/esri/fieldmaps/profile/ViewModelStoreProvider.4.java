package com.esri.fieldmaps.profile;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Narrows the fragment to ViewModelStoreOwner. Inside a lazy, it runs once per successful
 * resolution.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {

    private final Function0 provider;

    public ViewModelStoreProvider(FragmentProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner)this.provider.invoke();
    }
}
