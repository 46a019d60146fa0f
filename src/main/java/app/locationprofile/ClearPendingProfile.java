package app.locationprofile;

import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

/**
 * Only forgets the dialog. Unlike ShowCloseMapConfirmation, it runs no pending action and saves
 * nothing.
 */
public final class ClearPendingProfile extends zd.k_2 implements yd.a_2 {
   public final LocationProfilesFragment fragment;

   public ClearPendingProfile(LocationProfilesFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object s() {
      this.fragment.dialog = null;
      return od.q_2.a;
   }
}
