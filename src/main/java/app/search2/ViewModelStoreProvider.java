/*
 * Supplies a ViewModelStore by passing the lazy owner, not yet resolved, with a label to
 * ViewModelStoreHelper.viewModelStoreOf.
 */
package app.search2;

import kotlin.Lazy;

import app.browse.ViewModelStoreHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/** Extracts the ViewModelStore from the lazily provided owner. */
public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Lazy ownerLazy;

    public ViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        Lazy lazy = this.ownerLazy;
        return ViewModelStoreHelper.viewModelStoreOf(lazy, "owner.viewModelStore");
    }
}
