/*
 * Forwards each call to the wrapped producer, letting the owner lazy in BookmarksFragment call the
 * fragment producer only on first read and then cache it.
 */
package com.esri.mapping.tools.bookmarks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookmarksFragment$ViewModelOwnerProvider extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public BookmarksFragment$ViewModelOwnerProvider(BookmarksFragment$FragmentProvider fragmentProvider) {
        super(0);
        this.$ownerProducer = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        return this.$ownerProducer.invoke();
    }
}
