/*
 * Supplies the store for BookmarksViewModel by passing the shared owner lazy to
 * ViewModelStoreHelper, so the owner is resolved only when the store is first needed and the
 * cached owner also serves the extras provider.
 */
package com.esri.mapping.tools.bookmarks;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookmarksFragment$ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public BookmarksFragment$ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }
}
