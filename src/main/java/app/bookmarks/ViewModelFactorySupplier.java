/*
 * Supplies, on each invocation, the default view-model factory of the activity hosting a
 * BookmarksFragment, as a zero-argument Kotlin function.
 */
package app.bookmarks;

import androidx.fragment.app.Fragment;

import com.esri.mapping.tools.bookmarks.BookmarksFragment;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
   public final Fragment fragment;

   public ViewModelFactorySupplier(BookmarksFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // requireActivity throws IllegalStateException if the fragment is detached.
      return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
   }
}
