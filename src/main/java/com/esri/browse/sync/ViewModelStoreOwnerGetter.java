/*
 * Turns the wrapped fragment getter into a ViewModelStoreOwner supplier; the cast holds because
 * that getter returns a Fragment, which is a ViewModelStoreOwner.
 */
package com.esri.browse.sync;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerGetter extends Lambda implements Function0 {

    public final Function0 fragmentGetter;

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.fragmentGetter.invoke();
    }

    public ViewModelStoreOwnerGetter(FragmentGetter fragmentGetter) {
        super(0);
        this.fragmentGetter = fragmentGetter;
    }
}
