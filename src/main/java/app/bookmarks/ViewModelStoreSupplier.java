/*
 * Supplies, on each invocation, the view-model store obtained through
 * FragmentUtilsKt.requireViewModelStore for a BookmarksFragment, as a zero-argument Kotlin
 * function.
 */
package app.bookmarks;

import androidx.fragment.app.Fragment;

import com.esri.mapping.tools.bookmarks.BookmarksFragment;

import app.browse.FragmentUtilsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
   public final Fragment fragment;

   public ViewModelStoreSupplier(BookmarksFragment fragment) {
      // super(0) declares arity zero to the Kotlin Lambda base.
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return FragmentUtilsKt.requireViewModelStore(this.fragment, "requireActivity().viewModelStore");
   }
}
