/*
 * Producer that always returns the fragment it was built with; BookmarksFragment uses it as the
 * root of its view model owner chain, so the owner is that fragment.
 */
package com.esri.mapping.tools.bookmarks;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookmarksFragment$FragmentProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModel;

    public BookmarksFragment$FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModel = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModel;
    }
}
