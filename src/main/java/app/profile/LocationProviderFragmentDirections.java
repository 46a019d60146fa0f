package app.profile;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.esri.fieldmaps.beta.R;

/** Navigation actions of the location provider list (GpsDevicesFragment). */
public final class LocationProviderFragmentDirections {
  public static final Companion Companion = new Companion();

  /** To the generic device detail screen; isCreating is false for a stored device. */
  public static final class ActionToDeviceDetail implements NavDirections {
    public final boolean isCreating;

    public ActionToDeviceDetail(boolean isCreating) {
      this.isCreating = isCreating;
    }

    @Override
    public final Bundle getArguments() {
      final Bundle result = new Bundle();
      // The key must match the one GpsDeviceDetailFragmentArgs reads.
      result.putBoolean("isCreating", isCreating);
      return result;
    }

    @Override
    public final int getActionId() {
      return R.id.action_location_provider_fragment_to_location_provider_detail_fragment;
    }

    @Override
    public final boolean equals(Object object) {
      return object instanceof ActionToDeviceDetail && ((ActionToDeviceDetail) object).isCreating == isCreating;
    }

    @Override
    public final int hashCode() {
      return isCreating ? 1 : 0;
    }
  }

  public static final class Companion {}
}
