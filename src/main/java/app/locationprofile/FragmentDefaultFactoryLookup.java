/*
 * Supplies the hosting activity's default view-model factory to createViewModelLazy, so view
 * models built through it use the activity's factory; requireActivity throws when the fragment is
 * detached.
 */
package app.locationprofile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

public final class FragmentDefaultFactoryLookup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Fragment fragment;

   public FragmentDefaultFactoryLookup(LocationProfilesFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
   }
}
