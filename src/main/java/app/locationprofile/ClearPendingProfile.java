/*
 * No-argument callback that clears the fragment's dialog field and returns Unit; it holds only the
 * fragment and touches no view model or profile.
 */
package app.locationprofile;

import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

public final class ClearPendingProfile extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final LocationProfilesFragment fragment;

   public ClearPendingProfile(LocationProfilesFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      this.fragment.dialog = null;
      return kotlin.Unit.INSTANCE;
   }
}
