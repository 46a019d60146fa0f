/*
 * Navigation arguments for the GPS device detail screen, holding one isCreating flag that can be
 * read from a bundle; equality and hashing depend only on that flag.
 */
package app.profile;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class GpsDeviceDetailFragmentArgs implements NavArgs {
  public static final Companion Companion = new Companion();
  public final boolean isCreating;

  public GpsDeviceDetailFragmentArgs() {
    // The no-argument form gives the same result as a bundle without the key: isCreating is false.
    this(false);
  }

  public GpsDeviceDetailFragmentArgs(boolean isCreating) {
    this.isCreating = isCreating;
  }

  public static final GpsDeviceDetailFragmentArgs fromBundle(Bundle bundle) {
    bundle.setClassLoader(GpsDeviceDetailFragmentArgs.class.getClassLoader());
    // A bundle without the "isCreating" key yields false; a bundle with it yields its stored
    // value.
    boolean isCreating = bundle.containsKey("isCreating") ? bundle.getBoolean("isCreating") : false;
    return new GpsDeviceDetailFragmentArgs(isCreating);
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (!(object instanceof GpsDeviceDetailFragmentArgs)) {
        return false;
    }
    GpsDeviceDetailFragmentArgs that = (GpsDeviceDetailFragmentArgs) object;
    return isCreating == that.isCreating;
  }

  @Override
  public final int hashCode() {
    return isCreating ? 1 : 0;
  }

  @Override
  public final String toString() {
    return "GpsDeviceDetailFragmentArgs(isCreating=" + isCreating + ")";
  }

  public static final class Companion {}
}
