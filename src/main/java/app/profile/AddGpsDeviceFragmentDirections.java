/*
 * Navigation directions for the action from the add-GPS-device screen to the location-provider
 * detail screen, carrying a single isCreating flag. The action id is the same for every instance,
 * so equality and hashing depend on the flag alone.
 */
package app.profile;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.esri.fieldmaps.beta.R;

public final class AddGpsDeviceFragmentDirections {
  public static final Companion Companion = new Companion();

  public static final class ActionToLocationProviderDetail implements NavDirections {
    public final boolean isCreating;
    public final int actionId;

    public ActionToLocationProviderDetail() {
      // With no argument the action opens the detail screen with isCreating set to true.
      this(true);
    }

    public ActionToLocationProviderDetail(boolean isCreating) {
      this.isCreating = isCreating;
      this.actionId = R.id.action_add_gps_device_fragment_to_location_provider_detail_fragment;
    }

    @Override
    public final Bundle getArguments() {
      final Bundle result = new Bundle();
      // The flag is written under "isCreating" even when it is false, so the bundle always
      // contains the key.
      result.putBoolean("isCreating", isCreating);
      return result;
    }

    @Override
    public final int getActionId() {
      return actionId;
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (!(object instanceof ActionToLocationProviderDetail)) {
          return false;
      }
      ActionToLocationProviderDetail that = (ActionToLocationProviderDetail) object;
      return isCreating == that.isCreating;
    }

    @Override
    public final int hashCode() {
      return isCreating ? 1 : 0;
    }

    @Override
    public final String toString() {
      return "ActionAddGpsDeviceFragmentToLocationProviderDetailFragment(isCreating=" + isCreating + ")";
    }
  }

  public static final class Companion {}
}
