/*
 * Supplies the hosting activity's view-model store, so the view model obtained through
 * createViewModelLazy is shared at activity scope rather than per fragment; requireActivity throws
 * when detached.
 */
package app.locationprofile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

public final class FragmentViewModelStoreLookup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Fragment fragment;

   public FragmentViewModelStoreLookup(LocationProfilesFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      return this.fragment.requireActivity().getViewModelStore();
   }
}
