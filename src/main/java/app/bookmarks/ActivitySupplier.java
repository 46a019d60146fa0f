/*
 * Supplies, each time it is invoked, the default CreationExtras of the activity hosting a
 * BookmarksFragment, as a zero-argument Kotlin function.
 */
package app.bookmarks;

import androidx.fragment.app.Fragment;

import com.esri.mapping.tools.bookmarks.BookmarksFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivitySupplier extends Lambda implements Function0 {
   public final Fragment fragment;

   public ActivitySupplier(BookmarksFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      // requireActivity throws IllegalStateException while the fragment is detached, so invoke
      // only after attachment.
      return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
   }
}
